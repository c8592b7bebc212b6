/*
 * Carries four integer amounts for an account (main balance, pre-authorized total,
 * withdrawal-frozen total and gift-account balance) as a JSON-mapped value object. toJson and the
 * two static parsers go through JsonUtil, and the parsers reject a null result with ApiException
 * code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "余额信息模型")
public class BalanceModel implements Serializable
{

  /**
   * All four amounts are separate boxed Integers, and the class neither sums them nor checks one
   * against another, so any combined figure has to be derived by the caller.
   */
  @SerializedName("balance")
  private Integer balance = null;
  @SerializedName("frozenamount")
  private Integer frozenamount = null;
  @SerializedName("transfersamount")
  private Integer transfersamount = null;
  @SerializedName("givenbalance")
  private Integer givenbalance = null;

  @ApiModelProperty(value = "用户余额")
  public Integer getBalance() {
    return balance;
  }
  public void setBalance(Integer balance) {
    this.balance = balance;
  }

  @ApiModelProperty(value = "预授权总金额")
  public Integer getFrozenamount() {
    return frozenamount;
  }
  public void setFrozenamount(Integer frozenamount) {
    this.frozenamount = frozenamount;
  }

  @ApiModelProperty(value = "提现冻结总金额")
  public Integer getTransfersamount() {
    return transfersamount;
  }
  public void setTransfersamount(Integer transfersamount) {
    this.transfersamount = transfersamount;
  }

  @ApiModelProperty(value = "赠送账户余额")
  public Integer getGivenbalance() {
    return givenbalance;
  }
  public void setGivenbalance(Integer givenbalance) {
    this.givenbalance = givenbalance;
  }


  /**
   * Fields print in declaration order, one per line, with a null amount shown as null rather than
   * 0.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BalanceModel {\n");

    sb.append("  balance: ").append(balance).append("\n");
    sb.append("  frozenamount: ").append(frozenamount).append("\n");
    sb.append("  transfersamount: ").append(transfersamount).append("\n");
    sb.append("  givenbalance: ").append(givenbalance).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  public static BalanceModel fromJson(String json) throws ApiException {
    BalanceModel obj = JsonUtil.fromJson(json, BalanceModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }

  /**
   * Only a null list is rejected; an empty list returned by JsonUtil passes through unchanged.
   */
  public static List<BalanceModel> fromListJson(String json) throws ApiException {
    List<BalanceModel> obj = JsonUtil.fromListJson(json, BalanceModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }
}
