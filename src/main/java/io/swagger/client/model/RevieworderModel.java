/*
 * Holds one review request against a transaction as a mutable bean. It records the submitted
 * content and time, a handling status with remark and time, and the transaction's own order keys,
 * amount, direction flag, text and time. Its fourteen private fields are each reached through a
 * getter and setter and tied to a JSON key by @SerializedName. toJson passes the object to
 * JsonUtil.serialize. The static fromJson and fromListJson parse text back and throw ApiException
 * code 10000 with "model is null" when the result is null. toString dumps every field for logs.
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
 * app菜单控制模型
 */
@ApiModel(description = "app菜单控制模型")
public class RevieworderModel implements Serializable {
    /**
     * All fields are boxed and null until set, so any JSON key left out stays null rather than
     * taking a default such as 0.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("content")
    private String content = null;

    /**
     * status, handremark and handat are set independently; nothing here makes a remark or handling
     * time required once status leaves 1.
     */
    @SerializedName("status")
    private Integer status = null;

    @SerializedName("handremark")
    private String handremark = null;

    @SerializedName("handat")
    private String handat = null;

    @SerializedName("creatat")
    private String creatat = null;

    @SerializedName("orderid")
    private String orderid = null;

    @SerializedName("logo")
    private String logo = null;

    /**
     * The JSON key is moneycount, so input that uses money, as the refund and ticket models do,
     * leaves this field null.
     */
    @SerializedName("moneycount")
    private Integer moneycount = null;

    /**
     * Direction of the change lives in isplus, so moneycount 300 with isplus 0 is a decrease of
     * 300; the setter accepts any Integer.
     */
    @SerializedName("isplus")
    private Integer isplus = null;

    /**
     * fcontent and fcreatat use separate keys from content and creatat. So JSON carrying only
     * creatat fills the submission time and leaves fcreatat null.
     */
    @SerializedName("fcontent")
    private String fcontent = null;

    @SerializedName("fcreatat")
    private String fcreatat = null;

    @SerializedName("refundno")
    private String refundno = null;

    @SerializedName("cname")
    private String cname = null;

    /**
     * 编号
     */
    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 反馈内容
     */
    @ApiModelProperty(value = "反馈内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 处理状态（1 复核中 2 已退款 3 驳回）
     */
    @ApiModelProperty(value = "处理状态（1 复核中 2 已退款 3 驳回）")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 处理备注
     */
    @ApiModelProperty(value = "处理备注")
    public String getHandremark() {
        return handremark;
    }

    public void setHandremark(String handremark) {
        this.handremark = handremark;
    }

    /**
     * 处理时间
     */
    @ApiModelProperty(value = "处理时间")
    public String getHandat() {
        return handat;
    }

    public void setHandat(String handat) {
        this.handat = handat;
    }

    /**
     * 提交时间
     */
    @ApiModelProperty(value = "提交时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * 交易订单号
     */
    @ApiModelProperty(value = "交易订单号")
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 头像
     */
    @ApiModelProperty(value = "头像")
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 交易金额
     */
    @ApiModelProperty(value = "交易金额")
    public Integer getMoneycount() {
        return moneycount;
    }

    public void setMoneycount(Integer moneycount) {
        this.moneycount = moneycount;
    }

    /**
     * 变动类型 （0减少 1增加）
     */
    @ApiModelProperty(value = "变动类型 （0减少 1增加）")
    public Integer getIsplus() {
        return isplus;
    }

    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    /**
     * 交易信息
     */
    @ApiModelProperty(value = "交易信息")
    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    /**
     * 交易时间
     */
    @ApiModelProperty(value = "交易时间")
    public String getFcreatat() {
        return fcreatat;
    }

    public void setFcreatat(String fcreatat) {
        this.fcreatat = fcreatat;
    }

    /**
     * 商户订单号
     */
    @ApiModelProperty(value = "商户订单号")
    public String getRefundno() {
        return refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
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


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Prints the header, then each field on its own line in declaration order, then a closing
        // brace; null values show as the text null.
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
        // Serialises this object in its current state, so fields still null go to JsonUtil as
        // null.
        return JsonUtil.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return RevieworderModel的Model对象
     */
    public static RevieworderModel fromJson(String json) throws ApiException {
        // Only a null from JsonUtil.deserialize becomes ApiException 10000. Nothing is caught
        // here, so the deserializer's own exceptions reach the caller unchanged.
        RevieworderModel revieworder = (RevieworderModel) JsonUtil.deserialize(json, RevieworderModel.class);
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
        // The cast cannot check element types because generics are erased, so a mismatch shows
        // only when an element is read. A null list gets the same ApiException 10000.
        List<RevieworderModel> revieworderList = (List<RevieworderModel>) JsonUtil.deserializeToList(json, RevieworderModel.class);
        if (revieworderList != null) {
            return revieworderList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
