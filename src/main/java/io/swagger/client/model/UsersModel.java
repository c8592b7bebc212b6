/*
 * Holds one user's account record as a flat bean that moves between Java and JSON. The record
 * covers identity, balances and limits, profile data, ticket type, key material, flags and city or
 * bus-company data. Each property is a private boxed field with a getter, and for all but the last
 * five a setter that stores the argument as given. toJson and the two static factories pass the
 * object through JsonUtil, and both factories turn a null parse result into an ApiException, so
 * their callers get either a model or an exception. toString builds a multi-line dump of every
 * field.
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
 * The description feeds Swagger's model documentation only; it plays no part in JSON mapping or in
 * runtime behavior.
 */
@ApiModel(description="用户模型")
public class UsersModel  implements Serializable {
  
  
  /**
   * Every field starts as null, and numbers are boxed Integer rather than int, so an absent value
   * stays distinct from zero; unboxing any of them into a primitive while it is null throws
   * NullPointerException.
   */
  @SerializedName("id")
    private Integer id = null;
    
    
      @SerializedName("uno")
    private String uno = null;
    
    
      @SerializedName("phoneno")
    private String phoneno = null;
    
    
      /**
       * The amount fields are whole numbers with no unit or range fixed by this class, and nothing
       * here ties balance, frozenamount, transfersamount and givenbalance to one another.
       */
      @SerializedName("balance")
    private Integer balance = null;
    
    
      @SerializedName("frozenamount")
    private Integer frozenamount = null;
    
    
      @SerializedName("transfersamount")
    private Integer transfersamount = null;
    
    
      @SerializedName("givenbalance")
    private Integer givenbalance = null;
    
    
      @SerializedName("limitamount")
    private Integer limitamount = null;
    
    
      @SerializedName("nickname")
    private String nickname = null;
    
    
      @SerializedName("realname")
    private String realname = null;
    
    
      @SerializedName("avatar")
    private String avatar = null;
    
    
      @SerializedName("gender")
    private Integer gender = null;
    
    
      @SerializedName("status")
    private Integer status = null;
    
    
      @SerializedName("frozenremark")
    private String frozenremark = null;
    
    
      @SerializedName("maincardid")
    private Integer maincardid = null;
    
    
      @SerializedName("maincardname")
    private String maincardname = null;
    
    
      /**
       * Time values such as this one are kept as plain strings; no parsing or format check happens
       * here, so the text is whatever the JSON or the setter supplied.
       */
      @SerializedName("afterat")
    private String afterat = null;
    
    
      /**
       * The salt and both key fields are held as opaque strings exactly as received; nothing in
       * this class encrypts, decrypts or inspects them.
       */
      @SerializedName("salt")
    private String salt = null;
    
    
      @SerializedName("publickey")
    private String publickey = null;
    
    
      @SerializedName("privatekey")
    private String privatekey = null;
    
    
      /**
       * A free-form string; this class gives it no structure and passes it through serialization
       * unchanged.
       */
      @SerializedName("extra")
    private String extra = null;
    
    
      @SerializedName("authtoken")
    private String authtoken = null;
    
    
      @SerializedName("isqrcode")
    private Integer isqrcode = null;
    
    
      @SerializedName("accountno")
    private String accountno = null;
    
    
      @SerializedName("creatat")
    private String creatat = null;
    
    
      @SerializedName("loginversion")
    private String loginversion = null;
    
    
      @SerializedName("limitbalance")
    private Integer limitbalance = null;
    
    
      @SerializedName("isdriver")
    private Integer isdriver = null;
    
    
      @SerializedName("idno")
    private String idno = null;
    
    
      @SerializedName("openid")
    private String openid = null;
    
    
      @SerializedName("iiiat")
    private String iiiat = null;
    
    
      @SerializedName("isiii")
    private Integer isiii = null;
    
    
      /**
       * This field and the four after it have getters but no setters, so outside code cannot
       * assign them; a value can arrive through field-based JSON parsing of the matching key.
       */
      @SerializedName("citycode")
    private Integer citycode = null;
      @SerializedName("cityname")
    private String cityname = null;
      @SerializedName("cartoonid")
    private Integer cartoonid = null;
      @SerializedName("cname")
    private String cname = null;
      @SerializedName("clogo")
    private String clogo = null;
  

  
  /**
   * 用户ID
   **/
  @ApiModelProperty(value = "用户ID")
  public Integer getId() {
    return id;
  }
  /**
   * Setters store the argument as is, null included, with no checks or copying; they return void,
   * so calls cannot be chained.
   */
  public void setId(Integer id) {
    this.id = id;
  }
  
  
  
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
   * 用户手机号
   **/
  @ApiModelProperty(value = "用户手机号")
  public String getPhoneno() {
    return phoneno;
  }
  public void setPhoneno(String phoneno) {
    this.phoneno = phoneno;
  }
  
  
  
