/*
 * Pairs a login's security-info string with a nested UsersModel, converting both to and from JSON
 * through JsonUtil with the same null-to-ApiException rule as the other models.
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
* 登陆模型
*/
@ApiModel(description = "登陆模型")
public class LoginModel implements Serializable {
  @SerializedName("securityinfo")
  private String securityinfo = null;
  /**
   * The nested JSON object under this key is mapped into a UsersModel, and the field stays null
   * when the key is absent.
   */
  @SerializedName("user")
  private UsersModel user = null;

  @ApiModelProperty(value = "白盒加密后的安全信息")

  public String getSecurityinfo() {
    return securityinfo;
  }

  public void setSecurityinfo(String securityinfo) {
    this.securityinfo = securityinfo;
  }


  @ApiModelProperty(value = "用户模型")

  public UsersModel getUser() {
    return user;
  }

  public void setUser(UsersModel user) {
    this.user = user;
  }


  /**
   * The user line relies on UsersModel's own toString, so its format is whatever that class
   * produces; a null user prints as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class LoginModel {\n");
    
    sb.append("  securityinfo: ").append(securityinfo).append("\n");
    sb.append("  user: ").append(user).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string.
   *
   * @return a JSON string for this object
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * Convert the a JSON string into Object.
   *
   * @return LoginModel
   */
  public static LoginModel fromJson(String jsonData) throws ApiException{
    
    // A null result becomes an ApiException with code 10000, so callers get either a model or an
    // exception.
    LoginModel obj = JsonUtil.fromJson(jsonData, LoginModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }

  /**
   * Convert the a JSON string into a list of objects.
   *
   * @return list of LoginModel
   */
  public static List<LoginModel> fromListJson(String jsonData) throws ApiException{
    
    // The cast is unchecked; only a null list is rejected, and an empty list passes through.
    List<LoginModel> obj = (List<LoginModel>) JsonUtil.fromListJson(jsonData, LoginModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }
}
