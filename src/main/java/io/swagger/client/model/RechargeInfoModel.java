/*
 * Read-only record of one wallet top-up, filled by Gson from the JSON keys named in
 * @SerializedName. It has no setters, so its values come only from deserializing.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * A wallet top-up's detail: amount in fen, pay channel ("alipay", "wxpay", "cmpay", "bcspay"),
 * time and the pay channel's own order number.
 */
@ApiModel(description = "充值详情模型")
public class RechargeInfoModel implements Serializable {

  /**
   * Integer, so a missing amount stays null instead of reading as 0 fen.
   */
  @SerializedName("amount")
  private Integer amount = null;
  @SerializedName("paychannel")
  private String paychannel = null;
  @SerializedName("creatat")
  private String creatat = null;
  @SerializedName("thirdorder")
  private String thirdorder = null;

  public Integer getAmount() {
    return amount;
  }

  public String getPaychannel() {
    return paychannel;
  }

  public String getCreatat() {
    return creatat;
  }

  public String getThirdorder() {
    return thirdorder;
  }
}
