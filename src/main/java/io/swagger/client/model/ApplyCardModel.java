/*
 * Carries one ticket-type application: the applicant's identity data and image references, the
 * chosen ticket type, review status and remark, validity, required paper, and the insurance fee
 * and insurer. Fields start null and map to JSON keys through @SerializedName. JsonUtil does all
 * the JSON work for toJson, fromJson and fromListJson, and the two factories throw ApiException
 * code 10000 on a null result. securemoney and securecompany have getters but no setters, so they
 * are filled from JSON rather than by callers. toString prints the fields from realname through
 * maincardname.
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
@ApiModel(description="票制申请模型")
public class ApplyCardModel implements Serializable {

  
  /**
   * Applicant's name; like every String here, it is null until set or read from its JSON key.
   */
  @SerializedName("realname")
  private String realname = null;
  
  @SerializedName("avatar")
  private String avatar = null;
  
  @SerializedName("cardname")
  private String cardname = null;
  
  /**
   * The ID number is kept as a String, so leading zeros and letters are preserved and no format
   * check runs.
   */
  @SerializedName("idno")
  private String idno = null;
  
  /**
   * Gender code 0, 1 or 2 per its annotation; as a boxed Integer it may also be null or any other
   * number.
   */
  @SerializedName("gender")
  private Integer gender = null;
  
  /**
   * The image fields hold text references, not image bytes. cardimga, cardimgb, inhandimg and
   * otherimg are set independently, and any of them may be null.
   */
  @SerializedName("cardimga")
  private String cardimga = null;
  
  @SerializedName("cardimgb")
  private String cardimgb = null;
  
  @SerializedName("inhandimg")
  private String inhandimg = null;
  
  @SerializedName("otherimg")
  private String otherimg = null;
  
  /**
   * Ticket type ID; this class does not check that it agrees with code, codename or maincardname.
   */
  @SerializedName("maincardid")
  private Integer maincardid = null;
  
  /**
   * Application record ID, boxed so that an unset value stays null.
   */
  @SerializedName("applycardid")
  private Integer applycardid = null;
  
  @SerializedName("code")
  private String code = null;
  
  @SerializedName("codename")
  private String codename = null;
  
  /**
   * Review state 1, 2 or 3 per its annotation. A null means the key was absent, and a switch on a
   * null Integer throws NullPointerException.
   */
  @SerializedName("status")
  private Integer status = null;
  
  @SerializedName("handremark")
  private String handremark = null;
  
  /**
   * Validity kept as text; no date parsing is done here.
   */
  @SerializedName("afterat")
  private String afterat = null;
  
  @SerializedName("papername")
  private String papername = null;
  
  @SerializedName("maincardname")
  private String maincardname = null;

  /**
   * Insurance fee as a nullable Integer. The class has no setter for it, so its value comes from
   * the "securemoney" key during deserialization.
   */
  @SerializedName("securemoney")
  private Integer securemoney = null;

  /**
   * Insurer name, likewise getter-only and filled from the "securecompany" key.
   */
  @SerializedName("securecompany")
  private String securecompany = null;

 /**
   * 真实姓名
   * @return realname
  **/
  @ApiModelProperty(value = "真实姓名")
  public String getRealname() {
    return realname;
  }
  public void setRealname(String realname) {
    this.realname = realname;
  }

 /**
   * 头像key
   * @return avatar
  **/
  @ApiModelProperty(value = "头像key")
  public String getAvatar() {
    return avatar;
  }
  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

 /**
   * 证件名
   * @return cardname
  **/
  @ApiModelProperty(value = "证件名")
  public String getCardname() {
    return cardname;
  }
  public void setCardname(String cardname) {
    this.cardname = cardname;
  }

 /**
   * 身份证号
   * @return idno
  **/
  @ApiModelProperty(value = "身份证号")
  public String getIdno() {
    return idno;
  }
  public void setIdno(String idno) {
    this.idno = idno;
  }

 /**
   * 性别 0女 1男 2 未设置
   * @return gender
  **/
  @ApiModelProperty(value = "性别 0女 1男 2 未设置")
  public Integer getGender() {
    return gender;
  }
  public void setGender(Integer gender) {
    this.gender = gender;
  }

 /**
   * 证件照A
   * @return cardimga
  **/
  @ApiModelProperty(value = "证件照A")
  public String getCardimga() {
    return cardimga;
  }
  public void setCardimga(String cardimga) {
    this.cardimga = cardimga;
  }

 /**
   * 证件照B
   * @return cardimgb
  **/
  @ApiModelProperty(value = "证件照B")
  public String getCardimgb() {
    return cardimgb;
  }
  public void setCardimgb(String cardimgb) {
    this.cardimgb = cardimgb;
  }

 /**
   * 手持证件照
   * @return inhandimg
  **/
  @ApiModelProperty(value = "手持证件照")
  public String getInhandimg() {
    return inhandimg;
  }
  public void setInhandimg(String inhandimg) {
    this.inhandimg = inhandimg;
  }

 /**
   * 其它证件照
   * @return otherimg
  **/
  @ApiModelProperty(value = "其它证件照")
  public String getOtherimg() {
    return otherimg;
  }
  public void setOtherimg(String otherimg) {
    this.otherimg = otherimg;
  }

 /**
   * 票制类型ID
   * @return maincardid
  **/
  @ApiModelProperty(value = "票制类型ID")
  public Integer getMaincardid() {
    return maincardid;
  }
  public void setMaincardid(Integer maincardid) {
    this.maincardid = maincardid;
  }

 /**
   * 申请记录ID
   * @return applycardid
  **/
  @ApiModelProperty(value = "申请记录ID")
  public Integer getApplycardid() {
    return applycardid;
  }
  public void setApplycardid(Integer applycardid) {
    this.applycardid = applycardid;
  }

 /**
   * 票制代码
   * @return code
  **/
  @ApiModelProperty(value = "票制代码")
  public String getCode() {
    return code;
  }
  public void setCode(String code) {
    this.code = code;
  }

 /**
   * 票制名称
   * @return codename
  **/
  @ApiModelProperty(value = "票制名称")
  public String getCodename() {
    return codename;
  }
  public void setCodename(String codename) {
    this.codename = codename;
  }

 /**
   * 申请状态 1 处理中 2 审核成功  3 审核失败
   * @return status
  **/
  @ApiModelProperty(value = "申请状态 1 处理中 2 审核成功  3 审核失败")
  public Integer getStatus() {
    return status;
  }
  /**
   * The setter stores any Integer, including null or values outside 1 to 3.
   */
  public void setStatus(Integer status) {
    this.status = status;
  }

 /**
   * 处理备注
   * @return handremark
  **/
  @ApiModelProperty(value = "处理备注")
  public String getHandremark() {
    return handremark;
  }
  public void setHandremark(String handremark) {
    this.handremark = handremark;
  }

 /**
   * 有效期
   * @return afterat
  **/
  @ApiModelProperty(value = "有效期")
  public String getAfterat() {
    return afterat;
  }
  public void setAfterat(String afterat) {
    this.afterat = afterat;
  }

 /**
   * 申请所需证件名
   * @return papername
  **/
  @ApiModelProperty(value = "申请所需证件名")
  public String getPapername() {
    return papername;
  }
  public void setPapername(String papername) {
    this.papername = papername;
  }

 /**
   * 证件类型名字
   * @return maincardname
  **/
  @ApiModelProperty(value = "证件类型名字")
  public String getMaincardname() {
    return maincardname;
  }
  public void setMaincardname(String maincardname) {
    this.maincardname = maincardname;
  }

  /**
   * 保险费
   * @return securemoney
   */
  @ApiModelProperty(value = "保险费")
  public Integer getSecuremoney() {
    return securemoney;
  }

  /**
   * 保险公司
   * @return securecompany
   */
  @ApiModelProperty(value = "保险公司")
  public String getSecurecompany() {
    return securecompany;
  }




  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ApplyCardModel {\n");
    
    // Each append writes "null" for an unset field, for example "  status: null".
    sb.append("  realname: ").append(realname).append("\n");
    sb.append("  avatar: ").append(avatar).append("\n");
    sb.append("  cardname: ").append(cardname).append("\n");
    sb.append("  idno: ").append(idno).append("\n");
    sb.append("  gender: ").append(gender).append("\n");
    sb.append("  cardimga: ").append(cardimga).append("\n");
    sb.append("  cardimgb: ").append(cardimgb).append("\n");
    sb.append("  inhandimg: ").append(inhandimg).append("\n");
    sb.append("  otherimg: ").append(otherimg).append("\n");
    sb.append("  maincardid: ").append(maincardid).append("\n");
    sb.append("  applycardid: ").append(applycardid).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  codename: ").append(codename).append("\n");
    sb.append("  status: ").append(status).append("\n");
    sb.append("  handremark: ").append(handremark).append("\n");
    sb.append("  afterat: ").append(afterat).append("\n");
    sb.append("  papername: ").append(papername).append("\n");
    sb.append("  maincardname: ").append(maincardname).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Returns whatever JsonUtil.serialize produces for this object; no field is changed first.
   */
  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * Delegates to JsonUtil with the class literal and turns a null result into ApiException 10000
   * "model is null", so a returned model is never null.
   */
  public static ApplyCardModel fromJson(String data) throws ApiException {
    ApplyCardModel model = (ApplyCardModel) JsonUtil.deserialize(data, ApplyCardModel.class);
    if (model == null) {
      throw new ApiException(10000, "model is null");
    }
    return model;
  }
  public static List<ApplyCardModel> fromListJson(String data) throws ApiException {
    // Only a null list is rejected; an empty list is returned to the caller unchanged.
    List<ApplyCardModel> list = (List<ApplyCardModel>) JsonUtil.deserializeToList(data, ApplyCardModel.class);
    if (list == null) {
      throw new ApiException(10000, "model is null");
    }
    return list;
  }
}
