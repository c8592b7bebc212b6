/*
 * Two-field JSON holder, a numeric code and a text message, with plain accessors, a debug toString
 * and JsonUtil-based conversion. Its parsers report a null parse as ApiException code 10000, so
 * parsing this model can itself raise an ApiException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "通用错误模型")
public class ErrorModel implements Serializable {
	
	
  /**
   * code is a boxed Integer and is null when the key is absent. Unboxing it without a check throws
   * a NullPointerException.
   */
  @SerializedName("code")
  private Integer code = null;
  @SerializedName("message")
  private String message = null;
   /**
   * 错误码
   */
  @ApiModelProperty(value = "错误码")
  public Integer getCode() {
    return code;
  }
  public void setCode(Integer code) {
    this.code = code;
  }

   /**
   * 错误描述
   */
  @ApiModelProperty(value = "错误描述")
  public String getMessage() {
    return message;
  }
  public void setMessage(String message) {
    this.message = message;
  }


  /**
   * Both fields are printed, with null ones shown as the text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ErrorModel {\n");
    
    sb.append("  code: ").append(code).append("\n");
    sb.append("  message: ").append(message).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * 
   * @param json JSON形式字符串
   * @return ErrorModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static ErrorModel fromJson(String json) throws ApiException {
	  ErrorModel instance = (ErrorModel) JsonUtil.deserialize(json, ErrorModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
  /**
   * 
   * @param json JSON形式字符串
   * @return ErrorModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static List<ErrorModel> fromListJson(String json) throws ApiException {
	  // The cast to List<ErrorModel> is unchecked. An empty list is returned, and only null is
	  // rejected.
	  List<ErrorModel> instance = (List<ErrorModel>) JsonUtil.deserializeToList(json, ErrorModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
}
