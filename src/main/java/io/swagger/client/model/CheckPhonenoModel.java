/*
 * Wraps a single token string returned by a phone number check so it can be read from JSON,
 * written back out and printed.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "手机号验证模型")
public class CheckPhonenoModel implements Serializable {
    /**
     * The JSON key is token, and the value is kept exactly as received, with no trimming or format
     * check.
     */
    @SerializedName("token")
    private String token = null;

    @ApiModelProperty(value = "令牌")
    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The token is printed verbatim, so the dump shows its full value.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CheckPhonenoModel {\n");
        sb.append("  token: ").append(this.token).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    public static CheckPhonenoModel fromJson(String json) throws ApiException {
        CheckPhonenoModel ret = (CheckPhonenoModel) JsonUtil.deserializeToObject(json, CheckPhonenoModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    /**
     * Only a null list is rejected with ApiException 10000; an empty list comes back unchanged.
     */
    public static List<CheckPhonenoModel> fromListJson(String json) throws ApiException {
        List<CheckPhonenoModel> ret = (List<CheckPhonenoModel>) JsonUtil.deserializeToList(json, CheckPhonenoModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
