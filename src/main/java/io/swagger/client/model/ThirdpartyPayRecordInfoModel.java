/*
 * Carries one third-party balance transaction record: order numbers, card company name and logo,
 * payment method, amounts, change direction, city, route with boarding and alighting stops, charge
 * and fare types, and times. Every field is a nullable wrapper or String, filled either by the
 * plain setters or from JSON through JsonUtil under the @SerializedName keys. toJson and the two
 * static readers are the JSON exit and entry points, and both readers reject a null result with an
 * ApiException carrying code 10000. toString renders each field on its own indented line.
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
 * 第三方余额消费记录详情模型
 **/
@ApiModel(description = "第三方余额消费记录详情模型")
public class ThirdpartyPayRecordInfoModel implements Serializable {
    /**
     * This field is bound to the JSON key "refundno", while its getter documents it as the order
     * number. The JSON must use the key, not the getter name.
     */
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
     * money, totalfee and payfee are Integer amounts with no unit stated here. payfee is
     * documented as the amount actually deducted and totalfee as the total, and they are kept in
     * separate fields.
     */
    @SerializedName("money")
	private Integer money = null;
    /**
     * isplus is documented as 0 for a decrease and 1 for an increase. The class never checks the
     * value, so any integer or null passes through unchanged.
     */
    @SerializedName("isplus")
	private Integer isplus = null;
    /**
     * Times such as creatat and payat stay raw strings. No date parsing happens here, so the
     * format is whatever the JSON carries.
     */
    @SerializedName("creatat")
	private String creatat = null;
    @SerializedName("cityname")
	private String cityname = null;
    @SerializedName("totalfee")
	private Integer totalfee = null;
    @SerializedName("payfee")
	private Integer payfee = null;
    @SerializedName("linename")
	private String linename = null;
    @SerializedName("upstationname")
	private String upstationname = null;
    @SerializedName("downstationname")
	private String downstationname = null;
    /**
     * handtype, ispart and tradetype are coded integers whose meanings are in their getter docs:
     * normal or supplementary charge, flat or segmented fare, and bus trade. Nothing here
     * validates them.
     */
    @SerializedName("handtype")
	private Integer handtype = null;
    @SerializedName("ispart")
	private Integer ispart = null;
    @SerializedName("tradetype")
	private Integer tradetype = null;
    @SerializedName("payat")
	private String payat = null;

    /**
     * 订单号
     **/
    @ApiModelProperty(value = "订单号")
    public String getRefundno() {
        return refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

    /**
     * 商户订单号
     **/
    @ApiModelProperty(value = "商户订单号")
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 卡通公司logo
     **/
    @ApiModelProperty(value = "卡通公司logo")
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 卡通公司名称
     **/
    @ApiModelProperty(value = "卡通公司名称")
    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    /**
     * 支付方式
     **/
    @ApiModelProperty(value = "支付方式")
    public String getPayname() {
        return payname;
    }

    public void setPayname(String payname) {
        this.payname = payname;
    }

    /**
     * 交易金额
     **/
    @ApiModelProperty(value = "交易金额")
    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    /**
     * 变动类型 0减少 1增加
     **/
    @ApiModelProperty(value = "变动类型 0减少 1增加")
    public Integer getIsplus() {
        return isplus;
    }

    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    /**
     * 交易时间
     **/
    @ApiModelProperty(value = "交易时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * 城市名称
     **/
    @ApiModelProperty(value = "城市名称")
    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    /**
     * 总金额
     **/
    @ApiModelProperty(value = "总金额")
    public Integer getTotalfee() {
        return totalfee;
    }

    public void setTotalfee(Integer totalfee) {
        this.totalfee = totalfee;
    }

    /**
     * 实际扣款金额
     **/
    @ApiModelProperty(value = "实际扣款金额")
    public Integer getPayfee() {
        return payfee;
    }

    public void setPayfee(Integer payfee) {
        this.payfee = payfee;
    }

    /**
     * 线路名称
     **/
    @ApiModelProperty(value = "线路名称")
    public String getLinename() {
        return linename;
    }

    public void setLinename(String linename) {
        this.linename = linename;
    }

    /**
     * 上车站台
     **/
    @ApiModelProperty(value = "上车站台")
    public String getUpstationname() {
        return upstationname;
    }

    public void setUpstationname(String upstationname) {
        this.upstationname = upstationname;
    }

    /**
     * 下车站台
     **/
    @ApiModelProperty(value = "下车站台")
    public String getDownstationname() {
        return downstationname;
    }

    public void setDownstationname(String downstationname) {
        this.downstationname = downstationname;
    }

    /**
     * 扣费类型 1 正常 2 补扣
     **/
    @ApiModelProperty(value = "扣费类型 1 正常 2 补扣")
    public Integer getHandtype() {
        return handtype;
    }

    public void setHandtype(Integer handtype) {
        this.handtype = handtype;
    }

    /**
     * 线路收费类型 1一票制 2分段收费
     **/
    @ApiModelProperty(value = "线路收费类型 1一票制 2分段收费")
    public Integer getIspart() {
        return ispart;
    }

    public void setIspart(Integer ispart) {
        this.ispart = ispart;
    }

    /**
     * 交易类型 1公交
     **/
    @ApiModelProperty(value = "交易类型 1公交")
    public Integer getTradetype() {
        return tradetype;
    }

    public void setTradetype(Integer tradetype) {
        this.tradetype = tradetype;
    }

    /**
     * 乘车时间
     **/
    @ApiModelProperty(value = "乘车时间")
    public String getPayat() {
        return payat;
    }

    public void setPayat(String payat) {
        this.payat = payat;
    }

    /**
     * Writes all eighteen fields in declaration order, one per line. A null field prints as the
     * text "null", so a fresh empty record still yields eighteen field lines between the header
     * and the closing brace.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ThirdpartyPayRecordInfoModel {\n");

        sb.append("  refundno: ").append(refundno).append("\n");
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  cname: ").append(cname).append("\n");
        sb.append("  payname: ").append(payname).append("\n");
        sb.append("  money: ").append(money).append("\n");
        sb.append("  isplus: ").append(isplus).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("  cityname: ").append(cityname).append("\n");
        sb.append("  totalfee: ").append(totalfee).append("\n");
        sb.append("  payfee: ").append(payfee).append("\n");
        sb.append("  linename: ").append(linename).append("\n");
        sb.append("  upstationname: ").append(upstationname).append("\n");
        sb.append("  downstationname: ").append(downstationname).append("\n");
        sb.append("  handtype: ").append(handtype).append("\n");
        sb.append("  ispart: ").append(ispart).append("\n");
        sb.append("  tradetype: ").append(tradetype).append("\n");
        sb.append("  payat: ").append(payat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Delegates to JsonUtil with this instance. fromJson below is the matching reader.
     */
    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Returns a non-null model or throws. If JsonUtil.deserialize yields null, the method throws
     * an ApiException with code 10000 and message "model is null" instead of returning null.
     */
    public static ThirdpartyPayRecordInfoModel fromJson(String json) throws ApiException {
        ThirdpartyPayRecordInfoModel ret = (ThirdpartyPayRecordInfoModel) JsonUtil.deserialize(json,
                ThirdpartyPayRecordInfoModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    /**
     * Only a null list is rejected here. A non-null empty list is returned as is, so callers may
     * still receive zero records.
     */
    public static List<ThirdpartyPayRecordInfoModel> fromListJson(String json) throws ApiException {
        List<ThirdpartyPayRecordInfoModel> ret = (List<ThirdpartyPayRecordInfoModel>) JsonUtil.deserializeToList(json,
                ThirdpartyPayRecordInfoModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
