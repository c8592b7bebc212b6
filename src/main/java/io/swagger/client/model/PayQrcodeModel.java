/*
 * Wraps a single payment QR code string under the JSON key qrcode and converts it to and from JSON
 * through JsonUtil. It raises the same ApiException code 10000 on a null parse result as the other
 * models.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "支付二维码模型")
public class PayQrcodeModel implements Serializable {
    @SerializedName("qrcode")
    private String qrcode = null;//支付二维码

    @ApiModelProperty(value = "支付二维码")
    public String getQrcode() {
        return qrcode;
    }

    /**
     * The setter keeps the string as given; the class neither builds nor checks the code's
     * content.
     */
    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PayQrcodeModel {\n");
        sb.append("  qrcode: ").append(qrcode).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }

    /**
     * Only a null model from JsonUtil raises the exception. A parsed instance whose JSON lacked
     * qrcode would still hold the field's initial null.
     */
    public static PayQrcodeModel fromJson(String json) throws ApiException {
        PayQrcodeModel resultModel = (PayQrcodeModel) JsonUtil.fromJson(json, PayQrcodeModel.class);
        if (resultModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return resultModel;
    }

    public static List<PayQrcodeModel> fromListJson(String json) throws ApiException {
        List<PayQrcodeModel> listModel = (List<PayQrcodeModel>) JsonUtil.fromJsonList(json, PayQrcodeModel.class);
        if (listModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return listModel;
    }
}
