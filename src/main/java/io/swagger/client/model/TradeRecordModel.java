/*
 * Carries one balance-change record, such as a top-up, ride charge, withdrawal or refund, as
 * thirteen fields that all start as null and map to JSON keys through @SerializedName. Money
 * values are plain Integers stored as received, and timestamps stay raw strings. fromJson and
 * fromListJson build instances through JsonUtil and throw ApiException with code 10000 when it
 * yields null. toJson goes the other way, and toString lists every field for display. The class
 * performs no arithmetic or validation, so any consistency between amounts is left to whoever
 * produced the data.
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
public class TradeRecordModel implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  
  @SerializedName("tradeno")
  private String tradeno = null;
  
  @SerializedName("outtradeno")
  private String outtradeno = null;
  
  /**
   * amount, oriprice and afterbalance are independent Integers; nothing here checks, for example,
   * that afterbalance follows from a prior balance plus or minus amount, so inconsistent values
   * are kept as given.
   */
  @SerializedName("amount")
  private Integer amount = null;
  
  @SerializedName("oriprice")
  private Integer oriprice = null;
  
  @SerializedName("afterbalance")
  private Integer afterbalance = null;
  
  /**
   * The direction of the change lives in isplus rather than in the sign of amount, and nothing
   * links the two, so a reader must check isplus to know whether amount was added or taken.
   */
  @SerializedName("isplus")
  private Integer isplus = null;
  
  /**
   * A bare Integer, not an enum, so a code outside the documented list still deserializes without
   * error and must be handled by the caller.
   */
  @SerializedName("tradetype")
  private Integer tradetype = null;
  
  @SerializedName("productdesc")
  private String productdesc = null;
  
  /**
   * An opaque string; if the server puts nested JSON here, it stays unparsed text.
   */
  @SerializedName("extra")
  private String extra = null;
  
  @SerializedName("remark")
  private String remark = null;
  
  /**
   * creatat and rideat are both kept as raw strings with no parsing; either may be null when the
   * server omits it, e.g. a recharge record with no ride.
   */
  @SerializedName("creatat")
  private String creatat = null;
  
  @SerializedName("rideat")
  private String rideat = null;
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
   * 流水号
   **/
  @ApiModelProperty(value = "流水号")
  public String getTradeno() {
    return tradeno;
  }
  public void setTradeno(String tradeno) {
    this.tradeno = tradeno;
  }

 /**
   * 外部流水号
   **/
  @ApiModelProperty(value = "外部流水号")
  public String getOuttradeno() {
    return outtradeno;
  }
  public void setOuttradeno(String outtradeno) {
    this.outtradeno = outtradeno;
  }

 /**
   * 交易金额
   **/
  @ApiModelProperty(value = "交易金额")
  public Integer getAmount() {
    return amount;
  }
  public void setAmount(Integer amount) {
    this.amount = amount;
  }

 /**
   * 原价
   **/
  @ApiModelProperty(value = "原价")
  public Integer getOriprice() {
    return oriprice;
  }
  public void setOriprice(Integer oriprice) {
    this.oriprice = oriprice;
  }

 /**
   * 交易后金额
   **/
  @ApiModelProperty(value = "交易后金额")
  public Integer getAfterbalance() {
    return afterbalance;
  }
  public void setAfterbalance(Integer afterbalance) {
    this.afterbalance = afterbalance;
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
   * 交易类型 1余额充值 2乘车消费 3余额提现  4退款
   **/
  @ApiModelProperty(value = "交易类型 1余额充值 2乘车消费 3余额提现  4退款")
  public Integer getTradetype() {
    return tradetype;
  }
  public void setTradetype(Integer tradetype) {
    this.tradetype = tradetype;
  }

 /**
   * 商品描述
   **/
  @ApiModelProperty(value = "商品描述")
  public String getProductdesc() {
    return productdesc;
  }
  public void setProductdesc(String productdesc) {
    this.productdesc = productdesc;
  }

 /**
   * 扩展字段
   **/
  @ApiModelProperty(value = "扩展字段")
  public String getExtra() {
    return extra;
  }
  public void setExtra(String extra) {
    this.extra = extra;
  }

 /**
   * 备注
   **/
  @ApiModelProperty(value = "备注")
  public String getRemark() {
    return remark;
  }
  public void setRemark(String remark) {
    this.remark = remark;
  }

 /**
   * 完成时间
   **/
  @ApiModelProperty(value = "完成时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }

 /**
   * 乘车时间
   **/
  @ApiModelProperty(value = "乘车时间")
  public String getRideat() {
    return rideat;
  }
  public void setRideat(String rideat) {
    this.rideat = rideat;
  }



  /**
   * Prints one indented line per field in declaration order, with unset values shown as null, e.g.
   * "  rideat: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TradeRecordModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  tradeno: ").append(tradeno).append("\n");
    sb.append("  outtradeno: ").append(outtradeno).append("\n");
    sb.append("  amount: ").append(amount).append("\n");
    sb.append("  oriprice: ").append(oriprice).append("\n");
    sb.append("  afterbalance: ").append(afterbalance).append("\n");
    sb.append("  isplus: ").append(isplus).append("\n");
    sb.append("  tradetype: ").append(tradetype).append("\n");
    sb.append("  productdesc: ").append(productdesc).append("\n");
    sb.append("  extra: ").append(extra).append("\n");
    sb.append("  remark: ").append(remark).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("  rideat: ").append(rideat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
     return JsonUtil.toJson(this);
  }

  /**
   * Example: {"id":7,"amount":500,"isplus":0} gives id 7, amount 500 and isplus 0, with the other
   * ten fields null. A null result from JsonUtil becomes ApiException 10000 rather than a null
   * return.
   */
  public static TradeRecordModel fromJson(String json)  throws ApiException {
    TradeRecordModel result = (TradeRecordModel) JsonUtil.fromJson(json, TradeRecordModel.class);
    if (result == null) {
      throw new ApiException(10000, "model is null");
    }
    
    return result;
  }

  /**
   * Parses a JSON array into a list of records and applies the same null check as fromJson.
   */
  public static List<TradeRecordModel> fromListJson(String json)  throws ApiException {
    List<TradeRecordModel> result = (List<TradeRecordModel>) JsonUtil.fromJsonList(json, TradeRecordModel.class);
    if (result == null) {
      throw new ApiException(10000, "model is null");
    }
    return result;
  }

}