  /**
   * 用户余额
   **/
  @ApiModelProperty(value = "用户余额")
  public Integer getBalance() {
    return balance;
  }
  public void setBalance(Integer balance) {
    this.balance = balance;
  }
  
  
  
  /**
   * 预授权总金额
   **/
  @ApiModelProperty(value = "预授权总金额")
  public Integer getFrozenamount() {
    return frozenamount;
  }
  public void setFrozenamount(Integer frozenamount) {
    this.frozenamount = frozenamount;
  }
  
  
  
  /**
   * 提现冻结总金额
   **/
  @ApiModelProperty(value = "提现冻结总金额")
  public Integer getTransfersamount() {
    return transfersamount;
  }
  public void setTransfersamount(Integer transfersamount) {
    this.transfersamount = transfersamount;
  }
  
  
  
  /**
   * 赠送账户余额
   **/
  @ApiModelProperty(value = "赠送账户余额")
  public Integer getGivenbalance() {
    return givenbalance;
  }
  public void setGivenbalance(Integer givenbalance) {
    this.givenbalance = givenbalance;
  }
  
  
  
  /**
   * 单笔最高金额
   **/
  @ApiModelProperty(value = "单笔最高金额")
  public Integer getLimitamount() {
    return limitamount;
  }
  /**
   * Nothing here compares limitamount with balance or limitbalance; this class does not enforce
   * these limits.
   */
  public void setLimitamount(Integer limitamount) {
    this.limitamount = limitamount;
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
   * 真实姓名
   **/
  @ApiModelProperty(value = "真实姓名")
  public String getRealname() {
    return realname;
  }
  public void setRealname(String realname) {
    this.realname = realname;
  }
  
  
  
  /**
   * 头像
   **/
  @ApiModelProperty(value = "头像")
  public String getAvatar() {
    return avatar;
  }
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }
  
  
  
  /**
   * 性别（0女 1男2未设置）
   **/
  @ApiModelProperty(value = "性别（0女 1男2未设置）")
  public Integer getGender() {
    return gender;
  }
  public void setGender(Integer gender) {
    this.gender = gender;
  }
  
  
  
  /**
   * 用户状态（1正常2冻结 ）
   **/
  @ApiModelProperty(value = "用户状态（1正常2冻结 ）")
  public Integer getStatus() {
    return status;
  }
  /**
   * Any integer is accepted, including values outside the codes listed in the description, and the
   * same holds for gender and the flag fields.
   */
  public void setStatus(Integer status) {
    this.status = status;
  }
  
  
  
  /**
   * 冻结备注
   **/
  @ApiModelProperty(value = "冻结备注")
  public String getFrozenremark() {
    return frozenremark;
  }
  public void setFrozenremark(String frozenremark) {
    this.frozenremark = frozenremark;
  }
  
  
  
  /**
   * 票制类型
   **/
  @ApiModelProperty(value = "票制类型")
  public Integer getMaincardid() {
    return maincardid;
  }
  public void setMaincardid(Integer maincardid) {
    this.maincardid = maincardid;
  }
  
  
  
  /**
   * 票制名称
   **/
  @ApiModelProperty(value = "票制名称")
  public String getMaincardname() {
    return maincardname;
  }
  public void setMaincardname(String maincardname) {
    this.maincardname = maincardname;
  }
  
  
  
  /**
   * 过期时间
   **/
  @ApiModelProperty(value = "过期时间")
  public String getAfterat() {
    return afterat;
  }
  public void setAfterat(String afterat) {
    this.afterat = afterat;
  }
  
  
  
