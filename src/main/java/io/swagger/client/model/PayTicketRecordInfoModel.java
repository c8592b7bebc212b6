package io.swagger.client.model;

import com.a.a.a.c;

import io.swagger.a.d;
import io.swagger.a.e;
import io.swagger.client.ApiException;
import io.swagger.client.JsonConverter;

import java.io.Serializable;
import java.util.List;

@d(b="计次票消费记录详情模型")
public class PayTicketRecordInfoModel  implements Serializable {
  
  @c(a="refundno")
  private String refundno = null;
  @c(a="orderid")
  private String orderid = null;
  @c(a="logo")
  private String logo = null;
  @c(a="cname")
  private String cname = null;
  @c(a="payname")
  private String payname = null;
  /**
   * Ride count in place of a money amount. Like the other Integer fields, it is null when the
   * record omits it.
   */
  @c(a="count")
  private Integer count = null;
  /**
   * Direction flag: 0 means the count decreased and 1 means it increased. The count value carries
   * no sign of its own.
   */
  @c(a="isplus")
  private Integer isplus = null;
  /**
   * Fare type: 1 is a flat fare and 2 is a fare charged by segment.
   */
  @c(a="ispart")
  private Integer ispart = null;
  @c(a="cityname")
  private String cityname = null;
  @c(a="bustypename")
  private String bustypename = null;
  @c(a="linename")
  private String linename = null;
  @c(a="buscode")
  private String buscode = null;
  @c(a="upstationname")
  private String upstationname = null;
  @c(a="downstationname")
  private String downstationname = null;
  /**
   * Times are kept as the raw strings received, unparsed.
   */
  @c(a="creatat")
  private String creatat = null;
  @c(a="drivingdirection")
  private String drivingdirection = null;
  @c(a="getonat")
  private String getonat = null;
  @c(a="getoffat")
  private String getoffat = null;

  
  /**
   * 订单号
   **/
  @e(a="订单号")
  public String getRefundno() {
    return refundno;
  }
  public void setRefundno(String refundno) {
    this.refundno = refundno;
  }

  
  /**
   * 商户订单号
   **/
  @e(a="商户订单号")
  public String getOrderid() {
    return orderid;
  }
  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }

  
  /**
   * 卡通公司logo
   **/
  @e(a="卡通公司logo")
  public String getLogo() {
    return logo;
  }
  public void setLogo(String logo) {
    this.logo = logo;
  }

  
  /**
   * 卡通公司名称
   **/
  @e(a="卡通公司名称")
  public String getCname() {
    return cname;
  }
  public void setCname(String cname) {
    this.cname = cname;
  }

  
  /**
   * 支付方式
   **/
  @e(a="支付方式")
  public String getPayname() {
    return payname;
  }
  public void setPayname(String payname) {
    this.payname = payname;
  }

  
  /**
   * 交易次数
   **/
  @e(a="交易次数")
  public Integer getCount() {
    return count;
  }
  public void setCount(Integer count) {
    this.count = count;
  }

  
  /**
   * 变动类型 0减少 1增加
   **/
  @e(a="变动类型 0减少 1增加")
  public Integer getIsplus() {
    return isplus;
  }
  public void setIsplus(Integer isplus) {
    this.isplus = isplus;
  }

  
  /**
   * 线路收费类型 1一票制 2分段收费
   **/
  @e(a="线路收费类型 1一票制 2分段收费")
  public Integer getIspart() {
    return ispart;
  }
  public void setIspart(Integer ispart) {
    this.ispart = ispart;
  }

  
  /**
   * 城市名称
   **/
  @e(a="城市名称")
  public String getCityname() {
    return cityname;
  }
  public void setCityname(String cityname) {
    this.cityname = cityname;
  }

  
  /**
   * 车型名称
   **/
  @e(a="车型名称")
  public String getBustypename() {
    return bustypename;
  }
  public void setBustypename(String bustypename) {
    this.bustypename = bustypename;
  }

  
  /**
   * 线路名称
   **/
  @e(a="线路名称")
  public String getLinename() {
    return linename;
  }
  public void setLinename(String linename) {
    this.linename = linename;
  }

  
  /**
   * 车牌号
   **/
  @e(a="车牌号")
  public String getBuscode() {
    return buscode;
  }
  public void setBuscode(String buscode) {
    this.buscode = buscode;
  }

  
  /**
   * 上车站台
   **/
  @e(a="上车站台")
  public String getUpstationname() {
    return upstationname;
  }
  public void setUpstationname(String upstationname) {
    this.upstationname = upstationname;
  }

  
  /**
   * 下车站台
   **/
  @e(a="下车站台")
  public String getDownstationname() {
    return downstationname;
  }
  public void setDownstationname(String downstationname) {
    this.downstationname = downstationname;
  }

  
  /**
   * 交易时间
   **/
  @e(a="交易时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }

  
  /**
   * 开往方向
   **/
  @e(a="开往方向")
  public String getDrivingdirection() {
    return drivingdirection;
  }
  public void setDrivingdirection(String drivingdirection) {
    this.drivingdirection = drivingdirection;
  }

  
  /**
   * 上车时间
   **/
  @e(a="上车时间")
  public String getGetonat() {
    return getonat;
  }
  public void setGetonat(String getonat) {
    this.getonat = getonat;
  }

  
  /**
   * 下车时间
   **/
  @e(a="下车时间")
  public String getGetoffat() {
    return getoffat;
  }
  public void setGetoffat(String getoffat) {
    this.getoffat = getoffat;
  }


  /**
   * Debug text, one field per line. Absent fields print as "null".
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

  public String toJson()  {
    return JsonConverter.toJson(this);
  }

  /**
   * Parses one record. A null result becomes ApiException code 10000, so the returned model is
   * never null.
   */
  public static PayTicketRecordInfoModel fromJson(String json) throws ApiException {
    PayTicketRecordInfoModel model = JsonConverter.fromJson(json, PayTicketRecordInfoModel.class);
    if (model == null) throw new ApiException(10000, "model is null");
    return model;
  }

  /**
   * Parses a JSON array. A null list becomes ApiException code 10000, while an empty array yields
   * an empty list.
   */
  public static List<PayTicketRecordInfoModel> fromListJson(String json) throws ApiException {
    List<PayTicketRecordInfoModel> models = JsonConverter.fromJsonList(json, PayTicketRecordInfoModel.class);
    if (models == null) throw new ApiException(10000, "model is null");
    return models;
  }
}
