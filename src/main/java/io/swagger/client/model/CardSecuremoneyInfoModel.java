/*
 * Plain JSON data holder for a transaction record of twelve nullable fields, each keyed by
 * @SerializedName, with plain accessors, a debug toString, and conversion through the shared
 * JsonUtil. Amounts are boxed Integers, and the validity and time values are kept as strings, so
 * nothing here parses, checks or computes them. fromJson and fromListJson never return null; a
 * null result from JsonUtil becomes ApiException code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "特殊卡保险费记录详情模型")
public class CardSecuremoneyInfoModel implements Serializable {
	
	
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
   * money and securemoney are boxed Integers with null defaults, so an absent amount reads as null
   * rather than 0. Callers must check before unboxing, or a NullPointerException follows.
   */
  @SerializedName("money")
  private Integer money = null;
  /**
   * isplus is not restricted to 0 or 1 here; any Integer, or null, is accepted and passed through
   * unchanged.
   */
  @SerializedName("isplus")
  private Integer isplus = null;
  @SerializedName("maincardname")
  private String maincardname = null;
  /**
   * afterat and creatat are plain strings with no date parsing, so their format is whatever the
   * JSON source sends.
   */
  @SerializedName("afterat")
  private String afterat = null;
  @SerializedName("securemoney")
  private Integer securemoney = null;
  @SerializedName("securecompany")
  private String securecompany = null;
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
   * 卡种名称
   */
  @ApiModelProperty(value = "卡种名称")
  public String getMaincardname() {
    return maincardname;
  }
  public void setMaincardname(String maincardname) {
    this.maincardname = maincardname;
  }

   /**
   * 特殊卡有效期
   */
  @ApiModelProperty(value = "特殊卡有效期")
  public String getAfterat() {
    return afterat;
  }
  public void setAfterat(String afterat) {
    this.afterat = afterat;
  }

   /**
   * 保险费
   */
  @ApiModelProperty(value = "保险费")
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
   * Lists all twelve fields in declaration order and writes null ones as the text null. A field
   * added to the class must also be added here by hand, or it will not show up in the output.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CardSecuremoneyInfoModel {\n");
    
    sb.append("  refundno: ").append(refundno).append("\n");
    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  logo: ").append(logo).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  payname: ").append(payname).append("\n");
    sb.append("  money: ").append(money).append("\n");
    sb.append("  isplus: ").append(isplus).append("\n");
    sb.append("  maincardname: ").append(maincardname).append("\n");
    sb.append("  afterat: ").append(afterat).append("\n");
    sb.append("  securemoney: ").append(securemoney).append("\n");
    sb.append("  securecompany: ").append(securecompany).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * 
   * @param json JSON形式字符串
   * @return CardSecuremoneyInfoModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static CardSecuremoneyInfoModel fromJson(String json) throws ApiException {
	  // Any null returned by JsonUtil.deserialize is reported as ApiException 10000, so a caller
	  // gets either a usable object or an exception.
	  CardSecuremoneyInfoModel instance = (CardSecuremoneyInfoModel) JsonUtil.deserialize(json, CardSecuremoneyInfoModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
  /**
   * 
   * @param json JSON形式字符串
   * @return CardSecuremoneyInfoModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static List<CardSecuremoneyInfoModel> fromListJson(String json) throws ApiException {
	  // The list cast is unchecked. An empty list passes the null check and is returned unchanged.
	  List<CardSecuremoneyInfoModel> instance = (List<CardSecuremoneyInfoModel>) JsonUtil.deserializeToList(json, CardSecuremoneyInfoModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
}
