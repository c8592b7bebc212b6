/*
 * Holds an authorization result of three values (a validity time, a session token and a sequence
 * string) that Gson maps to and from JSON under the keys given in @SerializedName. The static
 * parsers turn a null result from JsonUtil into an ApiException rather than returning null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "授权模型")
public class AuthorizeModel implements Serializable
{

  /**
   * Boxed Integer so an absent vtime stays null rather than becoming zero; no unit is fixed here.
   */
  @SerializedName("vtime")
  private Integer vtime = null;
  @SerializedName("token")
  private String token = null;
  @SerializedName("sequence")
  private String sequence = null;

  @ApiModelProperty(value = "有效时间")
  public Integer getVtime() {
    return vtime;
  }
  public void setVtime(Integer vtime) {
    this.vtime = vtime;
  }

  @ApiModelProperty(value = "会话令牌")
  public String getToken() {
    return token;
  }
  public void setToken(String token) {
    this.token = token;
  }

  @ApiModelProperty(value = "授权序号")
  public String getSequence() {
    return sequence;
  }
  public void setSequence(String sequence) {
    this.sequence = sequence;
  }


  /**
   * Each field goes on its own indented line, and a null field prints as the text null, so an
   * unset token gives "  token: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AuthorizeModel {\n");

    sb.append("  vtime: ").append(vtime).append("\n");
    sb.append("  token: ").append(token).append("\n");
    sb.append("  sequence: ").append(sequence).append("\n");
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
   * Callers get either a non-null model or an ApiException carrying code 10000; the list variant
   * below applies the same check.
   */
  public static AuthorizeModel fromJson(String json) throws ApiException {
    AuthorizeModel obj = JsonUtil.fromJson(json, AuthorizeModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }

  public static List<AuthorizeModel> fromListJson(String json) throws ApiException {
    List<AuthorizeModel> obj = JsonUtil.fromListJson(json, AuthorizeModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }
}
