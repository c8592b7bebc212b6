/*
 * Carries one advertisement record: title, picture key, text, display window, link, ordering and
 * flags. Each field is tied to the JSON key named in its @SerializedName and starts null, so a key
 * missing from the input leaves that field null. toJson and the static fromJson and fromListJson
 * pass the work to JsonUtil. Both factories throw ApiException code 10000 when JsonUtil yields
 * null, so a caller never gets back a null model or list. toString prints one line per field, in
 * declaration order.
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
 * 广告模型
 */
@ApiModel(description="广告模型")
public class AdvertisementModel implements Serializable {

  
  /**
   * Boxed Integer, like every number in this class: null means the key was absent, and unboxing a
   * null to int throws NullPointerException.
   */
  @SerializedName("id")
  private Integer id = null;
  
  @SerializedName("title")
  private String title = null;
  
  @SerializedName("pickey")
  private String pickey = null;
  
  @SerializedName("content")
  private String content = null;
  
  /**
   * The start and end of the display window are kept as plain text. Nothing in this class parses
   * or compares them, so any date handling falls to the caller.
   */
  @SerializedName("beginat")
  private String beginat = null;
  
  @SerializedName("endat")
  private String endat = null;
  
  @SerializedName("weburl")
  private String weburl = null;
  
  /**
   * A flag read as 0 or 1 per its annotation, but the setter accepts any Integer or null and
   * checks no range.
   */
  @SerializedName("isjump")
  private Integer isjump = null;
  
  /**
   * Ordering number for advertisements; this class does no sorting and only carries the value.
   */
  @SerializedName("sortno")
  private Integer sortno = null;
  
  @SerializedName("isvalidate")
  private Integer isvalidate = null;
  
  /**
   * Placement code, 0 or 1 per its annotation; any other value passes through unchanged.
   */
  @SerializedName("position")
  private Integer position = null;
  
  @SerializedName("operator")
  private Integer operator = null;
  
  /**
   * The JSON key is spelled "creatat"; changing this annotation value would stop the field
   * matching incoming data.
   */
  @SerializedName("creatat")
  private String creatat = null;

 /**
   * 记录ID
   * @return id
  **/
  @ApiModelProperty(value = "记录ID")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

 /**
   * 标题
   * @return title
  **/
  @ApiModelProperty(value = "标题")
  public String getTitle() {
    return title;
  }
  public void setTitle(String title) {
    this.title = title;
  }

 /**
   * 图片key/路径
   * @return pickey
  **/
  @ApiModelProperty(value = "图片key/路径")
  public String getPickey() {
    return pickey;
  }
  public void setPickey(String pickey) {
    this.pickey = pickey;
  }

 /**
   * 内容
   * @return content
  **/
  @ApiModelProperty(value = "内容")
  public String getContent() {
    return content;
  }
  public void setContent(String content) {
    this.content = content;
  }

 /**
   * 开始时间
   * @return beginat
  **/
  @ApiModelProperty(value = "开始时间")
  public String getBeginat() {
    return beginat;
  }
  public void setBeginat(String beginat) {
    this.beginat = beginat;
  }

 /**
   * 结束时间
   * @return endat
  **/
  @ApiModelProperty(value = "结束时间")
  public String getEndat() {
    return endat;
  }
  public void setEndat(String endat) {
    this.endat = endat;
  }

 /**
   * 广告地址
   * @return weburl
  **/
  @ApiModelProperty(value = "广告地址")
  public String getWeburl() {
    return weburl;
  }
  public void setWeburl(String weburl) {
    this.weburl = weburl;
  }

 /**
   * 是否允许跳转（0 否 1 是）
   * @return isjump
  **/
  @ApiModelProperty(value = "是否允许跳转（0 否 1 是）")
  public Integer getIsjump() {
    return isjump;
  }
  public void setIsjump(Integer isjump) {
    this.isjump = isjump;
  }

 /**
   * 广告排序
   * @return sortno
  **/
  @ApiModelProperty(value = "广告排序")
  public Integer getSortno() {
    return sortno;
  }
  public void setSortno(Integer sortno) {
    this.sortno = sortno;
  }

 /**
   * 是否登录可见（0 否 1 是）
   * @return isvalidate
  **/
  @ApiModelProperty(value = "是否登录可见（0 否 1 是）")
  public Integer getIsvalidate() {
    return isvalidate;
  }
  public void setIsvalidate(Integer isvalidate) {
    this.isvalidate = isvalidate;
  }

 /**
   * 广告位置（0 首页 1 生活）
   * @return position
  **/
  @ApiModelProperty(value = "广告位置（0 首页 1 生活）")
  public Integer getPosition() {
    return position;
  }
  public void setPosition(Integer position) {
    this.position = position;
  }

 /**
   * 操作员
   * @return operator
  **/
  @ApiModelProperty(value = "操作员")
  public Integer getOperator() {
    return operator;
  }
  public void setOperator(Integer operator) {
    this.operator = operator;
  }

 /**
   * 创建时间
   * @return creatat
  **/
  @ApiModelProperty(value = "创建时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }




  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AdvertisementModel {\n");
    
    // Appending a null Integer or String writes "null", so a fresh model prints every field as
    // null instead of failing.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  title: ").append(title).append("\n");
    sb.append("  pickey: ").append(pickey).append("\n");
    sb.append("  content: ").append(content).append("\n");
    sb.append("  beginat: ").append(beginat).append("\n");
    sb.append("  endat: ").append(endat).append("\n");
    sb.append("  weburl: ").append(weburl).append("\n");
    sb.append("  isjump: ").append(isjump).append("\n");
    sb.append("  sortno: ").append(sortno).append("\n");
    sb.append("  isvalidate: ").append(isvalidate).append("\n");
    sb.append("  position: ").append(position).append("\n");
    sb.append("  operator: ").append(operator).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * Hands parsing to JsonUtil, then rejects a null result with ApiException code 10000 and the
   * message "model is null".
   */
  public static AdvertisementModel fromJson(String data) throws ApiException {
    AdvertisementModel model = (AdvertisementModel) JsonUtil.deserialize(data, AdvertisementModel.class);
    if (model == null) {
      throw new ApiException(10000, "model is null");
    }
    return model;
  }
  public static List<AdvertisementModel> fromListJson(String data) throws ApiException {
    // Passes the element class to JsonUtil and uses the same null check as fromJson. An empty list
    // is not null, so it is returned rather than rejected.
    List<AdvertisementModel> list = (List<AdvertisementModel>) JsonUtil.deserializeToList(data, AdvertisementModel.class);
    if (list == null) {
      throw new ApiException(10000, "model is null");
    }
    return list;
  }
}
