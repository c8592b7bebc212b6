/*
 * Represents one announcement: title, summary, image list, type, body, enable and popup flags,
 * display window and creation time. Like the other models it is built from JSON through fromJson
 * or fromListJson, exposed through getters and setters that do no checks, and written back with
 * toJson. Flags and times are stored as received, so deciding whether a notice is shown, popped up
 * or inside its window is left to the caller.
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
* 公告模型
*/
@ApiModel(description = "公告模型")
public class NoticeModel implements Serializable {
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("title")
  private String title = null;
  @SerializedName("subtitle")
  private String subtitle = null;
  /**
   * Several images share one string, with '|' between entries. Nothing here splits it, so
   * "a.png|b.png" comes back as that single string, and callers must split it into two names;
   * String.split takes a regex, so the bar must be escaped.
   */
  @SerializedName("pics")
  private String pics = null;
  /**
   * Per its annotation 0 is a plain notice and 1 an H5 URL; no code here reads the value, so
   * content is not checked against the type.
   */
  @SerializedName("type")
  private Integer type = null;
  @SerializedName("content")
  private String content = null;
  /**
   * The annotation reads 0 as no and 1 as yes for being enabled; the value is passed through
   * unchanged and nothing here interprets it.
   */
  @SerializedName("isdisable")
  private Integer isdisable = null;
  /**
   * The window bounds are raw strings; no code here compares them with the current time or checks
   * that beginat comes before endat.
   */
  @SerializedName("beginat")
  private String beginat = null;
  @SerializedName("endat")
  private String endat = null;
  @SerializedName("creatat")
  private String creatat = null;
  /**
   * The popup flag has no fixed values in code and is null when the key is missing, so handle null
   * explicitly rather than unboxing.
   */
  @SerializedName("ispopup")
  private Integer ispopup = null;

  @ApiModelProperty(value = "记录ID")

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }


  @ApiModelProperty(value = "标题")

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  @ApiModelProperty(value = "摘要")

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }


  @ApiModelProperty(value = "图片（|分隔）")

  public String getPics() {
    return pics;
  }

  public void setPics(String pics) {
    this.pics = pics;
  }


  @ApiModelProperty(value = "类型(0 普通 1 H5 URL)")

  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }


  @ApiModelProperty(value = "内容")

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }


  @ApiModelProperty(value = "是否启用（0 否 1 是）")

  public Integer getIsdisable() {
    return isdisable;
  }

  public void setIsdisable(Integer isdisable) {
    this.isdisable = isdisable;
  }


  @ApiModelProperty(value = "开始时间")

  public String getBeginat() {
    return beginat;
  }

  public void setBeginat(String beginat) {
    this.beginat = beginat;
  }


  @ApiModelProperty(value = "结束时间")

  public String getEndat() {
    return endat;
  }

  public void setEndat(String endat) {
    this.endat = endat;
  }


  @ApiModelProperty(value = "创建时间")

  public String getCreatat() {
    return creatat;
  }

  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }


  @ApiModelProperty(value = "是否弹窗")

  public Integer getIspopup() {
    return ispopup;
  }

  public void setIspopup(Integer ispopup) {
    this.ispopup = ispopup;
  }


  /**
   * Dumps eleven fields, one per line in declaration order, with null values printed as the text
   * null; a new field must be added here by hand.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class NoticeModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  subtitle: ").append(subtitle).append("\n");
    sb.append("  pics: ").append(pics).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  content: ").append(content).append("\n");
    sb.append("  isdisable: ").append(isdisable).append("\n");
    sb.append("  beginat: ").append(beginat).append("\n");
    sb.append("  endat: ").append(endat).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("  ispopup: ").append(ispopup).append("\n");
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
   * @return NoticeModel
   */
  public static NoticeModel fromJson(String jsonData) throws ApiException{
    
    // A null from JsonUtil becomes an ApiException with code 10000, so a returned notice is never
    // null.
    NoticeModel obj = JsonUtil.fromJson(jsonData, NoticeModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }

  /**
   * Convert the a JSON string into a list of objects.
   *
   * @return list of NoticeModel
   */
  public static List<NoticeModel> fromListJson(String jsonData) throws ApiException{
    
    // The cast of the list is unchecked; only null is rejected, and an empty list is returned as
    // is.
    List<NoticeModel> obj = (List<NoticeModel>) JsonUtil.fromListJson(jsonData, NoticeModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }
}
