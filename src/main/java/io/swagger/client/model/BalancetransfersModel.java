/*
 * Represents a balance withdrawal order: id, merchant order id, pay channel, amount, user openid,
 * account, payee name, status, withdrawal time, company logo and name, and the amount credited. It
 * is a Gson-mapped bean whose setters store values unchecked. Parsing goes through fromJson or
 * fromListJson, which call JsonUtil and throw ApiException 10000 on a null result. toJson and
 * toString give the JSON and debug forms of the same fields.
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
 * 余额提现模型
 */
@ApiModel(description = "余额提现模型")
public class BalancetransfersModel implements Serializable {
  
  /**
   * Every field is a boxed type initialised to null, and Gson fills it from the JSON key named in
   * SerializedName. A key the response omits leaves the field null.
   */
  @SerializedName("id")
  private Integer id = null;
  
  @SerializedName("orderid")
  private String orderid = null;
  
  /**
   * The withdrawal method is called paychannel here, while BalanceTransfersInfoModel uses payname
   * for its "提现方式" field, so JSON for one model does not fill that field in the other.
   */
  @SerializedName("paychannel")
  private String paychannel = null;
  
  /**
   * money and trademoney are stored separately, and no method derives or compares them.
   */
  @SerializedName("money")
  private Integer money = null;
  
  @SerializedName("openid")
  private String openid = null;
  
  @SerializedName("account")
  private String account = null;
  
  @SerializedName("reusername")
  private String reusername = null;
  
  /**
   * Raw status code: 1, 2 and 3 are the documented values, but any integer is stored unchanged.
   */
  @SerializedName("status")
  private Integer status = null;
  
  /**
   * A string timestamp, not parsed or validated here.
   */
  @SerializedName("transfersat")
  private String transfersat = null;
  
  @SerializedName("logo")
  private String logo = null;
  
  @SerializedName("cname")
  private String cname = null;
  
  @SerializedName("trademoney")
  private Integer trademoney = null;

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
   * 提现方式
   **/
  @ApiModelProperty(value = "提现方式")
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
  public Integer getMoney() {
      return money;
  }
  public void setMoney(Integer money) {
      this.money = money;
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
  public String getReusername() {
      return reusername;
  }
  public void setReusername(String reusername) {
      this.reusername = reusername;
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
   * 提现时间
   **/
  @ApiModelProperty(value = "提现时间")
  public String getTransfersat() {
      return transfersat;
  }
  public void setTransfersat(String transfersat) {
      this.transfersat = transfersat;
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
   * 实际到账
   **/
  @ApiModelProperty(value = "实际到账")
  public Integer getTrademoney() {
      return trademoney;
  }
  public void setTrademoney(Integer trademoney) {
      this.trademoney = trademoney;
  }


  /**
   * Dumps all twelve fields in declaration order, one per indented line, with nulls shown as
   * "null". openid and account appear in full.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BalancetransfersModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  orderid: ").append(orderid).append("\n");
    sb.append("  paychannel: ").append(paychannel).append("\n");
    sb.append("  money: ").append(money).append("\n");
    sb.append("  openid: ").append(openid).append("\n");
    sb.append("  account: ").append(account).append("\n");
    sb.append("  reusername: ").append(reusername).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  transfersat: ").append(transfersat).append("\n");
    sb.append("  logo: ").append(logo).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  trademoney: ").append(trademoney).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
  
  /**
   * Key names in the output follow the SerializedName annotations, not the Java field names.
   */
  public String toJson() {
      return JsonUtil.toJson(this);
  }

  /**
   * JsonUtil does the parsing, and a null result is turned into ApiException 10000. Callers
   * therefore handle an exception rather than a null model.
   */
  public static BalancetransfersModel fromJson(String jsonString) throws ApiException {
      BalancetransfersModel result = JsonUtil.fromJson(jsonString, BalancetransfersModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

  /**
   * Parses a JSON array of orders. A null list throws the same ApiException 10000, while an empty
   * array passes through as an empty list.
   */
  public static List<BalancetransfersModel> fromListJson(String jsonString) throws ApiException {
      List<BalancetransfersModel> result = JsonUtil.fromJsonList(jsonString, BalancetransfersModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

}
