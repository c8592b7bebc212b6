/*
 * Holds one balance-consumption record returned by the API and converts it to and from JSON. Each
 * private field carries a Gson @SerializedName key identical to its name and starts as null. Each
 * field is read and written through a plain getter and setter with no checks. JSON text enters
 * through the static fromJson or fromListJson, which hand parsing to JsonUtil and turn a null
 * result into an ApiException. toJson sends the object back through JsonUtil, and toString prints
 * all 24 fields for logging; instances share no state and need no call order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "余额消费记录详情模型")
public class PayRecordInfoModel  implements Serializable {
  
  /**
   * Fields start as null so that a key missing from the payload stays null after parsing instead
   * of taking a default; callers must null-check before unboxing or using any of them.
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
   * Amounts are boxed Integer rather than int, so an absent value (null) can be told apart from a
   * real 0; auto-unboxing a null one into an int throws NullPointerException.
   */
  @SerializedName("money")
  private Integer money = null;
  /**
   * Only the getter's note defines 0 and 1; parsing and the setter accept any Integer, so a
   * payload value such as 2 is stored unchanged.
   */
  @SerializedName("isplus")
  private Integer isplus = null;
  @SerializedName("maincardname")
  private String maincardname = null;
  /**
   * No amount field is derived from another in this class: for example oldprice 200, changemoney
   * 50, commonmoney 20 and money 100 are stored exactly as received, with no check that they add
   * up.
   */
  @SerializedName("changemoney")
  private Integer changemoney = null;
  @SerializedName("commonmoney")
  private Integer commonmoney = null;
  @SerializedName("oldprice")
  private Integer oldprice = null;
  /**
   * The charging-type codes 1 and 2 are likewise unchecked; any other Integer or null passes
   * through parsing and the setter.
   */
  @SerializedName("ispart")
  private Integer ispart = null;
  @SerializedName("cityname")
  private String cityname = null;
  @SerializedName("bustypename")
  private String bustypename = null;
  @SerializedName("linename")
  private String linename = null;
  @SerializedName("buscode")
  private String buscode = null;
  @SerializedName("upstationname")
  private String upstationname = null;
  @SerializedName("downstationname")
  private String downstationname = null;
  /**
   * Timestamps (creatat, getonat, getoffat) are kept as raw strings with no parsing or format
   * check, so sorting them compares text, not time.
   */
  @SerializedName("creatat")
  private String creatat = null;
  @SerializedName("drivingdirection")
  private String drivingdirection = null;
  @SerializedName("getonat")
  private String getonat = null;
  @SerializedName("getoffat")
  private String getoffat = null;
  @SerializedName("givemoney")
  private Integer givemoney = null;
  @SerializedName("couponvalue")
  private Integer couponvalue = null;

  
  /**
   * 订单号
   **/
  @ApiModelProperty(value = "订单号")
  public String getRefundno() {
    return refundno;
  }
  /**
   * Like every setter in this class, this assigns the argument directly, accepting null and doing
   * no validation.
   */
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
   * 卡种名称
   **/
  @ApiModelProperty(value = "卡种名称")
  public String getMaincardname() {
    return maincardname;
  }
  public void setMaincardname(String maincardname) {
    this.maincardname = maincardname;
  }

  
  /**
   * 换乘优惠金额
   **/
  @ApiModelProperty(value = "换乘优惠金额")
  public Integer getChangemoney() {
    return changemoney;
  }
  public void setChangemoney(Integer changemoney) {
    this.changemoney = changemoney;
  }

  
  /**
   * 卡优惠金额
   **/
  @ApiModelProperty(value = "卡优惠金额")
  public Integer getCommonmoney() {
    return commonmoney;
  }
  public void setCommonmoney(Integer commonmoney) {
    this.commonmoney = commonmoney;
  }

  
  /**
   * 基本票价
   **/
  @ApiModelProperty(value = "基本票价")
  public Integer getOldprice() {
    return oldprice;
  }
  public void setOldprice(Integer oldprice) {
    this.oldprice = oldprice;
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
   * 车型名称
   **/
  @ApiModelProperty(value = "车型名称")
  public String getBustypename() {
    return bustypename;
  }
  public void setBustypename(String bustypename) {
    this.bustypename = bustypename;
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
   * 车牌号
   **/
  @ApiModelProperty(value = "车牌号")
  public String getBuscode() {
    return buscode;
  }
  public void setBuscode(String buscode) {
    this.buscode = buscode;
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
   * 开往方向
   **/
  @ApiModelProperty(value = "开往方向")
  public String getDrivingdirection() {
    return drivingdirection;
  }
  public void setDrivingdirection(String drivingdirection) {
    this.drivingdirection = drivingdirection;
  }

  
  /**
   * 上车时间
   **/
  @ApiModelProperty(value = "上车时间")
  public String getGetonat() {
    return getonat;
  }
  public void setGetonat(String getonat) {
    this.getonat = getonat;
  }

  
  /**
   * 下车时间
   **/
  @ApiModelProperty(value = "下车时间")
  public String getGetoffat() {
    return getoffat;
  }
  public void setGetoffat(String getoffat) {
    this.getoffat = getoffat;
  }

  
  /**
   * 政府补贴金额
   **/
  @ApiModelProperty(value = "政府补贴金额")
  public Integer getGivemoney() {
    return givemoney;
  }
  public void setGivemoney(Integer givemoney) {
    this.givemoney = givemoney;
  }

  
  /**
   * 优惠券抵扣金额
   **/
  @ApiModelProperty(value = "优惠券抵扣金额")
  public Integer getCouponvalue() {
    return couponvalue;
  }
  public void setCouponvalue(Integer couponvalue) {
    this.couponvalue = couponvalue;
  }


  /**
   * Builds a multi-line dump, one "  name: value" line per field in declaration order and a
   * closing brace line; StringBuilder.append prints a null field as the text null, so this does
   * not throw on unset fields.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PayRecordInfoModel {\n");
    
    sb.append("  refundno: ").append(refundno).append("\n");
    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  logo: ").append(logo).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  payname: ").append(payname).append("\n");
    sb.append("  money: ").append(money).append("\n");
    sb.append("  isplus: ").append(isplus).append("\n");
    sb.append("  maincardname: ").append(maincardname).append("\n");
    sb.append("  changemoney: ").append(changemoney).append("\n");
    sb.append("  commonmoney: ").append(commonmoney).append("\n");
    sb.append("  oldprice: ").append(oldprice).append("\n");
    sb.append("  ispart: ").append(ispart).append("\n");
    sb.append("  cityname: ").append(cityname).append("\n");
    sb.append("  bustypename: ").append(bustypename).append("\n");
    sb.append("  linename: ").append(linename).append("\n");
    sb.append("  buscode: ").append(buscode).append("\n");
    sb.append("  upstationname: ").append(upstationname).append("\n");
    sb.append("  downstationname: ").append(downstationname).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("  drivingdirection: ").append(drivingdirection).append("\n");
    sb.append("  getonat: ").append(getonat).append("\n");
    sb.append("  getoffat: ").append(getoffat).append("\n");
    sb.append("  givemoney: ").append(givemoney).append("\n");
    sb.append("  couponvalue: ").append(couponvalue).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Serializes through the shared JsonUtil helper; fromJson below is the matching reverse path.
   */
  public String toJson()  {
    return JsonUtil.toJson(this);
  }

  /**
   * Wraps JsonUtil.fromJson so callers get either a non-null model or an ApiException with code
   * 10000; any input for which JsonUtil returns null becomes that exception rather than a null
   * return.
   */
  public static PayRecordInfoModel fromJson(String json) throws ApiException {
    PayRecordInfoModel model = JsonUtil.fromJson(json, PayRecordInfoModel.class);
    if (model == null) throw new ApiException(10000, "model is null");
    return model;
  }

  /**
   * Same contract for a JSON array: only a null list raises the ApiException, so a non-null empty
   * list is returned as is and callers must still handle zero elements.
   */
  public static List<PayRecordInfoModel> fromListJson(String json) throws ApiException {
    List<PayRecordInfoModel> models = JsonUtil.fromJsonList(json, PayRecordInfoModel.class);
    if (models == null) throw new ApiException(10000, "model is null");
    return models;
  }
}
