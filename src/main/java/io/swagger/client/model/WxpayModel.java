/*
 * Carries the data a client needs to start a WeChat Pay payment between JSON and Java: app ID,
 * merchant number, prepay session ID, random string, timestamp, signature, trade number and
 * package value. It follows the same bean pattern as the user model. It has null-initialized
 * String fields with plain getters and setters and a one-line-per-field toString. toJson, fromJson
 * and fromListJson use JsonUtil, and each factory turns a null parse result into an ApiException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description="微信支付模型")
public class WxpayModel  implements Serializable {
  
  
  /**
   * Every value, timestamp included, is a String, so numbers arrive and leave as text with no
   * parsing or format check here.
   */
  @SerializedName("appid")
    private String appid = null;
    
    
      @SerializedName("partnerid")
    private String partnerid = null;
    
    
      @SerializedName("prepayid")
    private String prepayid = null;
    
    
      @SerializedName("noncestr")
    private String noncestr = null;
    
    
      @SerializedName("timestamp")
    private String timestamp = null;
    
    
      /**
       * The signature is stored as given; nothing in this class computes it or checks it against
       * the other fields.
       */
      @SerializedName("sign")
    private String sign = null;
    
    
      @SerializedName("tradeno")
    private String tradeno = null;
    
    
      @SerializedName("package")
    private String _package = null;
  

  
  /**
   * 应用ID
   **/
  @ApiModelProperty(value = "应用ID")
  public String getAppid() {
    return appid;
  }
  public void setAppid(String appid) {
    this.appid = appid;
  }
  
  
  
  /**
   * 商户号
   **/
  @ApiModelProperty(value = "商户号")
  public String getPartnerid() {
    return partnerid;
  }
  public void setPartnerid(String partnerid) {
    this.partnerid = partnerid;
  }
  
  
  
  /**
   * 预支付交易会话ID
   **/
  @ApiModelProperty(value = "预支付交易会话ID")
  public String getPrepayid() {
    return prepayid;
  }
  public void setPrepayid(String prepayid) {
    this.prepayid = prepayid;
  }
  
  
  
  /**
   * 随机字符串
   **/
  @ApiModelProperty(value = "随机字符串")
  public String getNoncestr() {
    return noncestr;
  }
  public void setNoncestr(String noncestr) {
    this.noncestr = noncestr;
  }
  
  
  
  /**
   * 随机字符串
   **/
  @ApiModelProperty(value = "随机字符串")
  public String getTimestamp() {
    return timestamp;
  }
  public void setTimestamp(String timestamp) {
    this.timestamp = timestamp;
  }
  
  
  
  /**
   * 签名
   **/
  @ApiModelProperty(value = "签名")
  public String getSign() {
    return sign;
  }
  public void setSign(String sign) {
    this.sign = sign;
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
   * 扩展字段
   **/
  @ApiModelProperty(value = "扩展字段")
  public String getPackage() {
    return _package;
  }
  public void setPackage(String _package) {
    this._package = _package;
  }
  

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class WxpayModel {\n");
    
    sb.append("  appid: ").append(appid).append("\n");
    sb.append("  partnerid: ").append(partnerid).append("\n");
    sb.append("  prepayid: ").append(prepayid).append("\n");
    sb.append("  noncestr: ").append(noncestr).append("\n");
    sb.append("  timestamp: ").append(timestamp).append("\n");
    sb.append("  sign: ").append(sign).append("\n");
    sb.append("  tradeno: ").append(tradeno).append("\n");
    // This label prints the Java field name _package, not the JSON key package, so the dump and
    // the JSON differ in this one name.
    sb.append("  _package: ").append(_package).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * Returns a non-null model, or throws ApiException 10000 when JsonUtil yields null, in the same
   * way as the user model's factory.
   */
  public static WxpayModel fromJson(String jsonString) throws ApiException {
    WxpayModel model =(WxpayModel) JsonUtil.fromJson(jsonString, WxpayModel.class);
    if(model ==  null){
      throw new ApiException(10000,"model is null");
    }
    return model;
  }

  /**
   * This is the list variant with an unchecked cast based on erasure; only a null result is
   * rejected, and an empty list is returned as is.
   */
  public static List<WxpayModel> fromListJson(String jsonString) throws ApiException {
    List<WxpayModel> model =(List<WxpayModel>) JsonUtil.fromListJson(jsonString, WxpayModel.class);
    if(model ==  null){
      throw new ApiException(10000,"model is null");
    }
    return model;
  }
}
