/*
 * Holds the reply for starting a web (H5) payment: the page URL to open, the synchronous return
 * URL and the trade serial number. Fields are mapped to JSON through their Gson keys and converted
 * by JsonUtil, and the static parsers throw ApiException code 10000 rather than returning null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "长沙银行呼啦支付模型")
public class BcspayModel implements Serializable
{

  /**
   * URLs are kept as plain Strings; nothing here validates or encodes them, so whatever the JSON
   * carries is passed on as is.
   */
  @SerializedName("webpayurl")
  private String webpayurl = null;
  @SerializedName("synchronotifyurl")
  private String synchronotifyurl = null;
  /**
   * tradeno is a String, so leading zeros or non-digit characters in the serial survive the round
   * trip.
   */
  @SerializedName("tradeno")
  private String tradeno = null;

  @ApiModelProperty(value = "H5支付地址")
  public String getWebpayurl() {
    return webpayurl;
  }
  public void setWebpayurl(String webpayurl) {
    this.webpayurl = webpayurl;
  }

  @ApiModelProperty(value = "H5同步回调地址")
  public String getSynchronotifyurl() {
    return synchronotifyurl;
  }
  public void setSynchronotifyurl(String synchronotifyurl) {
    this.synchronotifyurl = synchronotifyurl;
  }

  @ApiModelProperty(value = "流水号")
  public String getTradeno() {
    return tradeno;
  }
  public void setTradeno(String tradeno) {
    this.tradeno = tradeno;
  }


  /**
   * Output lists webpayurl, synchronotifyurl and tradeno in that order, each on its own line.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BcspayModel {\n");

    sb.append("  webpayurl: ").append(webpayurl).append("\n");
    sb.append("  synchronotifyurl: ").append(synchronotifyurl).append("\n");
    sb.append("  tradeno: ").append(tradeno).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * Throws code 10000 when JsonUtil yields null for the input.
   */
  public static BcspayModel fromJson(String json) throws ApiException {
    BcspayModel obj = JsonUtil.fromJson(json, BcspayModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }

  public static List<BcspayModel> fromListJson(String json) throws ApiException {
    List<BcspayModel> obj = JsonUtil.fromListJson(json, BcspayModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }
}
