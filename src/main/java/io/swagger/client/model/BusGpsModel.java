/*
 * Represents one GPS report from a bus: position, heading, speed, city, line, direction, station,
 * driver, vehicle id, plate, upload time and an interior photo. It is a Gson-mapped bean with
 * unchecked getters and setters. fromJson and fromListJson build instances through JsonUtil and
 * throw ApiException 10000 if the result is null. toJson and toString render the same fields as
 * JSON or as a debug dump.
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
 * 公交GPS模型
 */
@ApiModel(description = "公交GPS模型")
public class BusGpsModel implements Serializable {
  
  /**
   * Longitude and latitude are kept as strings, not numbers. Callers must parse them before any
   * arithmetic, and the textual precision is preserved exactly as received.
   */
  @SerializedName("lon")
  private String lon = null;
  
  @SerializedName("lat")
  private String lat = null;
  
  /**
   * angle and speed are boxed Float values, so they are null when absent and must be null-checked
   * before unboxing.
   */
  @SerializedName("angle")
  private Float angle = null;
  
  @SerializedName("speed")
  private Float speed = null;
  
  @SerializedName("citycode")
  private Integer citycode = null;
  
  @SerializedName("lineid")
  private Integer lineid = null;
  
  /**
   * Direction flag with documented values 0 and 1. It is stored raw and not range-checked.
   */
  @SerializedName("isup")
  private Integer isup = null;
  
  @SerializedName("stationid")
  private Integer stationid = null;
  
  @SerializedName("driverid")
  private Integer driverid = null;
  
  @SerializedName("busid")
  private Integer busid = null;
  
  @SerializedName("busno")
  private String busno = null;
  
  /**
   * Upload time is a Long here, unlike the string time fields in the other models. It holds
   * whatever number the JSON supplies, and its unit is not fixed by this class.
   */
  @SerializedName("createat")
  private Long createat = null;
  
  /**
   * Plain string holding whatever the JSON sends for the photo. Nothing here loads or validates
   * it.
   */
  @SerializedName("busimg")
  private String busimg = null;

  /**
   * 经度
   **/
  @ApiModelProperty(value = "经度")
  public String getLon() {
      return lon;
  }
  public void setLon(String lon) {
      this.lon = lon;
  }

  /**
   * 纬度
   **/
  @ApiModelProperty(value = "纬度")
  public String getLat() {
      return lat;
  }
  public void setLat(String lat) {
      this.lat = lat;
  }

  /**
   * 角度
   **/
  @ApiModelProperty(value = "角度")
  public Float getAngle() {
      return angle;
  }
  public void setAngle(Float angle) {
      this.angle = angle;
  }

  /**
   * 速度
   **/
  @ApiModelProperty(value = "速度")
  public Float getSpeed() {
      return speed;
  }
  public void setSpeed(Float speed) {
      this.speed = speed;
  }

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
   * 线路ID
   **/
  @ApiModelProperty(value = "线路ID")
  public Integer getLineid() {
      return lineid;
  }
  public void setLineid(Integer lineid) {
      this.lineid = lineid;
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
   * 站台ID
   **/
  @ApiModelProperty(value = "站台ID")
  public Integer getStationid() {
      return stationid;
  }
  public void setStationid(Integer stationid) {
      this.stationid = stationid;
  }

  /**
   * 司机ID
   **/
  @ApiModelProperty(value = "司机ID")
  public Integer getDriverid() {
      return driverid;
  }
  public void setDriverid(Integer driverid) {
      this.driverid = driverid;
  }

  /**
   * 车辆ID
   **/
  @ApiModelProperty(value = "车辆ID")
  public Integer getBusid() {
      return busid;
  }
  public void setBusid(Integer busid) {
      this.busid = busid;
  }

  /**
   * 车牌号
   **/
  @ApiModelProperty(value = "车牌号")
  public String getBusno() {
      return busno;
  }
  public void setBusno(String busno) {
      this.busno = busno;
  }

  /**
   * 上传时间
   **/
  @ApiModelProperty(value = "上传时间")
  public Long getCreateat() {
      return createat;
  }
  public void setCreateat(Long createat) {
      this.createat = createat;
  }

  /**
   * 车内照片
   **/
  @ApiModelProperty(value = "车内照片")
  public String getBusimg() {
      return busimg;
  }
  public void setBusimg(String busimg) {
      this.busimg = busimg;
  }


  /**
   * Writes all thirteen fields in declaration order, one per line; null fields print as "null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BusGpsModel {\n");
    
    sb.append("  lon: ").append(lon).append("\n");
    sb.append("  lat: ").append(lat).append("\n");
    sb.append("  angle: ").append(angle).append("\n");
    sb.append("  speed: ").append(speed).append("\n");
    sb.append("  citycode: ").append(citycode).append("\n");
    sb.append("  lineid: ").append(lineid).append("\n");
    sb.append("  isup: ").append(isup).append("\n");
    sb.append("  stationid: ").append(stationid).append("\n");
    sb.append("  driverid: ").append(driverid).append("\n");
    sb.append("  busid: ").append(busid).append("\n");
    sb.append("  busno: ").append(busno).append("\n");
    sb.append("  createat: ").append(createat).append("\n");
    sb.append("  busimg: ").append(busimg).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
  
  
  /**
   * Uses JsonUtil, so the JSON keys are the SerializedName values such as "lon" and "createat".
   */
  public String toJson() {
      return JsonUtil.toJson(this);
  }

  /**
   * Parses a single GPS record. A null result from JsonUtil becomes ApiException 10000 instead of
   * a null return.
   */
  public static BusGpsModel fromJson(String jsonString) throws ApiException {
      BusGpsModel result = JsonUtil.fromJson(jsonString, BusGpsModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

  /**
   * List form for several GPS points. Only a null list is rejected, so an empty array yields an
   * empty list.
   */
  public static List<BusGpsModel> fromListJson(String jsonString) throws ApiException {
      List<BusGpsModel> result = JsonUtil.fromJsonList(jsonString, BusGpsModel.class);
      if (result == null) {
          throw new ApiException(10000, "model is null");
      }
      return result;
  }

}
