/*
 * Carries one app release record: version text and number, platform, forced-update flag, change
 * log, download URL, package name and release time. Each field is nullable and tied to a JSON key
 * by @SerializedName. toJson and the static factories go through JsonUtil, and the factories raise
 * ApiException code 10000 when the result is null. toString writes every field on its own line, in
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
 * app版本更新模型
 */
@ApiModel(description="app版本更新模型")
public class AppVersionModel implements Serializable {

  
  @SerializedName("id")
  private Integer id = null;
  
  /**
   * Free text. To compare releases by number, use versioncode, because comparing strings puts "10"
   * before "9".
   */
  @SerializedName("version")
  private String version = null;
  
  /**
   * A missing key leaves this null, which throws NullPointerException if it is unboxed for a
   * comparison such as versioncode > 11.
   */
  @SerializedName("versioncode")
  private Integer versioncode = null;
  
  /**
   * The JSON key is spelled "platfrom"; the annotation value must stay that way to match incoming
   * data.
   */
  @SerializedName("platfrom")
  private String platfrom = null;
  
  /**
   * A 0/1 flag held as a nullable Integer; nothing limits it to those two values.
   */
  @SerializedName("forcedupdate")
  private Integer forcedupdate = null;
  
  @SerializedName("log")
  private String log = null;
  
  @SerializedName("url")
  private String url = null;
  
  @SerializedName("packname")
  private String packname = null;
  
  /**
   * Release time kept as text; no parsing happens here.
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
   * 版本描述
   * @return version
  **/
  @ApiModelProperty(value = "版本描述")
  public String getVersion() {
    return version;
  }
  public void setVersion(String version) {
    this.version = version;
  }

 /**
   * 版本号
   * @return versioncode
  **/
  @ApiModelProperty(value = "版本号")
  public Integer getVersioncode() {
    return versioncode;
  }
  public void setVersioncode(Integer versioncode) {
    this.versioncode = versioncode;
  }

 /**
   * 发布平台
   * @return platfrom
  **/
  @ApiModelProperty(value = "发布平台")
  public String getPlatfrom() {
    return platfrom;
  }
  public void setPlatfrom(String platfrom) {
    this.platfrom = platfrom;
  }

 /**
   * 是否强制更新 0否 1是
   * @return forcedupdate
  **/
  @ApiModelProperty(value = "是否强制更新 0否 1是")
  public Integer getForcedupdate() {
    return forcedupdate;
  }
  public void setForcedupdate(Integer forcedupdate) {
    this.forcedupdate = forcedupdate;
  }

 /**
   * 更新日志
   * @return log
  **/
  @ApiModelProperty(value = "更新日志")
  public String getLog() {
    return log;
  }
  public void setLog(String log) {
    this.log = log;
  }

 /**
   * 下载地址
   * @return url
  **/
  @ApiModelProperty(value = "下载地址")
  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

 /**
   * 包名
   * @return packname
  **/
  @ApiModelProperty(value = "包名")
  public String getPackname() {
    return packname;
  }
  public void setPackname(String packname) {
    this.packname = packname;
  }

 /**
   * 发布时间
   * @return creatat
  **/
  @ApiModelProperty(value = "发布时间")
  public String getCreatat() {
    return creatat;
  }
  public void setCreatat(String creatat) {
    this.creatat = creatat;
  }




  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AppVersionModel {\n");
    
    // Integer and String fields are appended as "null" when unset.
    sb.append("  id: ").append(id).append("\n");
    sb.append("  version: ").append(version).append("\n");
    sb.append("  versioncode: ").append(versioncode).append("\n");
    sb.append("  platfrom: ").append(platfrom).append("\n");
    sb.append("  forcedupdate: ").append(forcedupdate).append("\n");
    sb.append("  log: ").append(log).append("\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("  packname: ").append(packname).append("\n");
    sb.append("  creatat: ").append(creatat).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * Returns the parsed model, or throws ApiException code 10000 when JsonUtil gives null, so
   * callers need no null check on the result.
   */
  public static AppVersionModel fromJson(String data) throws ApiException {
    AppVersionModel model = (AppVersionModel) JsonUtil.deserialize(data, AppVersionModel.class);
    if (model == null) {
      throw new ApiException(10000, "model is null");
    }
    return model;
  }
  /**
   * A non-null empty list is returned as is; only null is rejected.
   */
  public static List<AppVersionModel> fromListJson(String data) throws ApiException {
    List<AppVersionModel> list = (List<AppVersionModel>) JsonUtil.deserializeToList(data, AppVersionModel.class);
    if (list == null) {
      throw new ApiException(10000, "model is null");
    }
    return list;
  }
}
