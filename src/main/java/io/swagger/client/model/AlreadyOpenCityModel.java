/*
 * Holds one city where scan-to-pay is open: its city code, its name, the minimum ride amount and a
 * nested list of CartoonCompanyModel entries, as a bean that Gson maps. An instance is filled
 * either through the setters or by fromJson and fromListJson, which pass the text to JsonUtil and
 * turn a null result into ApiException code 10000. toJson sends the instance back through
 * JsonUtil, and toString builds a multi-line debug dump of every field.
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
 * 已开通扫码支付城市模型
 */
@ApiModel(description = "已开通扫码支付城市模型")
public class AlreadyOpenCityModel implements Serializable {
  
  /**
   * Gson reads and writes the SerializedName key, not the Java field name. Each field starts null,
   * so a key missing from the JSON leaves that field null rather than 0 or empty.
   */
  @SerializedName("citycode")
  private Integer citycode = null;
  
  @SerializedName("cityname")
  private String cityname = null;
  
  /**
   * Boxed Integer, so callers must check for null before unboxing it for an amount comparison.
   */
  @SerializedName("minmoney")
  private Integer minmoney = null;
  
  /**
   * Nested company entries are parsed into CartoonCompanyModel objects. The list is null, not
   * empty, when the key is absent.
   */
  @SerializedName("cartooncompanys")
  private List<CartoonCompanyModel> cartooncompanys = null;

  /**
   * 城市代码
   **/
  @ApiModelProperty(value = "城市代码")
  public Integer getCitycode() {
      return citycode;
  }
  public void setCitycode(Integer citycode) {
      this.citycode = citycode;
  }

  /**
   * 城市名称
   **/
  @ApiModelProperty(value = "城市名称")
  public String getCityname() {
      return cityname;
  }
  public void setCityname(String cityname) {
      this.cityname = cityname;
  }

  /**
   * 最小允许乘车金额
   **/
  @ApiModelProperty(value = "最小允许乘车金额")
  public Integer getMinmoney() {
      return minmoney;
  }
  public void setMinmoney(Integer minmoney) {
      this.minmoney = minmoney;
  }

  @ApiModelProperty(value = "")
  public List<CartoonCompanyModel> getCartooncompanys() {
      return cartooncompanys;
  }
  public void setCartooncompanys(List<CartoonCompanyModel> cartooncompanys) {
      this.cartooncompanys = cartooncompanys;
  }


  /**
   * Prints one field per indented line in declaration order, and a null field prints as the word
   * "null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AlreadyOpenCityModel {\n");
    
    sb.append("  citycode: ").append(citycode).append("\n");
    sb.append("  cityname: ").append(cityname).append("\n");
    sb.append("  minmoney: ").append(minmoney).append("\n");
    sb.append("  cartooncompanys: ").append(cartooncompanys).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
  
  public String toJson() {
      return JsonUtil.toJson(this);
  }

  /**
   * Delegates parsing to JsonUtil.fromJson. Because a null result becomes ApiException 10000, this
   * method never returns null to the caller.
   */
  public static AlreadyOpenCityModel fromJson(String jsonString) throws ApiException {
      AlreadyOpenCityModel result = JsonUtil.fromJson(jsonString, AlreadyOpenCityModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

  /**
   * Same check for a JSON array: only a null list is rejected, so an empty array still comes back
   * as an empty list.
   */
  public static List<AlreadyOpenCityModel> fromListJson(String jsonString) throws ApiException {
      List<AlreadyOpenCityModel> result = JsonUtil.fromJsonList(jsonString, AlreadyOpenCityModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

}