  /**
   * 白盒加密后的盐值
   **/
  @ApiModelProperty(value = "白盒加密后的盐值")
  public String getSalt() {
    return salt;
  }
  public void setSalt(String salt) {
    this.salt = salt;
  }
  
  
  
  /**
   * 白盒加密后的用户公钥
   **/
  @ApiModelProperty(value = "白盒加密后的用户公钥")
  public String getPublickey() {
    return publickey;
  }
  public void setPublickey(String publickey) {
    this.publickey = publickey;
  }
  
  
  
  /**
   * 白盒加密后的用户私钥
   **/
  @ApiModelProperty(value = "白盒加密后的用户私钥")
  public String getPrivatekey() {
    return privatekey;
  }
  public void setPrivatekey(String privatekey) {
    this.privatekey = privatekey;
  }
  
  
  
  /**
   * 扩展字段
   **/
  @ApiModelProperty(value = "扩展字段")
  public String getExtra() {
    return extra;
  }
  public void setExtra(String extra) {
    this.extra = extra;
  }
  
  
  
  /**
   * 用户令牌
   **/
  @ApiModelProperty(value = "用户令牌")
  public String getAuthtoken() {
    return authtoken;
  }
  public void setAuthtoken(String authtoken) {
    this.authtoken = authtoken;
  }
  
  
  
  /**
   * 是否开通乘车码
   **/
  @ApiModelProperty(value = "是否开通乘车码")
  public Integer getIsqrcode() {
    return isqrcode;
  }
  public void setIsqrcode(Integer isqrcode) {
    this.isqrcode = isqrcode;
  }
  
  
  
  /**
   * 虚拟账号
   **/
  @ApiModelProperty(value = "虚拟账号")
  public String getAccountno() {
    return accountno;
  }
  public void setAccountno(String accountno) {
    this.accountno = accountno;
  }
  
  
  
