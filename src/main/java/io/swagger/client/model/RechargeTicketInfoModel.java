/*
 * Holds one bought count-ticket record as a mutable bean that JsonUtil turns to and from JSON. The
 * record mixes order keys, company and payment names, ticket kind, amounts and a validity window.
 * Fourteen private fields are read and written only through getters and setters, and each is bound
 * to a JSON key by @SerializedName. toJson hands the whole object to JsonUtil.serialize. The
 * static fromJson and fromListJson parse the other way and raise ApiException code 10000 with
 * "model is null" when the parse yields null. toString lists every field for logs.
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
 * 购买计次票记录详情模型
 */
@ApiModel(description = "购买计次票记录详情模型")
public class RechargeTicketInfoModel implements Serializable {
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

    @SerializedName("tickettype")
    private Integer tickettype = null;

    /**
     * validcount is stored whatever tickettype holds; nothing here ties it to type 4 or clears it
     * for the other types.
     */
    @SerializedName("validcount")
    private Integer validcount = null;

    /**
     * money, price and securemoney are three separate values, and none is computed from the others
     * here. A total, such as price 2000 plus securemoney 100 giving 2100 分 or 21.00, is left to
     * the caller.
     */
    @SerializedName("money")
    private Integer money = null;

    @SerializedName("price")
    private Integer price = null;

    @SerializedName("securemoney")
    private Integer securemoney = null;

    @SerializedName("securecompany")
    private String securecompany = null;

    /**
     * beginat and endat are plain strings with no parsing or order check, so a beginat later than
     * endat is kept as given.
     */
    @SerializedName("beginat")
    private String beginat = null;

    @SerializedName("endat")
    private String endat = null;

    @SerializedName("creatat")
    private String creatat = null;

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
     * 月票类型 1 月票 2季票 3年票 4次数票
     */
    @ApiModelProperty(value = "月票类型 1 月票 2季票 3年票 4次数票")
    public Integer getTickettype() {
        return tickettype;
    }

    public void setTickettype(Integer tickettype) {
        this.tickettype = tickettype;
    }

    /**
     * 总次数
     */
    @ApiModelProperty(value = "总次数")
    public Integer getValidcount() {
        return validcount;
    }

    public void setValidcount(Integer validcount) {
        this.validcount = validcount;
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
     * 售价（单位：分）
     */
    @ApiModelProperty(value = "售价（单位：分）")
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * 保险费（单位：分）
     */
    @ApiModelProperty(value = "保险费（单位：分）")
    public Integer getSecuremoney() {
        return securemoney;
    }

    public void setSecuremoney(Integer securemoney) {
        this.securemoney = securemoney;
    }

    /**
     * 保险公司
     */
    @ApiModelProperty(value = "保险公司")
    public String getSecurecompany() {
        return securecompany;
    }

    public void setSecurecompany(String securecompany) {
        this.securecompany = securecompany;
    }

    /**
     * 起始使用日期
     */
    @ApiModelProperty(value = "起始使用日期")
    public String getBeginat() {
        return beginat;
    }

    public void setBeginat(String beginat) {
        this.beginat = beginat;
    }

    /**
     * 截至使用日期
     */
    @ApiModelProperty(value = "截至使用日期")
    public String getEndat() {
        return endat;
    }

    public void setEndat(String endat) {
        this.endat = endat;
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


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Writes the header, then one line per field in declaration order, then a closing brace;
        // nulls print as the text null.
        sb.append("class RechargeTicketInfoModel {\n");

        sb.append("  refundno: ").append(refundno).append("\n");
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  cname: ").append(cname).append("\n");
        sb.append("  payname: ").append(payname).append("\n");
        sb.append("  tickettype: ").append(tickettype).append("\n");
        sb.append("  validcount: ").append(validcount).append("\n");
        sb.append("  money: ").append(money).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  securemoney: ").append(securemoney).append("\n");
        sb.append("  securecompany: ").append(securecompany).append("\n");
        sb.append("  beginat: ").append(beginat).append("\n");
        sb.append("  endat: ").append(endat).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 转换为Json对象
     *
     * @return RechargeTicketInfoModel的json对象
     */
    public String toJson() {
        // Passes this object itself to JsonUtil.serialize, so the result reflects the field values
        // at the moment of the call.
        return JsonUtil.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return RechargeTicketInfoModel的Model对象
     */
    public static RechargeTicketInfoModel fromJson(String json) throws ApiException {
        // A null from JsonUtil.deserialize becomes ApiException 10000. No exception is caught
        // here, so anything the deserializer throws reaches the caller unchanged.
        RechargeTicketInfoModel rechargeTicketInfo = (RechargeTicketInfoModel) JsonUtil.deserialize(json, RechargeTicketInfoModel.class);
        if (rechargeTicketInfo != null) {
            return rechargeTicketInfo;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }

    /**
     * 转换为List<Model>对象
     *
     * @param json 传入json
     * @return List<RechargeTicketInfoModel>的Model对象
     */
    public static List<RechargeTicketInfoModel> fromListJson(String json) throws ApiException {
        // The cast is unchecked because generic types are erased, so a list holding other element
        // types fails only when an element is read. A null list gets the same ApiException 10000.
        List<RechargeTicketInfoModel> rechargeTicketInfoList = (List<RechargeTicketInfoModel>) JsonUtil.deserializeToList(json, RechargeTicketInfoModel.class);
        if (rechargeTicketInfoList != null) {
            return rechargeTicketInfoList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
