package io.swagger.client.model;

import com.a.a.a.c;

import io.swagger.a.d;
import io.swagger.a.e;
import io.swagger.client.ApiException;
import io.swagger.client.JsonConverter;

import java.io.Serializable;
import java.util.List;

/**
 * app菜单控制模型
 */
@d(b = "app菜单控制模型")
public class RevieworderModel implements Serializable {
    /**
     * The type description says app menu control, but the fields describe a review of a refund
     * request. Go by the fields.
     */
    @c(a = "id")
    private Integer id = null;

    @c(a = "content")
    private String content = null;

    /**
     * Status codes are 1 under review, 2 refunded and 3 rejected. handremark and handat are
     * expected to be filled once the status leaves 1.
     */
    @c(a = "status")
    private Integer status = null;

    @c(a = "handremark")
    private String handremark = null;

    @c(a = "handat")
    private String handat = null;

    @c(a = "creatat")
    private String creatat = null;

    @c(a = "orderid")
    private String orderid = null;

    /**
     * Here logo is documented as an avatar, unlike the company logo in the other order models that
     * share this key.
     */
    @c(a = "logo")
    private String logo = null;

    /**
     * The amount field here is named moneycount, not money, so code shared with the other models
     * cannot read both through one getter name.
     */
    @c(a = "moneycount")
    private Integer moneycount = null;

    /**
     * Direction of moneycount: 0 means a decrease and 1 an increase. The amount itself carries no
     * sign.
     */
    @c(a = "isplus")
    private Integer isplus = null;

    /**
     * The f-prefixed fields describe the original transaction. content and creatat describe the
     * feedback submission itself.
     */
    @c(a = "fcontent")
    private String fcontent = null;

    @c(a = "fcreatat")
    private String fcreatat = null;

    /**
     * refundno is documented here as the merchant order number, the reverse of
     * RechargeTicketInfoModel, where orderid has that role.
     */
    @c(a = "refundno")
    private String refundno = null;

    @c(a = "cname")
    private String cname = null;

    /**
     * 编号
     */
    @e(a = "编号")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 反馈内容
     */
    @e(a = "反馈内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 处理状态（1 复核中 2 已退款 3 驳回）
     */
    @e(a = "处理状态（1 复核中 2 已退款 3 驳回）")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 处理备注
     */
    @e(a = "处理备注")
    public String getHandremark() {
        return handremark;
    }

    public void setHandremark(String handremark) {
        this.handremark = handremark;
    }

    /**
     * 处理时间
     */
    @e(a = "处理时间")
    public String getHandat() {
        return handat;
    }

    public void setHandat(String handat) {
        this.handat = handat;
    }

    /**
     * 提交时间
     */
    @e(a = "提交时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * 交易订单号
     */
    @e(a = "交易订单号")
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 头像
     */
    @e(a = "头像")
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 交易金额
     */
    @e(a = "交易金额")
    public Integer getMoneycount() {
        return moneycount;
    }

    public void setMoneycount(Integer moneycount) {
        this.moneycount = moneycount;
    }

    /**
     * 变动类型 （0减少 1增加）
     */
    @e(a = "变动类型 （0减少 1增加）")
    public Integer getIsplus() {
        return isplus;
    }

    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    /**
     * 交易信息
     */
    @e(a = "交易信息")
    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    /**
     * 交易时间
     */
    @e(a = "交易时间")
    public String getFcreatat() {
        return fcreatat;
    }

    public void setFcreatat(String fcreatat) {
        this.fcreatat = fcreatat;
    }

    /**
     * 商户订单号
     */
    @e(a = "商户订单号")
    public String getRefundno() {
        return refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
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
     * Fields print in declaration order, with unset ones shown as "null".
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class RevieworderModel {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  handremark: ").append(handremark).append("\n");
        sb.append("  handat: ").append(handat).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  moneycount: ").append(moneycount).append("\n");
        sb.append("  isplus: ").append(isplus).append("\n");
        sb.append("  fcontent: ").append(fcontent).append("\n");
        sb.append("  fcreatat: ").append(fcreatat).append("\n");
        sb.append("  refundno: ").append(refundno).append("\n");
        sb.append("  cname: ").append(cname).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 转换为Json对象
     *
     * @return RevieworderModel的json对象
     */
    public String toJson() {
        return JsonConverter.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return RevieworderModel的Model对象
     */
    public static RevieworderModel fromJson(String json) throws ApiException {
        // Throws ApiException 10000 when the converter returns null.
        RevieworderModel revieworder = (RevieworderModel) JsonConverter.deserialize(json, RevieworderModel.class);
        if (revieworder != null) {
            return revieworder;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }

    /**
     * 转换为List<Model>对象
     *
     * @param json 传入json
     * @return List<RevieworderModel>的Model对象
     */
    public static List<RevieworderModel> fromListJson(String json) throws ApiException {
        // The unchecked cast relies on the element class passed to the converter. A null list
        // raises code 10000.
        List<RevieworderModel> revieworderList = (List<RevieworderModel>) JsonConverter.deserializeList(json, RevieworderModel.class);
        if (revieworderList != null) {
            return revieworderList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