  /**
   * 注册时间
   **/
  @ApiModelProperty(value = "注册时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }
  
  
  
  /**
   * 登录版本
   **/
  @ApiModelProperty(value = "登录版本")
  public String getLoginversion() {
    return loginversion;
  }
  public void setLoginversion(String loginversion) {
    this.loginversion = loginversion;
  }
  
  
  
  /**
   * 最低乘车余额
   **/
  @ApiModelProperty(value = "最低乘车余额")
  public Integer getLimitbalance() {
    return limitbalance;
  }
  public void setLimitbalance(Integer limitbalance) {
    this.limitbalance = limitbalance;
  }
  
  
  
  /**
   * 是否是司机(0否 1是)
   **/
  @ApiModelProperty(value = "是否是司机(0否 1是)")
  public Integer getIsdriver() {
    return isdriver;
  }
  public void setIsdriver(Integer isdriver) {
    this.isdriver = isdriver;
  }
  
  
  
  /**
   * 身份证号
   **/
  @ApiModelProperty(value = "身份证号")
  public String getIdno() {
    return idno;
  }
  public void setIdno(String idno) {
    this.idno = idno;
  }
  
  
  
  /**
   * 三类户openid
   **/
  @ApiModelProperty(value = "三类户openid")
  public String getOpenid() {
    return openid;
  }
  public void setOpenid(String openid) {
    this.openid = openid;
  }
  
  
  
  /**
   * 三类户开户时间
   **/
  @ApiModelProperty(value = "三类户开户时间")
  public String getIiiat() {
    return iiiat;
  }
  public void setIiiat(String iiiat) {
    this.iiiat = iiiat;
  }
  
  
  
  /**
   * 是否开通三类户(0否 1是)
   **/
  @ApiModelProperty(value = "是否开通三类户(0否 1是)")
  public Integer getIsiii() {
    return isiii;
  }
  public void setIsiii(Integer isiii) {
    this.isiii = isiii;
  }
  
  
  
  /**
   * 城市编码
   **/
  @ApiModelProperty(value = "城市编码")
  public Integer getCitycode() {
    return citycode;
  }
  
  /**
   * 城市名称
   **/
  @ApiModelProperty(value = "城市名称")
  public String getCityname() {
    return cityname;
  }
  
  /**
   * 公交公司ID
   **/
  @ApiModelProperty(value = "公交公司ID")
  public Integer getCartoonid() {
    return cartoonid;
  }
  
  /**
   * 公交公司名称
   **/
  @ApiModelProperty(value = "公交公司名称")
  public String getCname() {
    return cname;
  }
  
  /**
   * 公交公司图标
   **/
  @ApiModelProperty(value = "公交公司图标")
  public String getClogo() {
    return clogo;
  }
  

  /**
   * Builds one line per field in declaration order, each made of two spaces, the field name, a
   * colon and the value, all wrapped in class UsersModel { ... }. StringBuilder.append renders a
   * null field as the text null, so an object with only id 7 set prints id: 7 and then null on
   * every other line.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UsersModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  uno: ").append(uno).append("\n");
    sb.append("  phoneno: ").append(phoneno).append("\n");
    sb.append("  balance: ").append(balance).append("\n");
    sb.append("  frozenamount: ").append(frozenamount).append("\n");
    sb.append("  transfersamount: ").append(transfersamount).append("\n");
    sb.append("  givenbalance: ").append(givenbalance).append("\n");
    sb.append("  limitamount: ").append(limitamount).append("\n");
    sb.append("  nickname: ").append(nickname).append("\n");
    sb.append("  realname: ").append(realname).append("\n");
    sb.append("  avatar: ").append(avatar).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  frozenremark: ").append(frozenremark).append("\n");
    sb.append("  maincardid: ").append(maincardid).append("\n");
    sb.append("  maincardname: ").append(maincardname).append("\n");
    sb.append("  afterat: ").append(afterat).append("\n");
    sb.append("  salt: ").append(salt).append("\n");
    sb.append("  publickey: ").append(publickey).append("\n");
    // The salt, key and token fields are printed verbatim like the others, so the resulting string
    // holds the same values as the object.
    sb.append("  privatekey: ").append(privatekey).append("\n");
    sb.append("  extra: ").append(extra).append("\n");
    sb.append("  authtoken: ").append(authtoken).append("\n");
    sb.append("  isqrcode: ").append(isqrcode).append("\n");
    sb.append("  accountno: ").append(accountno).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("  loginversion: ").append(loginversion).append("\n");
    sb.append("  limitbalance: ").append(limitbalance).append("\n");
    sb.append("  isdriver: ").append(isdriver).append("\n");
    sb.append("  idno: ").append(idno).append("\n");
    sb.append("  openid: ").append(openid).append("\n");
    sb.append("  iiiat: ").append(iiiat).append("\n");
    sb.append("  isiii: ").append(isiii).append("\n");
    sb.append("  citycode: ").append(citycode).append("\n");
    sb.append("  cityname: ").append(cityname).append("\n");
    sb.append("  cartoonid: ").append(cartoonid).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  clogo: ").append(clogo).append("\n");
    // The closing brace line also ends in a newline, so the result always ends with }\n.
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * Parses one JSON object into a UsersModel through JsonUtil. A null result becomes an
   * ApiException with code 10000 and the message model is null, so this method never returns null;
   * any other handling of bad input is left to JsonUtil.
   */
  public static UsersModel fromJson(String jsonString) throws ApiException {
    // The cast assumes JsonUtil returns an instance of the requested class; any other type would
    // fail here with ClassCastException.
    UsersModel model =(UsersModel) JsonUtil.fromJson(jsonString, UsersModel.class);
    if(model ==  null){
      throw new ApiException(10000,"model is null");
    }
    return model;
  }

  /**
   * Has the same contract as fromJson but for a JSON array. A null list becomes ApiException
   * 10000, while an empty list passes the null check and is returned as is.
   */
  public static List<UsersModel> fromListJson(String jsonString) throws ApiException {
    // The cast to List<UsersModel> is unchecked because of type erasure and does not verify the
    // elements, so a wrong element type would only surface when an element is used as a
    // UsersModel.
    List<UsersModel> model =(List<UsersModel>) JsonUtil.fromListJson(jsonString, UsersModel.class);
    if(model ==  null){
      throw new ApiException(10000,"model is null");
    }
    return model;
  }
}
