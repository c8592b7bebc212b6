/*
 * Holds one bus-station record as exchanged in JSON. It has seven nullable fields keyed by
 * @SerializedName, plain getters and setters, a debug toString, and JSON conversion handed to the
 * shared JsonUtil. No value is checked or derived, so what is read back is exactly what was set or
 * parsed, and a key absent from the input leaves its field null. fromListJson applies the same
 * null-to-ApiException rule as fromJson.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "公交站点模型")
public class BusStationModel implements Serializable {
	
	
  @SerializedName("stationid")
  private Integer stationid = null;
  @SerializedName("gpscount")
  private Integer gpscount = null;
  @SerializedName("stationname")
  private String stationname = null;
  /**
   * Coordinates are kept as text, so parse them before any numeric use.
   */
  @SerializedName("lon")
  private String lon = null;
  @SerializedName("lat")
  private String lat = null;
  @SerializedName("passline")
  private String passline = null;
  @SerializedName("distance")
  private Integer distance = null;
   /**
   * 站点编号
   */
  @ApiModelProperty(value = "站点编号")
  public Integer getStationid() {
    return stationid;
  }
  public void setStationid(Integer stationid) {
    this.stationid = stationid;
  }

   /**
   * 线路顺序号
   */
  @ApiModelProperty(value = "线路顺序号")
  public Integer getGpscount() {
    return gpscount;
  }
  public void setGpscount(Integer gpscount) {
    this.gpscount = gpscount;
  }

   /**
   * 站点名称
   */
  @ApiModelProperty(value = "站点名称")
  public String getStationname() {
    return stationname;
  }
  public void setStationname(String stationname) {
    this.stationname = stationname;
  }

   /**
   * 经度
   */
  @ApiModelProperty(value = "经度")
  public String getLon() {
    return lon;
  }
  public void setLon(String lon) {
    this.lon = lon;
  }

   /**
   * 纬度
   */
  @ApiModelProperty(value = "纬度")
  public String getLat() {
    return lat;
  }
  public void setLat(String lat) {
    this.lat = lat;
  }

   /**
   * 经过站点的线路
   */
  @ApiModelProperty(value = "经过站点的线路")
  public String getPassline() {
    return passline;
  }
  public void setPassline(String passline) {
    this.passline = passline;
  }

   /**
   * 距离
   */
  @ApiModelProperty(value = "距离")
  public Integer getDistance() {
    return distance;
  }
  public void setDistance(Integer distance) {
    this.distance = distance;
  }


  /**
   * Every field is printed, and a null one appears as the text null via StringBuilder.append. The
   * layout is for logs and is not JSON; toJson produces that.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BusStationModel {\n");
    
    sb.append("  stationid: ").append(stationid).append("\n");
    sb.append("  gpscount: ").append(gpscount).append("\n");
    sb.append("  stationname: ").append(stationname).append("\n");
    sb.append("  lon: ").append(lon).append("\n");
    sb.append("  lat: ").append(lat).append("\n");
    sb.append("  passline: ").append(passline).append("\n");
    sb.append("  distance: ").append(distance).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  /**
   * 
   * @param json JSON形式字符串
   * @return BusStationModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static BusStationModel fromJson(String json) throws ApiException {
	  // Deserialization goes through the shared JsonUtil; a null result is turned into
	  // ApiException code 10000, so callers never receive null.
	  BusStationModel instance = (BusStationModel) JsonUtil.deserialize(json, BusStationModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
  /**
   * 
   * @param json JSON形式字符串
   * @return BusStationModel 实例化，可直接使用
   * @throws ApiException 异常
   */
  public static List<BusStationModel> fromListJson(String json) throws ApiException {
	  // The cast is unchecked, so the element type rests on JsonUtil.deserializeToList honouring
	  // the class argument. Only null is rejected, so an empty list is returned as is.
	  List<BusStationModel> instance = (List<BusStationModel>) JsonUtil.deserializeToList(json, BusStationModel.class);
    if (instance == null) {
      throw new ApiException(10000, "model is null");
    }
    return instance;
  }
}
