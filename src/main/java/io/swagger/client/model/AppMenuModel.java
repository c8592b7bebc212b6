/*
 * Describes one entry of the app home menu: name, order, icon, target address and visibility.
 * Fields start null and are filled either by the setters or by JsonUtil from the JSON keys in
 * @SerializedName. toJson, fromJson and fromListJson all delegate to JsonUtil, and both factories
 * turn a null result into ApiException code 10000. toString lists every field on its own line.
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
 * App首页菜单模型
 */
@ApiModel(description="App首页菜单模型")
public class AppMenuModel implements Serializable {

  
  @SerializedName("id")
  private Integer id = null;
  
  @SerializedName("menuname")
  private String menuname = null;
  
  /**
   * Ordering number carried as a boxed Integer. Sorting is left to whoever holds the list, and a
   * null must be handled before unboxing.
   */
  @SerializedName("sortno")
  private Integer sortno = null;
  
  @SerializedName("icon")
  private String icon = null;
  
  /**
   * Code telling how icon should be read; the class attaches no meaning to its values.
   */
  @SerializedName("icontype")
  private Integer icontype = null;
  
  @SerializedName("url")
  private String url = null;
  
  /**
   * Target kind per its annotation, 1 for local and 2 for external. The setter takes any Integer,
   * so code that branches on this field needs a case for null and for other values.
   */
  @SerializedName("urltype")
  private Integer urltype = null;
  
  /**
   * Holds the 0/1 visibility flag described in its annotation; like the other flags it is a
   * nullable Integer with no range check.
   */
  @SerializedName("isdisable")
  private Integer isdisable = null;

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
   * 菜单名称
   * @return menuname
  **/
  @ApiModelProperty(value = "菜单名称")
  public String getMenuname() {
    return menuname;
  }
  public void setMenuname(String menuname) {
    this.menuname = menuname;
  }

 /**
   * 菜单排序
   * @return sortno
  **/
  @ApiModelProperty(value = "菜单排序")
  public Integer getSortno() {
    return sortno;
  }
  public void setSortno(Integer sortno) {
    this.sortno = sortno;
  }

 /**
   * 图标
   * @return icon
  **/
  @ApiModelProperty(value = "图标")
  public String getIcon() {
    return icon;
  }
  public void setIcon(String icon) {
    this.icon = icon;
  }

 /**
   * 图标类型
   * @return icontype
  **/
  @ApiModelProperty(value = "图标类型")
  public Integer getIcontype() {
    return icontype;
  }
  public void setIcontype(Integer icontype) {
    this.icontype = icontype;
  }

 /**
   * 跳转地址
   * @return url
  **/
  @ApiModelProperty(value = "跳转地址")
  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

 /**
   * 跳转类型 1本地跳转 2外部跳转
   * @return urltype
  **/
  @ApiModelProperty(value = "跳转类型 1本地跳转 2外部跳转")
  public Integer getUrltype() {
    return urltype;
  }
  public void setUrltype(Integer urltype) {
    this.urltype = urltype;
  }

 /**
   * 是否可见 0否 1是
   * @return isdisable
  **/
  @ApiModelProperty(value = "是否可见 0否 1是")
  public Integer getIsdisable() {
    return isdisable;
  }
  public void setIsdisable(Integer isdisable) {
    this.isdisable = isdisable;
  }




  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppMenuModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  menuname: ").append(menuname).append("\n");
    sb.append("  sortno: ").append(sortno).append("\n");
    sb.append("  icon: ").append(icon).append("\n");
    sb.append("  icontype: ").append(icontype).append("\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("  urltype: ").append(urltype).append("\n");
    sb.append("  isdisable: ").append(isdisable).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * Uses the class literal so that JsonUtil builds an AppMenuModel; a null from JsonUtil becomes
   * ApiException 10000 "model is null".
   */
  public static AppMenuModel fromJson(String data) throws ApiException {
    AppMenuModel model = (AppMenuModel) JsonUtil.deserialize(data, AppMenuModel.class);
    if (model == null) {
      throw new ApiException(10000, "model is null");
    }
    return model;
  }
  public static List<AppMenuModel> fromListJson(String data) throws ApiException {
    List<AppMenuModel> list = (List<AppMenuModel>) JsonUtil.deserializeToList(data, AppMenuModel.class);
    if (list == null) {
      throw new ApiException(10000, "model is null");
    }
    return list;
  }
}
