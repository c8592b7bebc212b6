/*
 * Holds one make-up payment order record and converts it to and from JSON. Each field maps to a
 * same-named JSON key through @SerializedName, starts null, and passes through a getter and setter
 * with no checks. fromJson and fromListJson delegate parsing to JsonUtil and throw ApiException
 * 10000 when it yields null. toJson delegates the other way, and toString prints all eight fields.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "补登记录模型")
public class PayorderModel  implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("orderid")
  private String orderid = null;
  @SerializedName("cardno")
  private String cardno = null;
  /**
   * paychannel is free text; the codes in the getter note (wxpay, alipay) are not enforced, so any
   * string or null is stored.
   */
  @SerializedName("paychannel")
  private String paychannel = null;
  /**
   * money is a boxed Integer, so null means absent rather than 0; unboxing it while null throws
   * NullPointerException.
   */
  @SerializedName("money")
  private Integer money = null;
  /**
   * ptype and source are numeric codes documented only in the getter notes; values outside them,
   * such as a source of 3, pass through parsing and the setters unchanged.
   */
  @SerializedName("ptype")
  private Integer ptype = null;
  @SerializedName("source")
  private Integer source = null;
  /**
   * completeat is kept as a raw string with no parsing, so comparisons on it are textual.
   */
  @SerializedName("completeat")
  private String completeat = null;

  
  /**
   * 编号
   **/
  @ApiModelProperty(value = "编号")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  
  /**
   * 订单号
   **/
  @ApiModelProperty(value = "订单号")
  public String getOrderid() {
    return orderid;
  }
  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }

  
  /**
   * 卡编号
   **/
  @ApiModelProperty(value = "卡编号")
  public String getCardno() {
    return cardno;
  }
  public void setCardno(String cardno) {
    this.cardno = cardno;
  }

  
  /**
   * 支付渠道 (wxpay 微信支付 alipay 支付宝)
   **/
  @ApiModelProperty(value = "支付渠道 (wxpay 微信支付 alipay 支付宝)")
  public String getPaychannel() {
    return paychannel;
  }
  public void setPaychannel(String paychannel) {
    this.paychannel = paychannel;
  }

  
  /**
   * 付款金额
   **/
  @ApiModelProperty(value = "付款金额")
  public Integer getMoney() {
    return money;
  }
  public void setMoney(Integer money) {
    this.money = money;
  }

  
  /**
   * 交易类型(1充值余额 )
   **/
  @ApiModelProperty(value = "交易类型(1充值余额 )")
  public Integer getPtype() {
    return ptype;
  }
  public void setPtype(Integer ptype) {
    this.ptype = ptype;
  }

  
  /**
   * 订单来源(1APP充值补登 2POS扫码圈存 )
   **/
  @ApiModelProperty(value = "订单来源(1APP充值补登 2POS扫码圈存 )")
  public Integer getSource() {
    return source;
  }
  public void setSource(Integer source) {
    this.source = source;
  }

  
  /**
   * 完成时间
   **/
  @ApiModelProperty(value = "完成时间")
  public String getCompleteat() {
    return completeat;
  }
  public void setCompleteat(String completeat) {
    this.completeat = completeat;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PayorderModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  cardno: ").append(cardno).append("\n");
    sb.append("  paychannel: ").append(paychannel).append("\n");
    sb.append("  money: ").append(money).append("\n");
    sb.append("  ptype: ").append(ptype).append("\n");
    sb.append("  source: ").append(source).append("\n");
    sb.append("  completeat: ").append(completeat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson()  {
    return JsonUtil.toJson(this);
  }

  /**
   * Returns a non-null model or throws ApiException 10000 when JsonUtil yields null.
   */
  public static PayorderModel fromJson(String json) throws ApiException {
    PayorderModel model = JsonUtil.fromJson(json, PayorderModel.class);
    if (model == null) throw new ApiException(10000, "model is null");
    return model;
  }

  /**
   * Only a null list is rejected; a non-null empty list is returned unchanged.
   */
  public static List<PayorderModel> fromListJson(String json) throws ApiException {
    List<PayorderModel> models = JsonUtil.fromJsonList(json, PayorderModel.class);
    if (models == null) throw new ApiException(10000, "model is null");
    return models;
  }
}
