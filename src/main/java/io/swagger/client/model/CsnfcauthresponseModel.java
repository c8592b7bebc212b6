/*
 * Carries the four values of a Changsha NFC load authentication reply: the load message sequence
 * number, the MAC2 for the load, and the host's transaction date and time. Callers fill it either
 * through the setters or in one step with fromJson or fromListJson, and toJson writes it back out.
 * The JSON key for each field is fixed by its @SerializedName annotation. Every field is a String
 * that starts as null, and nothing here checks its format or content.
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
 * 长沙NFC圈存认证应答模型
 */
@ApiModel(description = "长沙NFC圈存认证应答模型")
public class CsnfcauthresponseModel implements Serializable {

    // 圈存报文序号
    @SerializedName("applyNum")
    private String applyNum = null;
    // 圈存用 MAC2
    @SerializedName("mac2")
    private String mac2 = null;
    //交易日期（主机）
    @SerializedName("date")
    private String date = null;
    //交易时间（主机）
    @SerializedName("time")
    private String time = null;

    /**
     * 圈存报文序号
     *
     * @return String
     **/
    @ApiModelProperty(value = "圈存报文序号")
    public String getApplyNum() {
        return applyNum;
    }

    /**
     * Stores the value exactly as given; no setter in this class trims it, validates it or rejects
     * null.
     */
    public void setApplyNum(String applyNum) {
        this.applyNum = applyNum;
    }

    /**
     * 圈存用 MAC2
     *
     * @return String
     **/
    @ApiModelProperty(value = "圈存用 MAC2")
    public String getMac2() {
        return mac2;
    }

    public void setMac2(String mac2) {
        this.mac2 = mac2;
    }

    /**
     * 交易日期（主机）
     */
    @ApiModelProperty(value = "交易日期（主机）")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 交易时间（主机）
     */
    @ApiModelProperty(value = "交易时间（主机）")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    /**
     * Lists the fields in declaration order, one per line. An unset field prints as the text null,
     * since StringBuilder.append of a null String appends "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CsnfcauthresponseModel {\n");

        sb.append("  applyNum: ").append(applyNum).append("\n");
        sb.append("  mac2: ").append(mac2).append("\n");
        sb.append("  date: ").append(date).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Convert the instance into JSON string.
     */
    public String toJson() {
        return JsonUtil.toJson(this);
    }

    /**
     * Convert a JSON string into the instance.
     */
    public static CsnfcauthresponseModel fromJson(String jsonString) throws ApiException {
        CsnfcauthresponseModel instance = JsonUtil.fromJson(jsonString, CsnfcauthresponseModel.class);
        // A null parse result becomes an ApiException with code 10000, so a successful call never
        // returns null.
        if (instance == null) throw new ApiException(10000, "model is null");
        return instance;
    }

    /**
     * Convert a JSON string into a list of the instance.
     */
    public static List<CsnfcauthresponseModel> fromListJson(String jsonString) throws ApiException {
        List<CsnfcauthresponseModel> instance = JsonUtil.fromJsonList(jsonString, CsnfcauthresponseModel.class);
        // Only a null list is rejected; the elements inside are passed through unchecked.
        if (instance == null) throw new ApiException(10000, "model is null");
        return instance;
    }
}
