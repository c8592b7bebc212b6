/*
 * Holds one refund record as a mutable bean converted to and from JSON through JsonUtil. The
 * record carries order keys, company and payment names, an amount, a direction flag, a note, a
 * time and a linked order number. Its ten private fields are reached only through getters and
 * setters and are tied to JSON keys by @SerializedName. toJson serialises the object. fromJson and
 * fromListJson parse text and throw ApiException code 10000 with "model is null" when the result
 * is null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 退款记录详情模型
 */
@ApiModel(description = "退款记录详情模型")
public class RefundOrderInfoModel implements Serializable {
    @SerializedName("refundno")
    private String refundno = null;

    @SerializedName("orderid")
    private String orderid = null;

    @SerializedName("logo")
    private String logo = null;

    @SerializedName("cname")
    private String cname = null;

    @SerializedName("payname")
    private String payname = null;

    /**
     * money holds only the size of the change and isplus holds the direction. So money 500 with
     * isplus 0 reads as a decrease of 500, and with isplus 1 as an increase of 500.
     */
    @SerializedName("money")
    private Integer money = null;

    @SerializedName("content")
    private String content = null;

    /**
     * The setter accepts any Integer, including null or values other than 0 and 1; no check is
     * made here.
     */
    @SerializedName("isplus")
    private Integer isplus = null;

    @SerializedName("creatat")
    private String creatat = null;

    /**
     * frefundno is an independent string; nothing here requires it to differ from refundno or to
     * be set at all.
     */
    @SerializedName("frefundno")
    private String frefundno = null;

    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号")
    public String getRefundno() {
        return refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

    /**
     * 商户订单号
     */
    @ApiModelProperty(value = "商户订单号")
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 卡通公司logo
     */
    @ApiModelProperty(value = "卡通公司logo")
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 卡通公司名称
     */
    @ApiModelProperty(value = "卡通公司名称")
    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * 支付方式
     */
    @ApiModelProperty(value = "支付方式")
    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    /**
     * 交易金额
     */
    @ApiModelProperty(value = "交易金额")
    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    /**
     * 退款说明
     */
    @ApiModelProperty(value = "退款说明")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 变动类型 0减少 1增加
     */
    @ApiModelProperty(value = "变动类型 0减少 1增加")
    public Integer getIsplus() {
        return isplus;
    }

    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    /**
     * 交易时间
     */
    @ApiModelProperty(value = "交易时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * 关联订单号
     */
    @ApiModelProperty(value = "关联订单号")
    public String getFrefundno() {
        return frefundno;
    }

    public void setFrefundno(String frefundno) {
        this.frefundno = frefundno;
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Builds one line per field in declaration order between a header and a closing brace,
        // with nulls shown as the text null.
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
        return JsonUtil.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return RefundOrderInfoModel的Model对象
     */
    public static RefundOrderInfoModel fromJson(String json) throws ApiException {
        // Only a null result leads to ApiException 10000. Exceptions from JsonUtil.deserialize are
        // not caught and pass to the caller.
        RefundOrderInfoModel refundorderInfo = (RefundOrderInfoModel) JsonUtil.deserialize(json, RefundOrderInfoModel.class);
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
        // Generic casts are erased, so the element type is not checked here, and a mismatch
        // surfaces only when an element is used. A null list raises the same ApiException 10000.
        List<RefundOrderInfoModel> refundorderInfoList = (List<RefundOrderInfoModel>) JsonUtil.deserializeToList(json, RefundOrderInfoModel.class);
        if (refundorderInfoList != null) {
            return refundorderInfoList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
