package io.swagger.client.model;

import com.a.a.a.c;

import io.swagger.a.d;
import io.swagger.a.e;
import io.swagger.client.ApiException;
import io.swagger.client.JsonConverter;

import java.io.Serializable;
import java.util.List;

@d(b="支付公司模型")
public class PaycompanyModel  implements Serializable {
  
  /**
   * The id is boxed and may be null when absent.
   */
  @c(a="id")
  private Integer id = null;
  @c(a="pcname")
  private String pcname = null;
  @c(a="payno")
  private String payno = null;
  @c(a="icon")
  private String icon = null;
  @c(a="content")
  private String content = null;

  
  /**
   * 编号
   **/
  @e(a="编号")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }

  
  /**
   * 支付公司
   **/
  @e(a="支付公司")
  public String getPcname() {
    return pcname;
  }
  public void setPcname(String pcname) {
    this.pcname = pcname;
  }

  
  /**
   * 支付代码
   **/
  @e(a="支付代码")
  public String getPayno() {
    return payno;
  }
  public void setPayno(String payno) {
    this.payno = payno;
  }

  
  /**
   * 图标
   **/
  @e(a="图标")
  public String getIcon() {
    return icon;
  }
  public void setIcon(String icon) {
    this.icon = icon;
  }

  
  /**
   * 简介
   **/
  @e(a="简介")
  public String getContent() {
    return content;
  }
  public void setContent(String content) {
    this.content = content;
  }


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

  public String toJson()  {
    return JsonConverter.toJson(this);
  }

  /**
   * Parses one record. A null result becomes ApiException code 10000 rather than a null return.
   */
  public static PaycompanyModel fromJson(String json) throws ApiException {
    PaycompanyModel model = JsonConverter.fromJson(json, PaycompanyModel.class);
    if (model == null) throw new ApiException(10000, "model is null");
    return model;
  }

  /**
   * Parses a JSON array. A null list becomes ApiException code 10000, while an empty array yields
   * an empty list.
   */
  public static List<PaycompanyModel> fromListJson(String json) throws ApiException {
    List<PaycompanyModel> models = JsonConverter.fromJsonList(json, PaycompanyModel.class);
    if (models == null) throw new ApiException(10000, "model is null");
    return models;
  }
}
