/*
 * Carries the details of one balance withdrawal record: refund and merchant order numbers, company
 * logo and name, withdrawal method, amounts, status, account, payee name, change direction and
 * time. It is a Gson-mapped bean with plain getters and setters and no checks on the values it
 * stores. fromJson and fromListJson parse through JsonUtil and throw ApiException 10000 when the
 * result is null. toJson serializes through the same helper, and toString gives a line-per-field
 * dump for logs.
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
 * 余额提现详情模型
 */
@ApiModel(description = "余额提现详情模型")
public class BalanceTransfersInfoModel implements Serializable {
  
  /**
   * Each field maps to the JSON key in its SerializedName and stays null when that key is missing,
   * so every getter can return null.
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
   * money, trademoney and poundage are independent boxed Integers. Nothing here computes one from
   * the others or checks that they agree.
   */
  @SerializedName("money")
  private Integer money = null;
  
  @SerializedName("trademoney")
  private Integer trademoney = null;
  
  @SerializedName("poundage")
  private Integer poundage = null;
  
  /**
   * Stored as a raw code with no enum or range check, so a value other than 1, 2 or 3 is kept as
   * received.
   */
  @SerializedName("status")
  private Integer status = null;
  
  @SerializedName("account")
  private String account = null;
  
  @SerializedName("reusername")
  private String reusername = null;
  
  /**
   * Direction flag kept as a raw Integer; 0 and 1 are the documented values, and nothing rejects
   * others.
   */
  @SerializedName("isplus")
  private Integer isplus = null;
  
  /**
   * Kept as the JSON string with no date parsing, so its format is whatever the server sends.
   */
  @SerializedName("creatat")
  private String creatat = null;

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
   * 提现方式
   **/
  @ApiModelProperty(value = "提现方式")
  public String getPayname() {
      return payname;
  }
  public void setPayname(String payname) {
      this.payname = payname;
  }

  /**
   * 提现金额
   **/
  @ApiModelProperty(value = "提现金额")
  public Integer getMoney() {
      return money;
  }
  public void setMoney(Integer money) {
      this.money = money;
  }

  /**
   * 实际到帐
   **/
  @ApiModelProperty(value = "实际到帐")
  public Integer getTrademoney() {
      return trademoney;
  }
  public void setTrademoney(Integer trademoney) {
      this.trademoney = trademoney;
  }

  /**
   * 手续费
   **/
  @ApiModelProperty(value = "手续费")
  public Integer getPoundage() {
      return poundage;
  }
  public void setPoundage(Integer poundage) {
      this.poundage = poundage;
  }

  /**
   * 状态 1处理中 2提现成功 3提现失败
   **/
  @ApiModelProperty(value = "状态 1处理中 2提现成功 3提现失败")
  public Integer getStatus() {
      return status;
  }
  public void setStatus(Integer status) {
      this.status = status;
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
  public String getReusername() {
      return reusername;
  }
  public void setReusername(String reusername) {
      this.reusername = reusername;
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
   * Lists all thirteen fields in declaration order, one per line; null fields appear as "null".
   * The output includes account and payee name as they are stored.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BalanceTransfersInfoModel {\n");
    
    sb.append("  refundno: ").append(refundno).append("\n");
    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  logo: ").append(logo).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  payname: ").append(payname).append("\n");
    sb.append("  money: ").append(money).append("\n");
    sb.append("  trademoney: ").append(trademoney).append("\n");
    sb.append("  poundage: ").append(poundage).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  account: ").append(account).append("\n");
    sb.append("  reusername: ").append(reusername).append("\n");
    sb.append("  isplus: ").append(isplus).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
  
  /**
   * Serialization is left to JsonUtil, so the key names come from the SerializedName annotations
   * above.
   */
  public String toJson() {
      return JsonUtil.toJson(this);
  }

  /**
   * Parses one object through JsonUtil. A null result raises ApiException with code 10000 and the
   * message "model is null", so the caller gets either a model or an exception.
   */
  public static BalanceTransfersInfoModel fromJson(String jsonString) throws ApiException {
      BalanceTransfersInfoModel result = JsonUtil.fromJson(jsonString, BalanceTransfersInfoModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

  /**
   * List variant of fromJson. Only a null list triggers the exception, and an empty JSON array
   * returns an empty list.
   */
  public static List<BalanceTransfersInfoModel> fromListJson(String jsonString) throws ApiException {
      List<BalanceTransfersInfoModel> result = JsonUtil.fromJsonList(jsonString, BalanceTransfersInfoModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

}
