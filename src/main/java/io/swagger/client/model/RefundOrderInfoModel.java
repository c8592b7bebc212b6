package io.swagger.client.model;

import com.a.a.a.c;

import io.swagger.a.d;
import io.swagger.a.e;
import io.swagger.client.ApiException;
import io.swagger.client.JsonConverter;

import java.io.Serializable;
import java.util.List;

/**
 * 退款记录详情模型
 */
@d(b = "退款记录详情模型")
public class RefundOrderInfoModel implements Serializable {
    @c(a = "refundno")
    private String refundno = null;

    @c(a = "orderid")
    private String orderid = null;

    @c(a = "logo")
    private String logo = null;

    @c(a = "cname")
    private String cname = null;

    @c(a = "payname")
    private String payname = null;

    /**
     * The sign of the change is not carried by money. isplus decides the direction: 0 means a
     * decrease and 1 an increase.
     */
    @c(a = "money")
    private Integer money = null;

    @c(a = "content")
    private String content = null;

    /**
     * Only 0 and 1 are documented. Any other value, or null, has no defined meaning in this model.
     */
    @c(a = "isplus")
    private Integer isplus = null;

    @c(a = "creatat")
    private String creatat = null;

    /**
     * The related order number links this refund to another record's refundno.
     */
    @c(a = "frefundno")
    private String frefundno = null;

    /**
     * 订单号
     */
    @e(a = "订单号")
    public String getRefundno() {
        return refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

    /**
     * 商户订单号
     */
    @e(a = "商户订单号")
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 卡通公司logo
     */
    @e(a = "卡通公司logo")
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 卡通公司名称
     */
    @e(a = "卡通公司名称")
    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * 支付方式
     */
    @e(a = "支付方式")
    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    /**
     * 交易金额
     */
    @e(a = "交易金额")
    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    /**
     * 退款说明
     */
    @e(a = "退款说明")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 变动类型 0减少 1增加
     */
    @e(a = "变动类型 0减少 1增加")
    public Integer getIsplus() {
        return isplus;
    }

    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    /**
     * 交易时间
     */
    @e(a = "交易时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * 关联订单号
     */
    @e(a = "关联订单号")
    public String getFrefundno() {
        return frefundno;
    }

    public void setFrefundno(String frefundno) {
        this.frefundno = frefundno;
    }


    /**
     * Null fields appear as "null" in the output.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class RefundOrderInfoModel {\n");

        sb.append("  refundno: ").append(refundno).append("\n");
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  cname: ").append(cname).append("\n");
        sb.append("  payname: ").append(payname).append("\n");
        sb.append("  money: ").append(money).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  isplus: ").append(isplus).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("  frefundno: ").append(frefundno).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 转换为Json对象
     *
     * @return RefundOrderInfoModel的json对象
     */
    public String toJson() {
        return JsonConverter.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return RefundOrderInfoModel的Model对象
     */
    public static RefundOrderInfoModel fromJson(String json) throws ApiException {
        // A null deserialization result is turned into ApiException 10000, so the return value is
        // never null.
        RefundOrderInfoModel refundorderInfo = (RefundOrderInfoModel) JsonConverter.deserialize(json, RefundOrderInfoModel.class);
        if (refundorderInfo != null) {
            return refundorderInfo;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }

    /**
     * 转换为List<Model>对象
     *
     * @param json 传入json
     * @return List<RefundOrderInfoModel>的Model对象
     */
    public static List<RefundOrderInfoModel> fromListJson(String json) throws ApiException {
        // A null list is rejected, but an empty list passes through.
        List<RefundOrderInfoModel> refundorderInfoList = (List<RefundOrderInfoModel>) JsonConverter.deserializeList(json, RefundOrderInfoModel.class);
        if (refundorderInfoList != null) {
            return refundorderInfoList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
