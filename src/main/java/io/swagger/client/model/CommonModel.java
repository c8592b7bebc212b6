/*
 * Models the code and message pair that an API reply carries, letting callers read it from JSON,
 * write it back and print it.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "通用模型")
public class CommonModel implements Serializable {
    /**
     * code is boxed, so a reply without a code key yields null. The class gives no meaning to any
     * particular value, and comparing it to an int literal unboxes it and throws on null.
     */
    @SerializedName("code")
    private Integer code = null;
    @SerializedName("message")
    private String message = null;

    @ApiModelProperty(value = "错误码")
    public Integer getCode() {
        return this.code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    @ApiModelProperty(value = "错误描述")
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CommonModel {\n");
        sb.append("  code: ").append(this.code).append("\n");
        sb.append("  message: ").append(this.message).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Returns the deserialized instance or throws ApiException with code 10000. That 10000 is set
     * by this method and is separate from the code field read from the JSON.
     */
    public static CommonModel fromJson(String json) throws ApiException {
        CommonModel ret = (CommonModel) JsonUtil.deserializeToObject(json, CommonModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    public static List<CommonModel> fromListJson(String json) throws ApiException {
        List<CommonModel> ret = (List<CommonModel>) JsonUtil.deserializeToList(json, CommonModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
