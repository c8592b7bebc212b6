/*
 * Pairs a pay parameter string with a trade number for a payment exchange, moving both between
 * JSON and Java objects without checking them or relating them to each other.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "和包模型")
public class CmpayModel implements Serializable {
    /**
     * Both fields are opaque strings here: the class neither parses payparam nor links it to
     * tradeno, and either may be null if its key is missing.
     */
    @SerializedName("payparam")
    private String payparam = null;
    @SerializedName("tradeno")
    private String tradeno = null;

    @ApiModelProperty(value = "支付令牌号")
    public String getPayparam() {
        return this.payparam;
    }

    public void setPayparam(String payparam) {
        this.payparam = payparam;
    }

    @ApiModelProperty(value = "流水号")
    public String getTradeno() {
        return this.tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    /**
     * The output lists payparam and then tradeno, each on its own line, with a null value written
     * as the text null.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CmpayModel {\n");
        sb.append("  payparam: ").append(this.payparam).append("\n");
        sb.append("  tradeno: ").append(this.tradeno).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Casts the JsonUtil result and turns a null into ApiException 10000, so callers never receive
     * null.
     */
    public static CmpayModel fromJson(String json) throws ApiException {
        CmpayModel ret = (CmpayModel) JsonUtil.deserializeToObject(json, CmpayModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    public static List<CmpayModel> fromListJson(String json) throws ApiException {
        List<CmpayModel> ret = (List<CmpayModel>) JsonUtil.deserializeToList(json, CmpayModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
