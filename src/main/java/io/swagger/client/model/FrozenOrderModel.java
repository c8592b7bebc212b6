/*
 * Holds one fare-plan application record as it travels to and from the service, with each field
 * tied to a JSON key through Gson's SerializedName. Callers build an instance with fromJson or
 * fromListJson, read or change it through the plain accessors, and turn it back into JSON with
 * toJson. toString gives a field-by-field text dump. No field is validated or derived from
 * another, so the getters return whatever the JSON held.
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
* 票制申请模型
*/
@ApiModel(description = "票制申请模型")
public class FrozenOrderModel implements Serializable {
  /**
   * Every field is a boxed type set to null, so a key missing from the JSON leaves the getter
   * returning null rather than 0 or an empty string; callers must check for null before unboxing.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("tradeno")
  private String tradeno = null;
  @SerializedName("outtradeno")
  private String outtradeno = null;
  /**
   * Money is a whole number of fen: a JSON value of 150 reads back as 150, meaning 1.50 yuan, and
   * nothing here converts or rounds it.
   */
  @SerializedName("amount")
  private Integer amount = null;
  @SerializedName("oriprice")
  private Integer oriprice = null;
  @SerializedName("netcode")
  private String netcode = null;
  @SerializedName("industry")
  private String industry = null;
  @SerializedName("tradedesc")
  private String tradedesc = null;
  @SerializedName("extra")
  private String extra = null;
  @SerializedName("remark")
  private String remark = null;
  /**
   * Timestamps stay as raw strings; nothing here parses them or checks their format, so comparing
   * two of them needs parsing first.
   */
  @SerializedName("tradetime")
  private String tradetime = null;
  @SerializedName("creatat")
  private String creatat = null;

  @ApiModelProperty(value = "记录id")

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }


  @ApiModelProperty(value = "流水号")

  public String getTradeno() {
    return tradeno;
  }

  public void setTradeno(String tradeno) {
    this.tradeno = tradeno;
  }


  @ApiModelProperty(value = "外部流水号")

  public String getOuttradeno() {
    return outtradeno;
  }

  public void setOuttradeno(String outtradeno) {
    this.outtradeno = outtradeno;
  }


  @ApiModelProperty(value = "交易金额 单位,分")

  public Integer getAmount() {
    return amount;
  }

  public void setAmount(Integer amount) {
    this.amount = amount;
  }


  @ApiModelProperty(value = "原价 单位,分")

  public Integer getOriprice() {
    return oriprice;
  }

  public void setOriprice(Integer oriprice) {
    this.oriprice = oriprice;
  }


  @ApiModelProperty(value = "入网机构代码")

  public String getNetcode() {
    return netcode;
  }

  public void setNetcode(String netcode) {
    this.netcode = netcode;
  }


  @ApiModelProperty(value = "入网机构行业代码")

  public String getIndustry() {
    return industry;
  }

  public void setIndustry(String industry) {
    this.industry = industry;
  }


  @ApiModelProperty(value = "描述")

  public String getTradedesc() {
    return tradedesc;
  }

  public void setTradedesc(String tradedesc) {
    this.tradedesc = tradedesc;
  }


  @ApiModelProperty(value = "扩展字段")

  public String getExtra() {
    return extra;
  }

  public void setExtra(String extra) {
    this.extra = extra;
  }


  @ApiModelProperty(value = "扣费备注")

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }


  @ApiModelProperty(value = "交易时间")

  public String getTradetime() {
    return tradetime;
  }

  public void setTradetime(String tradetime) {
    this.tradetime = tradetime;
  }


  @ApiModelProperty(value = "创建时间")

  public String getCreatat() {
    return creatat;
  }

  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }


  /**
   * Builds a multi-line dump with one "name: value" line per field in declaration order; null
   * fields print as the text null, so a fresh object shows all twelve lines as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FrozenOrderModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  tradeno: ").append(tradeno).append("\n");
    sb.append("  outtradeno: ").append(outtradeno).append("\n");
    sb.append("  amount: ").append(amount).append("\n");
    sb.append("  oriprice: ").append(oriprice).append("\n");
    sb.append("  netcode: ").append(netcode).append("\n");
    sb.append("  industry: ").append(industry).append("\n");
    sb.append("  tradedesc: ").append(tradedesc).append("\n");
    sb.append("  extra: ").append(extra).append("\n");
    sb.append("  remark: ").append(remark).append("\n");
    sb.append("  tradetime: ").append(tradetime).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string.
   *
   * @return a JSON string for this object
   */
  public String toJson() {
    // Hands the work to JsonUtil, so the key names come from the SerializedName annotations rather
    // than the Java field names.
    return JsonUtil.toJson(this);
  }

  /**
   * Convert the a JSON string into Object.
   *
   * @return FrozenOrderModel
   */
  public static FrozenOrderModel fromJson(String jsonData) throws ApiException{
    
    // JsonUtil's result is checked so that callers never receive a null model; a null result
    // becomes an ApiException with code 10000 instead.
    FrozenOrderModel obj = JsonUtil.fromJson(jsonData, FrozenOrderModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }

  /**
   * Convert the a JSON string into a list of objects.
   *
   * @return list of FrozenOrderModel
   */
  public static List<FrozenOrderModel> fromListJson(String jsonData) throws ApiException{
    
    // The cast is unchecked, so the element type depends on JsonUtil building FrozenOrderModel
    // items from the class passed in. A null list becomes the same ApiException as in fromJson,
    // while an empty list is returned unchanged.
    List<FrozenOrderModel> obj = (List<FrozenOrderModel>) JsonUtil.fromListJson(jsonData, FrozenOrderModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }
}
