/*
 * Holds one third-party account record linked to a user as ten fields, all starting as null, which
 * Gson maps to and from JSON keys named by @SerializedName. Instances come from the setters or
 * from fromJson/fromListJson. Those two delegate to JsonUtil and turn a null result into an
 * ApiException with code 10000 instead of returning it. toJson serializes through the same
 * utility, and toString renders every field on its own line. Nothing validates or converts a
 * value, so each field holds exactly what was set or parsed.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "用户获取第三方授权账号信息模型")
public class ThirduserauthModel implements Serializable {
  
  @SerializedName("uno")
  private String uno = null;
  
  @SerializedName("openid")
  private String openid = null;
  
  @SerializedName("nickname")
  private String nickname = null;
  
  /**
   * Boxed Integer, so a missing "gender" key leaves it null rather than 0; unboxing getGender()
   * into an int while unset throws NullPointerException.
   */
  @SerializedName("gender")
  private Integer gender = null;
  
  @SerializedName("province")
  private String province = null;
  
  @SerializedName("city")
  private String city = null;
  
  @SerializedName("avatar")
  private String avatar = null;
  
  @SerializedName("unionid")
  private String unionid = null;
  
  @SerializedName("accounttype")
  private String accounttype = null;
  
  /**
   * Kept as the raw string from JSON; nothing here parses or checks its date format.
   */
  @SerializedName("creatat")
  private String creatat = null;
 /**
   * 用户编号
   **/
  @ApiModelProperty(value = "用户编号")
  public String getUno() {
    return uno;
  }
  public void setUno(String uno) {
    this.uno = uno;
  }

 /**
   * 普通用户标识
   **/
  @ApiModelProperty(value = "普通用户标识")
  public String getOpenid() {
    return openid;
  }
  public void setOpenid(String openid) {
    this.openid = openid;
  }

 /**
   * 昵称
   **/
  @ApiModelProperty(value = "昵称")
  public String getNickname() {
    return nickname;
  }
  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

 /**
   * 性别(1 男 2女)
   **/
  @ApiModelProperty(value = "性别(1 男 2女)")
  public Integer getGender() {
    return gender;
  }
  public void setGender(Integer gender) {
    this.gender = gender;
  }

 /**
   * 省份
   **/
  @ApiModelProperty(value = "省份")
  public String getProvince() {
    return province;
  }
  public void setProvince(String province) {
    this.province = province;
  }

 /**
   * 城市
   **/
  @ApiModelProperty(value = "城市")
  public String getCity() {
    return city;
  }
  public void setCity(String city) {
    this.city = city;
  }

 /**
   * 用户头像
   **/
  @ApiModelProperty(value = "用户头像")
  public String getAvatar() {
    return avatar;
  }
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

 /**
   * 用户统一标识
   **/
  @ApiModelProperty(value = "用户统一标识")
  public String getUnionid() {
    return unionid;
  }
  public void setUnionid(String unionid) {
    this.unionid = unionid;
  }

 /**
   * 账户类型
   **/
  @ApiModelProperty(value = "账户类型")
  public String getAccounttype() {
    return accounttype;
  }
  public void setAccounttype(String accounttype) {
    this.accounttype = accounttype;
  }

 /**
   * 绑定时间
   **/
  @ApiModelProperty(value = "绑定时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }



  /**
   * Unset fields print as the text null, e.g. "  nickname: null"; the output is meant for reading,
   * not for parsing back.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ThirduserauthModel {\n");
    
    sb.append("  uno: ").append(uno).append("\n");
    sb.append("  openid: ").append(openid).append("\n");
    sb.append("  nickname: ").append(nickname).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  province: ").append(province).append("\n");
    sb.append("  city: ").append(city).append("\n");
    sb.append("  avatar: ").append(avatar).append("\n");
    sb.append("  unionid: ").append(unionid).append("\n");
    sb.append("  accounttype: ").append(accounttype).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
     return JsonUtil.toJson(this);
  }

  /**
   * Example: {"uno":"u1","gender":2} yields uno "u1", gender 2 and the other eight fields at their
   * null defaults.
   */
  public static ThirduserauthModel fromJson(String json)  throws ApiException {
    ThirduserauthModel result = (ThirduserauthModel) JsonUtil.fromJson(json, ThirduserauthModel.class);
    if (result == null) {
      throw new ApiException(10000, "model is null");
    }
    
    return result;
  }

  /**
   * Same contract as fromJson, but for a JSON array holding one object per model; a null list from
   * JsonUtil raises the same ApiException.
   */
  public static List<ThirduserauthModel> fromListJson(String json)  throws ApiException {
    List<ThirduserauthModel> result = (List<ThirduserauthModel>) JsonUtil.fromJsonList(json, ThirduserauthModel.class);
    if (result == null) {
      throw new ApiException(10000, "model is null");
    }
    return result;
  }

}
