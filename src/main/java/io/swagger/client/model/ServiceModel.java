/*
 * Carries a city's service details, read by Gson from JSON with each field under the key named in
 * its @SerializedName, or filled through the setters. A key missing from the JSON leaves its field
 * null.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * The service (bus company) info of the user's city. ServiceDao stores every declared field as a
 * column of lms_service, so the fields are exactly that table's columns (tag is added by the DAO).
 */
@ApiModel(description = "服务信息模型")
public class ServiceModel implements Serializable {
  /**
   * Fixed, so instances serialized earlier still deserialize after compatible changes such as an
   * added field.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The JSON keys match the field names. Changing a key string here stops that value from parsing,
   * while the field itself still compiles.
   */
  @SerializedName("servicephone")
  private String servicephone = null;
  @SerializedName("address")
  private String address = null;
  @SerializedName("serviceurl")
  private String serviceurl = null;
  @SerializedName("servicecode")
  private String servicecode = null;
  @SerializedName("cityname")
  private String cityname = null;
  @SerializedName("servicename")
  private String servicename = null;
  @SerializedName("apptitle")
  private String apptitle = null;
  @SerializedName("servicetime")
  private String servicetime = null;
  /**
   * The only number field. Integer lets an absent city code stay null instead of 0.
   */
  @SerializedName("citycode")
  private Integer citycode = null;
  @SerializedName("servicelog")
  private String servicelog = null;

  public String getServicephone() {
    return servicephone;
  }
  public void setServicephone(String servicephone) {
    this.servicephone = servicephone;
  }

  public String getAddress() {
    return address;
  }
  public void setAddress(String address) {
    this.address = address;
  }

  public void setServiceurl(String serviceurl) {
    this.serviceurl = serviceurl;
  }

  public String getServicecode() {
    return servicecode;
  }
  public void setServicecode(String servicecode) {
    this.servicecode = servicecode;
  }

  public String getCityname() {
    return cityname;
  }
  public void setCityname(String cityname) {
    this.cityname = cityname;
  }

  public String getServicename() {
    return servicename;
  }
  public void setServicename(String servicename) {
    this.servicename = servicename;
  }

  public void setApptitle(String apptitle) {
    this.apptitle = apptitle;
  }

  public void setServicetime(String servicetime) {
    this.servicetime = servicetime;
  }

  public void setCitycode(Integer citycode) {
    this.citycode = citycode;
  }

  public String getServicelog() {
    return servicelog;
  }
  public void setServicelog(String servicelog) {
    this.servicelog = servicelog;
  }
}
