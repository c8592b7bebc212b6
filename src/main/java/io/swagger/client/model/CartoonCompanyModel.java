/*
 * Small JSON data holder with three nullable fields: a numeric id, a name and a logo string, each
 * bound by @SerializedName and exposed through plain accessors. toJson, fromJson and fromListJson
 * go through the shared JsonUtil, and the parsers turn a null result into ApiException code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "已开通扫码支付的卡通公司模型")
public class CartoonCompanyModel implements Serializable {
	
	
  /**
   * cartoonid is a boxed Integer defaulting to null, so a record without the key reads as null,
   * not 0.
   */
  @SerializedName("cartoonid")
  private Integer cartoonid = null;
  @SerializedName("cname")
  private String cname = null;
  /**
   * logo is stored as given; nothing here checks its form.
   */
  @SerializedName("logo")
  private String logo = null;
   /**
   * 卡通公司编号
   */
  @ApiModelProperty(value = "卡通公司编号")
  public Integer getCartoonid() {
    return cartoonid;
  }
  public void setCartoonid(Integer cartoonid) {
    this.cartoonid = cartoonid;
  }

   /**
   * 公司名
   */
  @ApiModelProperty(value = "公司名")
  public String getCname() {
    return cname;
  }
  public void setCname(String cname) {
    this.cname = cname;
  }

   /**
   * 公司logo
   */
  @ApiModelProperty(value = "公司logo")
  public String getLogo() {
    return logo;
  }
  public void setLogo(String logo) {
    this.logo = logo;
  }


  /**
   * Prints every field, with null ones shown as the text null; the output is not JSON.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CartoonCompanyModel {\n");
    
    sb.append("  cartoonid: ").append(cartoonid).append("\n");
    sb.append("  cname: ").append(cname).append("\n");
    sb.append("  logo: ").append(logo).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * 
   * @param json JSON形式字符串
   * @return CartoonCompanyModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static CartoonCompanyModel fromJson(String json) throws ApiException {
	  CartoonCompanyModel instance = (CartoonCompanyModel) JsonUtil.deserialize(json, CartoonCompanyModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
  /**
   * 
   * @param json JSON形式字符串
   * @return CartoonCompanyModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static List<CartoonCompanyModel> fromListJson(String json) throws ApiException {
	  // The cast is unchecked, and only a null result is rejected, so an empty list comes back
	  // unchanged.
	  List<CartoonCompanyModel> instance = (List<CartoonCompanyModel>) JsonUtil.deserializeToList(json, CartoonCompanyModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
}
