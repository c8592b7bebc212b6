/*
 * Describes one withdrawal request and its outcome as twenty-two fields that all start as null and
 * map to JSON keys through @SerializedName. These cover who is paid, the requested amount, the
 * amount actually paid and the fee, a processing status, and several raw timestamp strings.
 * fromJson and fromListJson build instances through JsonUtil and convert a null result into
 * ApiException with code 10000. toJson serializes the same way, and toString prints every field.
 * No field is derived from another, and no status transition is enforced, so all bookkeeping rules
 * live outside this class.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "提现申请模型")
public class TransfersRecordModel implements Serializable {
  
  @SerializedName("id")
  private Integer id = null;
  
  @SerializedName("uno")
  private String uno = null;
  
  @SerializedName("tradeno")
  private String tradeno = null;
  
  @SerializedName("thirdorder")
  private String thirdorder = null;
  
  @SerializedName("paychannel")
  private String paychannel = null;
  
  /**
   * amount, tradeamount and poundage are stored independently; the class never checks that
   * tradeamount plus poundage equals amount. For example, 1000, 990 and 10 are kept as given, and
   * so would 1000, 990 and 0 be.
   */
  @SerializedName("amount")
  private Integer amount = null;
  
  @SerializedName("tradeamount")
  private Integer tradeamount = null;
  
  @SerializedName("poundage")
  private Integer poundage = null;
  
  /**
   * openid, account and realname together identify the payee; all three are free strings with no
   * format check.
   */
  @SerializedName("openid")
  private String openid = null;
  
  @SerializedName("account")
  private String account = null;
  
  @SerializedName("realname")
  private String realname = null;
  
  /**
   * status is a bare Integer, so values outside the documented 1 to 3 still deserialize; null
   * means the key was absent, and unboxing it then throws NullPointerException.
   */
  @SerializedName("status")
  private Integer status = null;
  
  @SerializedName("extra")
  private String extra = null;
  
  /**
   * transferat, paymentat, completeat and handat are raw strings; nothing here parses them or
   * enforces their order, and any of them may be null while the request is still open.
   */
  @SerializedName("transferat")
  private String transferat = null;
  
  @SerializedName("paymentat")
  private String paymentat = null;
  
  @SerializedName("completeat")
  private String completeat = null;
  
  /**
   * istransfers is stored apart from status, and nothing keeps the two consistent, so callers must
   * read both.
   */
  @SerializedName("istransfers")
  private Integer istransfers = null;
  
  /**
   * Integer ID of whoever handled the request, filled only when the server sends the "opetator"
   * key; otherwise null.
   */
  @SerializedName("opetator")
  private Integer opetator = null;
  
  @SerializedName("handat")
  private String handat = null;
  
  /**
   * errcode is a String rather than a number, so codes containing letters or leading zeros survive
   * unchanged; errcode and errcodedes are expected to be null unless the withdrawal failed.
   */
  @SerializedName("errcode")
  private String errcode = null;
  
  @SerializedName("errcodedes")
  private String errcodedes = null;
  
  @SerializedName("remark")
  private String remark = null;
 /**
   * 记录ID
   **/
  @ApiModelProperty(value = "记录ID")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

 /**
   * 用户no
   **/
  @ApiModelProperty(value = "用户no")
  public String getUno() {
    return uno;
  }
  public void setUno(String uno) {
    this.uno = uno;
  }

 /**
   * 交易流水号
   **/
  @ApiModelProperty(value = "交易流水号")
  public String getTradeno() {
    return tradeno;
  }
  public void setTradeno(String tradeno) {
    this.tradeno = tradeno;
  }

 /**
   * 第三方订单号
   **/
  @ApiModelProperty(value = "第三方订单号")
  public String getThirdorder() {
    return thirdorder;
  }
  public void setThirdorder(String thirdorder) {
    this.thirdorder = thirdorder;
  }

 /**
   * 支付渠道
   **/
  @ApiModelProperty(value = "支付渠道")
  public String getPaychannel() {
    return paychannel;
  }
  public void setPaychannel(String paychannel) {
    this.paychannel = paychannel;
  }

 /**
   * 提现金额
   **/
  @ApiModelProperty(value = "提现金额")
  public Integer getAmount() {
    return amount;
  }
  public void setAmount(Integer amount) {
    this.amount = amount;
  }

 /**
   * 实际到帐金额
   **/
  @ApiModelProperty(value = "实际到帐金额")
  public Integer getTradeamount() {
    return tradeamount;
  }
  public void setTradeamount(Integer tradeamount) {
    this.tradeamount = tradeamount;
  }

 /**
   * 提现手续费
   **/
  @ApiModelProperty(value = "提现手续费")
  public Integer getPoundage() {
    return poundage;
  }
  public void setPoundage(Integer poundage) {
    this.poundage = poundage;
  }

 /**
   * 用户openid
   **/
  @ApiModelProperty(value = "用户openid")
  public String getOpenid() {
    return openid;
  }
  public void setOpenid(String openid) {
    this.openid = openid;
  }

 /**
   * 提现账户
   **/
  @ApiModelProperty(value = "提现账户")
  public String getAccount() {
    return account;
  }
  public void setAccount(String account) {
    this.account = account;
  }

 /**
   * 收款用户真实姓名
   **/
  @ApiModelProperty(value = "收款用户真实姓名")
  public String getRealname() {
    return realname;
  }
  public void setRealname(String realname) {
    this.realname = realname;
  }

 /**
   * 订单状态(1 处理中 2提现成功 3提现失败)
   **/
  @ApiModelProperty(value = "订单状态(1 处理中 2提现成功 3提现失败)")
  public Integer getStatus() {
    return status;
  }
  public void setStatus(Integer status) {
    this.status = status;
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
   * 提现时间
   **/
  @ApiModelProperty(value = "提现时间")
  public String getTransferat() {
    return transferat;
  }
  public void setTransferat(String transferat) {
    this.transferat = transferat;
  }

 /**
   * 到帐时间
   **/
  @ApiModelProperty(value = "到帐时间")
  public String getPaymentat() {
    return paymentat;
  }
  public void setPaymentat(String paymentat) {
    this.paymentat = paymentat;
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

 /**
   * 是否可提现（0 否 1 是）
   **/
  @ApiModelProperty(value = "是否可提现（0 否 1 是）")
  public Integer getIstransfers() {
    return istransfers;
  }
  public void setIstransfers(Integer istransfers) {
    this.istransfers = istransfers;
  }

 /**
   * 操作员ID
   **/
  @ApiModelProperty(value = "操作员ID")
  public Integer getOpetator() {
    return opetator;
  }
  public void setOpetator(Integer opetator) {
    this.opetator = opetator;
  }

 /**
   * 处理时间
   **/
  @ApiModelProperty(value = "处理时间")
  public String getHandat() {
    return handat;
  }
  public void setHandat(String handat) {
    this.handat = handat;
  }

 /**
   * 失败错误码
   **/
  @ApiModelProperty(value = "失败错误码")
  public String getErrcode() {
    return errcode;
  }
  public void setErrcode(String errcode) {
    this.errcode = errcode;
  }

 /**
   * 失败错误码描述
   **/
  @ApiModelProperty(value = "失败错误码描述")
  public String getErrcodedes() {
    return errcodedes;
  }
  public void setErrcodedes(String errcodedes) {
    this.errcodedes = errcodedes;
  }

 /**
   * 审核备注
   **/
  @ApiModelProperty(value = "审核备注")
  public String getRemark() {
    return remark;
  }
  public void setRemark(String remark) {
    this.remark = remark;
  }



  /**
   * Lists every field, including realname, account and openid, in plain text, so logging this
   * output also writes those values.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class TransfersRecordModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  uno: ").append(uno).append("\n");
    sb.append("  tradeno: ").append(tradeno).append("\n");
    sb.append("  thirdorder: ").append(thirdorder).append("\n");
    sb.append("  paychannel: ").append(paychannel).append("\n");
    sb.append("  amount: ").append(amount).append("\n");
    sb.append("  tradeamount: ").append(tradeamount).append("\n");
    sb.append("  poundage: ").append(poundage).append("\n");
    sb.append("  openid: ").append(openid).append("\n");
    sb.append("  account: ").append(account).append("\n");
    sb.append("  realname: ").append(realname).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  extra: ").append(extra).append("\n");
    sb.append("  transferat: ").append(transferat).append("\n");
    sb.append("  paymentat: ").append(paymentat).append("\n");
    sb.append("  completeat: ").append(completeat).append("\n");
    sb.append("  istransfers: ").append(istransfers).append("\n");
    sb.append("  opetator: ").append(opetator).append("\n");
    sb.append("  handat: ").append(handat).append("\n");
    sb.append("  errcode: ").append(errcode).append("\n");
    sb.append("  errcodedes: ").append(errcodedes).append("\n");
    sb.append("  remark: ").append(remark).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
     return JsonUtil.toJson(this);
  }

  /**
   * Example: {"id":3,"amount":1000,"status":1} yields id 3, amount 1000 and status 1, with the
   * other nineteen fields null. A null result from JsonUtil is reported as ApiException 10000
   * instead of being returned.
   */
  public static TransfersRecordModel fromJson(String json)  throws ApiException {
    TransfersRecordModel result = (TransfersRecordModel) JsonUtil.fromJson(json, TransfersRecordModel.class);
    if (result == null) {
      throw new ApiException(10000, "model is null");
    }
    
    return result;
  }

  /**
   * Array form of fromJson, returning one model per element of the JSON array; a null list from
   * JsonUtil raises the same ApiException.
   */
  public static List<TransfersRecordModel> fromListJson(String json)  throws ApiException {
    List<TransfersRecordModel> result = (List<TransfersRecordModel>) JsonUtil.fromJsonList(json, TransfersRecordModel.class);
    if (result == null) {
      throw new ApiException(10000, "model is null");
    }
    return result;
  }

}
