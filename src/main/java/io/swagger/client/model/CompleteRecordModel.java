/*
 * Holds one completed ride-and-charge record as a plain serializable bean: trade and card numbers,
 * money amounts, route, vehicle, driver, stations, boarding times and a fare-type code. Values
 * come in through the setters or through fromJson and fromListJson, which pass the text to
 * JsonUtil and turn a null result into ApiException code 10000. toJson sends the current field
 * values back out through JsonUtil. Every field starts as null and none is validated or derived
 * from another, so an unset value stays distinct from zero or an empty string.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class CompleteRecordModel
        implements Serializable {
    /**
     * Boxed Integer rather than int, so a record without an id holds null instead of reading as 0;
     * every numeric field below makes the same choice.
     */
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("tradeno")
    private String tradeno = null;
    @SerializedName("outtradeno")
    private String outtradeno = null;
    @SerializedName("maincardno")
    private String maincardno = null;
    @SerializedName("subcardno")
    private String subcardno = null;
    @SerializedName("productdesc")
    private String productdesc = null;
    /**
     * The five money fields from oldprice through price are annotated as amounts in fen, so a
     * stored 250 stands for 2.50 yuan. The class keeps them as independent values and never checks
     * that price equals oldprice minus the subsidy, gift-account and coupon deductions.
     */
    @SerializedName("oldprice")
    private Integer oldprice = null;
    @SerializedName("givemoney")
    private Integer givemoney = null;
    @SerializedName("sendmoney")
    private Integer sendmoney = null;
    @SerializedName("couponvalue")
    private Integer couponvalue = null;
    @SerializedName("price")
    private Integer price = null;
    @SerializedName("linename")
    private String linename = null;
    @SerializedName("bustype")
    private String bustype = null;
    @SerializedName("buscode")
    private String buscode = null;
    @SerializedName("driverno")
    private String driverno = null;
    @SerializedName("direction")
    private String direction = null;
    @SerializedName("upstationname")
    private String upstationname = null;
    @SerializedName("downstationname")
    private String downstationname = null;
    /**
     * Boarding and alighting times are raw strings; nothing here parses them or checks that
     * getoffat comes after getonat.
     */
    @SerializedName("getonat")
    private String getonat = null;
    @SerializedName("getoffat")
    private String getoffat = null;
    /**
     * The annotation gives 1 for a single flat fare and 2 for segmented charging, but the setter
     * accepts any Integer, including null.
     */
    @SerializedName("ispart")
    private Integer ispart = null;

    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @ApiModelProperty(value = "流水号")
    public String getTradeno() {
        return this.tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @ApiModelProperty(value = "外部流水号")
    public String getOuttradeno() {
        return this.outtradeno;
    }

    public void setOuttradeno(String outtradeno) {
        this.outtradeno = outtradeno;
    }

    @ApiModelProperty(value = "主卡代码")
    public String getMaincardno() {
        return this.maincardno;
    }

    public void setMaincardno(String maincardno) {
        this.maincardno = maincardno;
    }

    @ApiModelProperty(value = "子卡代码")
    public String getSubcardno() {
        return this.subcardno;
    }

    public void setSubcardno(String subcardno) {
        this.subcardno = subcardno;
    }

    @ApiModelProperty(value = "商品描述")
    public String getProductdesc() {
        return this.productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    @ApiModelProperty(value = "原价 单位,分")
    public Integer getOldprice() {
        return this.oldprice;
    }

    public void setOldprice(Integer oldprice) {
        this.oldprice = oldprice;
    }

    @ApiModelProperty(value = "补贴金额 单位,分")
    public Integer getGivemoney() {
        return this.givemoney;
    }

    public void setGivemoney(Integer givemoney) {
        this.givemoney = givemoney;
    }

    @ApiModelProperty(value = "赠送账户抵扣金额 单位,分")
    public Integer getSendmoney() {
        return this.sendmoney;
    }

    public void setSendmoney(Integer sendmoney) {
        this.sendmoney = sendmoney;
    }

    @ApiModelProperty(value = "优惠券抵扣金额 单位,分")
    public Integer getCouponvalue() {
        return this.couponvalue;
    }

    public void setCouponvalue(Integer couponvalue) {
        this.couponvalue = couponvalue;
    }

    @ApiModelProperty(value = "实际扣费金额 单位,分")
    public Integer getPrice() {
        return this.price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    @ApiModelProperty(value = "线路名称")
    public String getLinename() {
        return this.linename;
    }

    public void setLinename(String linename) {
        this.linename = linename;
    }

    @ApiModelProperty(value = "车型名称")
    public String getBustype() {
        return this.bustype;
    }

    public void setBustype(String bustype) {
        this.bustype = bustype;
    }

    @ApiModelProperty(value = "车牌号")
    public String getBuscode() {
        return this.buscode;
    }

    public void setBuscode(String buscode) {
        this.buscode = buscode;
    }

    @ApiModelProperty(value = "司机编号/名称")
    public String getDriverno() {
        return this.driverno;
    }

    public void setDriverno(String driverno) {
        this.driverno = driverno;
    }

    @ApiModelProperty(value = "开往方向")
    public String getDirection() {
        return this.direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    @ApiModelProperty(value = "上车站名")
    public String getUpstationname() {
        return this.upstationname;
    }

    public void setUpstationname(String upstationname) {
        this.upstationname = upstationname;
    }

    @ApiModelProperty(value = "下车站名")
    public String getDownstationname() {
        return this.downstationname;
    }

    public void setDownstationname(String downstationname) {
        this.downstationname = downstationname;
    }

    @ApiModelProperty(value = "上车时间")
    public String getGetonat() {
        return this.getonat;
    }

    public void setGetonat(String getonat) {
        this.getonat = getonat;
    }

    @ApiModelProperty(value = "下车时间")
    public String getGetoffat() {
        return this.getoffat;
    }

    public void setGetoffat(String getoffat) {
        this.getoffat = getoffat;
    }

    @ApiModelProperty(value = "线路收费类型 1一票制 2分段收费")
    public Integer getIspart() {
        return this.ispart;
    }

    public void setIspart(Integer ispart) {
        this.ispart = ispart;
    }

    /**
     * Writes one "name: value" line for each of the 21 fields, in declaration order.
     * StringBuilder.append writes an unset field as the word null, so a record with only id 7 set
     * prints "  id: 7" followed by "  tradeno: null" and so on.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CompleteRecordModel {\n");

        sb.append("  id: ").append(this.id).append("\n");
        sb.append("  tradeno: ").append(this.tradeno).append("\n");
        sb.append("  outtradeno: ").append(this.outtradeno).append("\n");
        sb.append("  maincardno: ").append(this.maincardno).append("\n");
        sb.append("  subcardno: ").append(this.subcardno).append("\n");
        sb.append("  productdesc: ").append(this.productdesc).append("\n");
        sb.append("  oldprice: ").append(this.oldprice).append("\n");
        sb.append("  givemoney: ").append(this.givemoney).append("\n");
        sb.append("  sendmoney: ").append(this.sendmoney).append("\n");
        sb.append("  couponvalue: ").append(this.couponvalue).append("\n");
        sb.append("  price: ").append(this.price).append("\n");
        sb.append("  linename: ").append(this.linename).append("\n");
        sb.append("  bustype: ").append(this.bustype).append("\n");
        sb.append("  buscode: ").append(this.buscode).append("\n");
        sb.append("  driverno: ").append(this.driverno).append("\n");
        sb.append("  direction: ").append(this.direction).append("\n");
        sb.append("  upstationname: ").append(this.upstationname).append("\n");
        sb.append("  downstationname: ").append(this.downstationname).append("\n");
        sb.append("  getonat: ").append(this.getonat).append("\n");
        sb.append("  getoffat: ").append(this.getoffat).append("\n");
        sb.append("  ispart: ").append(this.ispart).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Delegates entirely to JsonUtil.serialize; the result reflects the field values at the moment
     * of the call, and no field is checked first.
     */
    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Parses one JSON object through JsonUtil.deserializeToObject and casts the result. A null
     * result becomes ApiException with code 10000 and the message "model is null", so this method
     * never returns null. Exceptions raised inside JsonUtil are not caught here.
     */
    public static CompleteRecordModel fromJson(String json)
            throws ApiException {
        CompleteRecordModel model = (CompleteRecordModel) JsonUtil.deserializeToObject(json, CompleteRecordModel.class);
        if (model == null) {
            throw new ApiException(10000, "model is null");
        }
        return model;
    }

    /**
     * Applies the same contract to a JSON array, with the same code and message as fromJson. Only
     * a null list is rejected, so an empty list is returned as it is. The cast to
     * List<CompleteRecordModel> is unchecked, so a wrong element type would surface as
     * ClassCastException only when an element is read.
     */
    public static List<CompleteRecordModel> fromListJson(String json)
            throws ApiException {
        List<CompleteRecordModel> list = (List<CompleteRecordModel>) JsonUtil.deserializeToList(json, CompleteRecordModel.class);
        if (list == null) {
            throw new ApiException(10000, "model is null");
        }
        return list;
    }
}
