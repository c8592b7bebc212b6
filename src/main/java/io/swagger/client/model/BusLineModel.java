/*
 * Describes one bus line in one direction: id, name, direction flag, first and last stop names,
 * first and last departure times, fare, a segmented-fare flag and the ordered list of
 * BusStationModel stops. It is a Gson-mapped bean whose setters accept any value. fromJson and
 * fromListJson parse through JsonUtil and throw ApiException 10000 on a null result. toJson
 * serializes the line, nested stops included, and toString prints a field-per-line dump.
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
 * 公交线路模型
 */
@ApiModel(description = "公交线路模型")
public class BusLineModel implements Serializable {
  
  /**
   * Each field is null until set or filled by Gson from the key in its SerializedName, so a
   * partial JSON object yields a partially null model.
   */
  @SerializedName("lineid")
  private Integer lineid = null;
  
  @SerializedName("linename")
  private String linename = null;
  
  /**
   * Direction code, documented as 0 and 1, stored without checking. Together with lineid it
   * distinguishes the two directions of the same line.
   */
  @SerializedName("isup")
  private Integer isup = null;
  
  @SerializedName("startname")
  private String startname = null;
  
  @SerializedName("terminusname")
  private String terminusname = null;
  
  /**
   * First and last departure times are plain strings; no time parsing or ordering check happens
   * here.
   */
  @SerializedName("thefirst")
  private String thefirst = null;
  
  @SerializedName("theend")
  private String theend = null;
  
  /**
   * Price is a String, so it carries whatever text the server sends and needs parsing before any
   * calculation.
   */
  @SerializedName("price")
  private String price = null;
  
  /**
   * Flag for segmented fares, held as a raw Integer with no defined range in this class.
   */
  @SerializedName("ispart")
  private Integer ispart = null;
  
  /**
   * Stops are parsed into BusStationModel objects in the order the JSON array gives them. The list
   * is null, not empty, when the key is absent.
   */
  @SerializedName("busstations")
  private List<BusStationModel> busstations = null;

  /**
   * 线路编号
   **/
  @ApiModelProperty(value = "线路编号")
  public Integer getLineid() {
      return lineid;
  }
  public void setLineid(Integer lineid) {
      this.lineid = lineid;
  }

  /**
   * 线路名称
   **/
  @ApiModelProperty(value = "线路名称")
  public String getLinename() {
      return linename;
  }
  public void setLinename(String linename) {
      this.linename = linename;
  }

  /**
   * 上下行 0 下行 1上行
   **/
  @ApiModelProperty(value = "上下行 0 下行 1上行")
  public Integer getIsup() {
      return isup;
  }
  public void setIsup(Integer isup) {
      this.isup = isup;
  }

  /**
   * 始发站名称
   **/
  @ApiModelProperty(value = "始发站名称")
  public String getStartname() {
      return startname;
  }
  public void setStartname(String startname) {
      this.startname = startname;
  }

  /**
   * 终点站名称
   **/
  @ApiModelProperty(value = "终点站名称")
  public String getTerminusname() {
      return terminusname;
  }
  public void setTerminusname(String terminusname) {
      this.terminusname = terminusname;
  }

  /**
   * 首班时间
   **/
  @ApiModelProperty(value = "首班时间")
  public String getThefirst() {
      return thefirst;
  }
  public void setThefirst(String thefirst) {
      this.thefirst = thefirst;
  }

  /**
   * 末班时间
   **/
  @ApiModelProperty(value = "末班时间")
  public String getTheend() {
      return theend;
  }
  public void setTheend(String theend) {
      this.theend = theend;
  }

  /**
   * 价格
   **/
  @ApiModelProperty(value = "价格")
  public String getPrice() {
      return price;
  }
  public void setPrice(String price) {
      this.price = price;
  }

  /**
   * 是否分段
   **/
  @ApiModelProperty(value = "是否分段")
  public Integer getIspart() {
      return ispart;
  }
  public void setIspart(Integer ispart) {
      this.ispart = ispart;
  }

  @ApiModelProperty(value = "")
  public List<BusStationModel> getBusstations() {
      return busstations;
  }
  public void setBusstations(List<BusStationModel> busstations) {
      this.busstations = busstations;
  }


  /**
   * Prints all ten fields in declaration order, with the stop list appended through the List's own
   * toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BusLineModel {\n");
    
    sb.append("  lineid: ").append(lineid).append("\n");
    sb.append("  linename: ").append(linename).append("\n");
    sb.append("  isup: ").append(isup).append("\n");
    sb.append("  startname: ").append(startname).append("\n");
    sb.append("  terminusname: ").append(terminusname).append("\n");
    sb.append("  thefirst: ").append(thefirst).append("\n");
    sb.append("  theend: ").append(theend).append("\n");
    sb.append("  price: ").append(price).append("\n");
    sb.append("  ispart: ").append(ispart).append("\n");
    sb.append("  busstations: ").append(busstations).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
  
  public String toJson() {
      return JsonUtil.toJson(this);
  }

  /**
   * JsonUtil parses the object, nested stations included. A null result throws ApiException 10000,
   * so callers never receive null.
   */
  public static BusLineModel fromJson(String jsonString) throws ApiException {
      BusLineModel result = JsonUtil.fromJson(jsonString, BusLineModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

  /**
   * Parses an array of lines. Only a null list is rejected, and an empty array comes back as an
   * empty list.
   */
  public static List<BusLineModel> fromListJson(String jsonString) throws ApiException {
      List<BusLineModel> result = JsonUtil.fromJsonList(jsonString, BusLineModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

}
