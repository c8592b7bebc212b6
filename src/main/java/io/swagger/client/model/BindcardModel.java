/*
 * Describes one card bound to a user: card number, fare-scheme id and name, card type, wallet
 * balance, real-name flag, annual-check deadline, status, issuing channel and binding time. Every
 * field is a nullable boxed value or String that Gson fills from the JSON key named in
 * @SerializedName. Coded values (type, status, channel and the real-name flag) stay raw integers
 * whose meanings appear only in the @ApiModelProperty texts, so callers must compare the numbers
 * themselves. JSON conversion goes through JsonUtil, and the parsers throw ApiException code 10000
 * on a null result.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "用户绑定卡记录模型")
public class BindcardModel implements Serializable
{

  @SerializedName("id")
  private Integer id = null;
  /**
   * The card number is a String, so leading zeros are kept, which would not happen if it were
   * stored as a number.
   */
  @SerializedName("cardno")
  private String cardno = null;
  @SerializedName("mainid")
  private Integer mainid = null;
  @SerializedName("cardname")
  private String cardname = null;
  /**
   * Takes the codes 0 to 9 listed in the annotation below; there is no enum or range check, so an
   * unlisted value is stored exactly as received.
   */
  @SerializedName("cardtype")
  private Integer cardtype = null;
  /**
   * Amount is in fen per the annotation, so a value of 1050 means 10.50 yuan.
   */
  @SerializedName("balance")
  private Integer balance = null;
  /**
   * 0 means not real-name and 1 means real-name; the field is null when the key is missing.
   */
  @SerializedName("isrealcard")
  private Integer isrealcard = null;
  /**
   * The deadline is kept as an unparsed String, so comparing deadlines requires the caller to
   * parse it in whatever format the JSON uses.
   */
  @SerializedName("checkat")
  private String checkat = null;
  /**
   * Status codes are 0 normal, 1 returned, 2 reported lost and 3 locked, and nothing here rejects
   * other values.
   */
  @SerializedName("status")
  private Integer status = null;
  /**
   * Channel codes 1 to 3 are listed in the annotation; other values pass through unchecked.
   */
  @SerializedName("channel")
  private Integer channel = null;
  @SerializedName("creatat")
  private String creatat = null;

  @ApiModelProperty(value = "记录ID")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  @ApiModelProperty(value = "IC卡编号")
  public String getCardno() {
    return cardno;
  }
  public void setCardno(String cardno) {
    this.cardno = cardno;
  }

  @ApiModelProperty(value = "票制id")
  public Integer getMainid() {
    return mainid;
  }
  public void setMainid(Integer mainid) {
    this.mainid = mainid;
  }

  @ApiModelProperty(value = "票制名称")
  public String getCardname() {
    return cardname;
  }
  public void setCardname(String cardname) {
    this.cardname = cardname;
  }

  @ApiModelProperty(value = "卡类型（ 0:M1卡1:UIMPASS卡(电信)2:SIMPASS卡(移动)3:普通CPU卡4:市民卡5:建设部发CPU卡6:交通部发CPU卡7:银联卡8:地铁发CPU卡9新M1卡）")
  public Integer getCardtype() {
    return cardtype;
  }
  public void setCardtype(Integer cardtype) {
    this.cardtype = cardtype;
  }

  @ApiModelProperty(value = "电子钱包余额(单位：分)")
  public Integer getBalance() {
    return balance;
  }
  public void setBalance(Integer balance) {
    this.balance = balance;
  }

  @ApiModelProperty(value = "是否实名卡（ 0 否 1是）")
  public Integer getIsrealcard() {
    return isrealcard;
  }
  public void setIsrealcard(Integer isrealcard) {
    this.isrealcard = isrealcard;
  }

  @ApiModelProperty(value = "年审截至日期")
  public String getCheckat() {
    return checkat;
  }
  public void setCheckat(String checkat) {
    this.checkat = checkat;
  }

  @ApiModelProperty(value = "卡状态 （0正常1已退2挂失3锁卡）")
  public Integer getStatus() {
    return status;
  }
  public void setStatus(Integer status) {
    this.status = status;
  }

  @ApiModelProperty(value = "发卡渠道 （1住建部卡2交通部卡3企业密钥卡）")
  public Integer getChannel() {
    return channel;
  }
  public void setChannel(Integer channel) {
    this.channel = channel;
  }

  @ApiModelProperty(value = "绑定时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }


  /**
   * Prints all eleven fields in declaration order; each one is named by hand, so a newly added
   * field must also be added here to appear.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BindcardModel {\n");

    sb.append("  id: ").append(id).append("\n");
    sb.append("  cardno: ").append(cardno).append("\n");
    sb.append("  mainid: ").append(mainid).append("\n");
    sb.append("  cardname: ").append(cardname).append("\n");
    sb.append("  cardtype: ").append(cardtype).append("\n");
    sb.append("  balance: ").append(balance).append("\n");
    sb.append("  isrealcard: ").append(isrealcard).append("\n");
    sb.append("  checkat: ").append(checkat).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  channel: ").append(channel).append("\n");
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

  public static BindcardModel fromJson(String json) throws ApiException {
    BindcardModel obj = JsonUtil.fromJson(json, BindcardModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }

  public static List<BindcardModel> fromListJson(String json) throws ApiException {
    List<BindcardModel> obj = JsonUtil.fromListJson(json, BindcardModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }
}
