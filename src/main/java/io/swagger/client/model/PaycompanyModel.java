/*
 * Describes one payment company entry and converts it to and from JSON. Fields map to JSON keys
 * through @SerializedName, start null and are exposed through accessors. fromJson and fromListJson
 * delegate to JsonUtil and turn a null result into ApiException 10000, while toJson delegates the
 * other way.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "支付公司模型")
public class PaycompanyModel  implements Serializable {
  
  /**
   * id is a boxed Integer, so null marks a missing value, and unboxing it while null throws
   * NullPointerException.
   */
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("pcname")
  private String pcname = null;
  @SerializedName("payno")
  private String payno = null;
  @SerializedName("icon")
  private String icon = null;
  @SerializedName("content")
  private String content = null;
  @SerializedName("activitydesc")
  private String activitydesc = null;

  
  /**
   * 编号
   **/
  @ApiModelProperty(value = "编号")
  public Integer getId() {
    return id;
  }
  /**
   * Assigns without validation; null is accepted.
   */
  public void setId(Integer id) {
    this.id = id;
  }

  
  /**
   * 支付公司
   **/
  @ApiModelProperty(value = "支付公司")
  public String getPcname() {
    return pcname;
  }
  public void setPcname(String pcname) {
    this.pcname = pcname;
  }

  
  /**
   * 支付代码
   **/
  @ApiModelProperty(value = "支付代码")
  public String getPayno() {
    return payno;
  }
  public void setPayno(String payno) {
    this.payno = payno;
  }

  
  /**
   * 图标
   **/
  @ApiModelProperty(value = "图标")
  public String getIcon() {
    return icon;
  }
  public void setIcon(String icon) {
    this.icon = icon;
  }

  
  /**
   * 简介
   **/
  @ApiModelProperty(value = "简介")
  public String getContent() {
    return content;
  }
  public void setContent(String content) {
    this.content = content;
  }

  
  /**
   * 活动说明
   **/
  @ApiModelProperty(value = "活动说明")
  public String getActivitydesc() {
    return activitydesc;
  }


  /**
   * Prints id, pcname, payno, icon and content, one "  name: value" line each; a null field
   * appears as the text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PaycompanyModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  pcname: ").append(pcname).append("\n");
    sb.append("  payno: ").append(payno).append("\n");
    sb.append("  icon: ").append(icon).append("\n");
    sb.append("  content: ").append(content).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Serializes via JsonUtil; fromJson below reverses it.
   */
  public String toJson()  {
    return JsonUtil.toJson(this);
  }

  /**
   * Never returns null: a null from JsonUtil becomes ApiException with code 10000.
   */
  public static PaycompanyModel fromJson(String json) throws ApiException {
    PaycompanyModel model = JsonUtil.fromJson(json, PaycompanyModel.class);
    if (model == null) throw new ApiException(10000, "model is null");
    return model;
  }

  /**
   * Only a null list is rejected; an empty list is returned unchanged.
   */
  public static List<PaycompanyModel> fromListJson(String json) throws ApiException {
    List<PaycompanyModel> models = JsonUtil.fromJsonList(json, PaycompanyModel.class);
    if (models == null) throw new ApiException(10000, "model is null");
    return models;
  }
}
