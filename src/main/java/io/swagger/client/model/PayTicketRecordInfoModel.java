/*
 * Holds one ticket-count consumption record and converts it to and from JSON, following the same
 * pattern as PayRecordInfoModel but with a transaction count (count) in place of the money,
 * discount and subsidy amounts. Fields map to same-named JSON keys through @SerializedName, start
 * null, and pass through getters and setters unchecked. fromJson and fromListJson delegate to
 * JsonUtil and throw ApiException 10000 on a null result. toJson delegates the other way, and
 * toString lists all 18 fields; instances share no state and need no call order.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "计次票消费记录详情模型")
public class PayTicketRecordInfoModel  implements Serializable {
  
  /**
   * Starting each field at null keeps a key absent from the payload as null after parsing; callers
   * need a null check before use.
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
   * count is a boxed Integer so a missing value (null) differs from 0; unboxing it into an int
   * while null throws NullPointerException. Its sign is not tied to isplus here: a count of 1 with
   * isplus 0 is stored as given, and no code in this class applies the decrease.
   */
  @SerializedName("count")
  private Integer count = null;
  @SerializedName("isplus")
  private Integer isplus = null;
  /**
   * Only the getter's note names codes 1 and 2; any other Integer or null is accepted by parsing
   * and by the setter.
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
   * creatat, getonat and getoffat stay as raw strings, unparsed and unvalidated, so ordering them
   * compares text rather than time.
   */
  @SerializedName("creatat")
  private String creatat = null;
  @SerializedName("drivingdirection")
  private String drivingdirection = null;
  @SerializedName("getonat")
  private String getonat = null;
  @SerializedName("getoffat")
  private String getoffat = null;

  
  /**
   * 订单号
   **/
  @ApiModelProperty(value = "订单号")
  public String getRefundno() {
    return refundno;
  }
  /**
   * Setters in this class assign directly with no validation, so null or out-of-range values are
   * stored as passed.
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
   * 交易次数
   **/
  @ApiModelProperty(value = "交易次数")
  public Integer getCount() {
    return count;
  }
  public void setCount(Integer count) {
    this.count = count;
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
   * Emits one "  name: value" line per field in declaration order between a header and a closing
   * brace; StringBuilder renders unset fields as the text null, so this does not throw on a fresh
   * instance.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PayTicketRecordInfoModel {\n");
    
    sb.append("  refundno: ").append(refundno).append("\n");
    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  logo: ").append(logo).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  payname: ").append(payname).append("\n");
    sb.append("  count: ").append(count).append("\n");
    sb.append("  isplus: ").append(isplus).append("\n");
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
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Delegates serialization to JsonUtil; fromJson is the reverse path.
   */
  public String toJson()  {
    return JsonUtil.toJson(this);
  }

  /**
   * Guarantees a non-null result: if JsonUtil yields null for the given text, the method throws
   * ApiException with code 10000 instead of returning it.
   */
  public static PayTicketRecordInfoModel fromJson(String json) throws ApiException {
    PayTicketRecordInfoModel model = JsonUtil.fromJson(json, PayTicketRecordInfoModel.class);
    if (model == null) throw new ApiException(10000, "model is null");
    return model;
  }

  /**
   * Only a null list is rejected; a non-null empty list passes through, so callers must still
   * handle zero records.
   */
  public static List<PayTicketRecordInfoModel> fromListJson(String json) throws ApiException {
    List<PayTicketRecordInfoModel> models = JsonUtil.fromJsonList(json, PayTicketRecordInfoModel.class);
    if (models == null) throw new ApiException(10000, "model is null");
    return models;
  }
}
