/*
 * Records one annual-check transaction on a card: the order id, check fee, amount due, amount
 * received, change given, operator number, merchant and outlet names, terminal number, new
 * validity date and time of the check. Gson binds each field to its @SerializedName key; toJson
 * and the static parsers delegate to JsonUtil, and the parsers throw ApiException code 10000
 * instead of returning null. Nothing in the class computes or checks one amount from another, so
 * the figures are only as consistent as the JSON supplies.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "IC卡年审记录表模型")
public class CardCheckModel implements Serializable
{

  /**
   * The order id is a String, so long or alphanumeric ids pass through unchanged.
   */
  @SerializedName("orderid")
  private String orderid = null;
  /**
   * Money fields are whole-number Integers, and no unit is stated in this class.
   */
  @SerializedName("checkmoney")
  private Integer checkmoney = null;
  @SerializedName("receivable")
  private Integer receivable = null;
  /**
   * receivable, netreceipts and givechange are stored independently. For example, an amount due of
   * 1000 and an amount received of 1500 pair with change of 500 only if the sender filled it that
   * way, because no code here derives it.
   */
  @SerializedName("netreceipts")
  private Integer netreceipts = null;
  @SerializedName("givechange")
  private Integer givechange = null;
  /**
   * operatorid is an Integer while machno is a String, so the terminal number may carry non-digit
   * characters.
   */
  @SerializedName("operatorid")
  private Integer operatorid = null;
  @SerializedName("businessname")
  private String businessname = null;
  @SerializedName("pointname")
  private String pointname = null;
  @SerializedName("machno")
  private String machno = null;
  /**
   * validat and creatat are unparsed Strings, so ordering or comparing them requires the caller to
   * parse them first.
   */
  @SerializedName("validat")
  private String validat = null;
  @SerializedName("creatat")
  private String creatat = null;

  @ApiModelProperty(value = "订单号")
  public String getOrderid() {
    return orderid;
  }
  public void setOrderid(String orderid) {
    this.orderid = orderid;
  }

  @ApiModelProperty(value = "年审费用")
  public Integer getCheckmoney() {
    return checkmoney;
  }
  public void setCheckmoney(Integer checkmoney) {
    this.checkmoney = checkmoney;
  }

  @ApiModelProperty(value = "应收")
  public Integer getReceivable() {
    return receivable;
  }
  public void setReceivable(Integer receivable) {
    this.receivable = receivable;
  }

  @ApiModelProperty(value = "实收")
  public Integer getNetreceipts() {
    return netreceipts;
  }
  public void setNetreceipts(Integer netreceipts) {
    this.netreceipts = netreceipts;
  }

  @ApiModelProperty(value = "找补")
  public Integer getGivechange() {
    return givechange;
  }
  public void setGivechange(Integer givechange) {
    this.givechange = givechange;
  }

  @ApiModelProperty(value = "操作员编号")
  public Integer getOperatorid() {
    return operatorid;
  }
  public void setOperatorid(Integer operatorid) {
    this.operatorid = operatorid;
  }

  @ApiModelProperty(value = "商户名称")
  public String getBusinessname() {
    return businessname;
  }
  public void setBusinessname(String businessname) {
    this.businessname = businessname;
  }

  @ApiModelProperty(value = "网点名称")
  public String getPointname() {
    return pointname;
  }
  public void setPointname(String pointname) {
    this.pointname = pointname;
  }

  @ApiModelProperty(value = "充值机编号")
  public String getMachno() {
    return machno;
  }
  public void setMachno(String machno) {
    this.machno = machno;
  }

  @ApiModelProperty(value = "年审有效期")
  public String getValidat() {
    return validat;
  }
  public void setValidat(String validat) {
    this.validat = validat;
  }

  @ApiModelProperty(value = "年审时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }


  /**
   * Prints the eleven fields in declaration order; a new field must be added here by hand to show
   * up.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CardCheckModel {\n");

    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  checkmoney: ").append(checkmoney).append("\n");
    sb.append("  receivable: ").append(receivable).append("\n");
    sb.append("  netreceipts: ").append(netreceipts).append("\n");
    sb.append("  givechange: ").append(givechange).append("\n");
    sb.append("  operatorid: ").append(operatorid).append("\n");
    sb.append("  businessname: ").append(businessname).append("\n");
    sb.append("  pointname: ").append(pointname).append("\n");
    sb.append("  machno: ").append(machno).append("\n");
    sb.append("  validat: ").append(validat).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  public static CardCheckModel fromJson(String json) throws ApiException {
    CardCheckModel obj = JsonUtil.fromJson(json, CardCheckModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }

  /**
   * Only a null list is rejected; an empty list from JsonUtil is returned as is.
   */
  public static List<CardCheckModel> fromListJson(String json) throws ApiException {
    List<CardCheckModel> obj = JsonUtil.fromListJson(json, CardCheckModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }
}
