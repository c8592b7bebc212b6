/*
 * Describes a vehicle relative to a stop: its id, the id, name and stop number of the station it
 * is arriving at, plate number, stop gap, distance in metres, speed in km/h and coordinates.
 * Values arrive through Gson under the @SerializedName keys and leave through toJson, which mapTo
 * reuses to give a map view with the same keys. The static parsers throw ApiException code 10000
 * when JsonUtil yields null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "车辆模型")
public class CarModel implements Serializable
{

  /**
   * The ids here are Long, unlike the Integer ids in the other models, so values above
   * Integer.MAX_VALUE fit.
   */
  @SerializedName("id")
  private Long id = null;
  @SerializedName("stationid")
  private Long stationid = null;
  @SerializedName("stationname")
  private String stationname = null;
  @SerializedName("gpscount")
  private Integer gpscount = null;
  @SerializedName("carcode")
  private String carcode = null;
  /**
   * disnum counts stops while distance counts whole metres; both are Integers, and no code here
   * relates one to the other.
   */
  @SerializedName("disnum")
  private Integer disnum = null;
  @SerializedName("distance")
  private Integer distance = null;
  /**
   * Speed, longitude and latitude are Doubles, so fractional readings such as 23.5 km/h or
   * coordinates with six decimals keep their precision.
   */
  @SerializedName("speed")
  private Double speed = null;
  @SerializedName("longitude")
  private Double longitude = null;
  @SerializedName("latitude")
  private Double latitude = null;

  @ApiModelProperty(value = "ID")
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  @ApiModelProperty(value = "到站站台ID")
  public Long getStationid() {
    return stationid;
  }
  public void setStationid(Long stationid) {
    this.stationid = stationid;
  }

  @ApiModelProperty(value = "到站站台名称")
  public String getStationname() {
    return stationname;
  }
  public void setStationname(String stationname) {
    this.stationname = stationname;
  }

  @ApiModelProperty(value = "到站站号")
  public Integer getGpscount() {
    return gpscount;
  }
  public void setGpscount(Integer gpscount) {
    this.gpscount = gpscount;
  }

  @ApiModelProperty(value = "车牌号")
  public String getCarcode() {
    return carcode;
  }
  public void setCarcode(String carcode) {
    this.carcode = carcode;
  }

  @ApiModelProperty(value = "站距")
  public Integer getDisnum() {
    return disnum;
  }
  public void setDisnum(Integer disnum) {
    this.disnum = disnum;
  }

  @ApiModelProperty(value = "距离米")
  public Integer getDistance() {
    return distance;
  }
  public void setDistance(Integer distance) {
    this.distance = distance;
  }

  @ApiModelProperty(value = "车速KM/H")
  public Double getSpeed() {
    return speed;
  }
  public void setSpeed(Double speed) {
    this.speed = speed;
  }

  @ApiModelProperty(value = "经度")
  public Double getLongitude() {
    return longitude;
  }
  public void setLongitude(Double longitude) {
    this.longitude = longitude;
  }

  @ApiModelProperty(value = "纬度")
  public Double getLatitude() {
    return latitude;
  }
  public void setLatitude(Double latitude) {
    this.latitude = latitude;
  }


  /**
   * Prints the ten fields in declaration order, one per line, with null fields shown as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CarModel {\n");

    sb.append("  id: ").append(id).append("\n");
    sb.append("  stationid: ").append(stationid).append("\n");
    sb.append("  stationname: ").append(stationname).append("\n");
    sb.append("  gpscount: ").append(gpscount).append("\n");
    sb.append("  carcode: ").append(carcode).append("\n");
    sb.append("  disnum: ").append(disnum).append("\n");
    sb.append("  distance: ").append(distance).append("\n");
    sb.append("  speed: ").append(speed).append("\n");
    sb.append("  longitude: ").append(longitude).append("\n");
    sb.append("  latitude: ").append(latitude).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * The car as a plain map of its JSON keys, the form a Weex callback hands to the page.
   */
  public Object mapTo() {
    // Builds the map by serializing to a JSON string and parsing it back, so its keys are the
    // @SerializedName names and its values are whatever JsonUtil's Map parsing produces rather
    // than the typed fields. Each call does both conversions.
    return JsonUtil.deserializeToObject(toJson(), java.util.Map.class);
  }

  public static CarModel fromJson(String json) throws ApiException {
    CarModel obj = JsonUtil.fromJson(json, CarModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }

  public static List<CarModel> fromListJson(String json) throws ApiException {
    List<CarModel> obj = JsonUtil.fromListJson(json, CarModel.class);
    if(obj == null){
      throw new ApiException(10000, "model is null");
    }
    else return obj;
  }
}
