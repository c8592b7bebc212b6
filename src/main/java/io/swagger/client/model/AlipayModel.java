/*
 * Carries the two values of an Alipay payment answer, a URL parameter string and a trade serial
 * number, and converts them to and from JSON through JsonUtil. fromJson and fromListJson throw
 * ApiException code 10000 instead of returning null.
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
 * 支付宝模型
 */
@ApiModel(description="支付宝模型")
public class AlipayModel implements Serializable {

  
  /**
   * Kept as one opaque string; this class neither parses nor encodes it.
   */
  @SerializedName("urlparam")
  private String urlparam = null;
  
  /**
   * The serial number is held as a String, so leading zeros or letters are kept; it stays null
   * until set or read from the "tradeno" key.
   */
  @SerializedName("tradeno")
  private String tradeno = null;

 /**
   * url参数
   * @return urlparam
  **/
  @ApiModelProperty(value = "url参数")
  public String getUrlparam() {
    return urlparam;
  }
  public void setUrlparam(String urlparam) {
    this.urlparam = urlparam;
  }

 /**
   * 流水号
   * @return tradeno
  **/
  @ApiModelProperty(value = "流水号")
  public String getTradeno() {
    return tradeno;
  }
  public void setTradeno(String tradeno) {
    this.tradeno = tradeno;
  }




  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlipayModel {\n");
    
    sb.append("  urlparam: ").append(urlparam).append("\n");
    sb.append("  tradeno: ").append(tradeno).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  public static AlipayModel fromJson(String data) throws ApiException {
    AlipayModel model = (AlipayModel) JsonUtil.deserialize(data, AlipayModel.class);
    if (model == null) {
      throw new ApiException(10000, "model is null");
    }
    return model;
  }
  /**
   * An empty list passes through; only a null list from JsonUtil is rejected.
   */
  public static List<AlipayModel> fromListJson(String data) throws ApiException {
    List<AlipayModel> list = (List<AlipayModel>) JsonUtil.deserializeToList(data, AlipayModel.class);
    if (list == null) {
      throw new ApiException(10000, "model is null");
    }
    return list;
  }
}
