/*
 * Holds the single integer code of a generic success reply and moves it to and from JSON through
 * JsonUtil. fromJson and fromListJson turn a null result into an ApiException with code 10000, so
 * a caller gets either a value or an exception.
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
 * 通用成功模型
 **/
@ApiModel(description = "通用成功模型")
public class SuccessModel implements Serializable {
    @SerializedName("code")
	private Integer code = null;

    /**
     * 错误码
     **/
    @ApiModelProperty(value = "错误码")
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class SuccessModel {\n");

        // A null code prints as "code: null", because StringBuilder.append writes a null object as
        // that text.
        sb.append("  code: ").append(code).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    public static SuccessModel fromJson(String json) throws ApiException {
        SuccessModel ret = (SuccessModel) JsonUtil.deserialize(json, SuccessModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    public static List<SuccessModel> fromListJson(String json) throws ApiException {
        List<SuccessModel> ret = (List<SuccessModel>) JsonUtil.deserializeToList(json, SuccessModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
