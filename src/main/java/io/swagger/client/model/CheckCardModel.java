/*
 * Carries the single answer of an IC card check, one nullable Integer flag, between JSON and Java,
 * with a null-to-ApiException guard on both factory methods.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "IC卡检查返回模型")
public class CheckCardModel implements Serializable {
    /**
     * Boxed, so a response lacking the isrealcard key leaves it null rather than 0; testing it
     * with == 1 unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("isrealcard")
    private Integer isrealcard = null;

    @ApiModelProperty(value = "是否办理果实名IC卡 0 否 1是")
    public Integer getIsrealcard() {
        return this.isrealcard;
    }

    public void setIsrealcard(Integer isrealcard) {
        this.isrealcard = isrealcard;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CheckCardModel {\n");
        sb.append("  isrealcard: ").append(this.isrealcard).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * A null deserialization result becomes ApiException 10000 rather than a null return.
     */
    public static CheckCardModel fromJson(String json) throws ApiException {
        CheckCardModel ret = (CheckCardModel) JsonUtil.deserializeToObject(json, CheckCardModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    public static List<CheckCardModel> fromListJson(String json) throws ApiException {
        List<CheckCardModel> ret = (List<CheckCardModel>) JsonUtil.deserializeToList(json, CheckCardModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
