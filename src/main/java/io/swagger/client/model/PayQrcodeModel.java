package io.swagger.client.model;

import com.a.a.a.c;

import io.swagger.a.d;
import io.swagger.a.e;
import io.swagger.client.ApiException;
import io.swagger.client.JsonConverter;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only the payment QR code text. The value is stored and returned as received, with no
 * length or format check.
 */
@d(b = "支付二维码模型")
public class PayQrcodeModel implements Serializable {
    @c(a = "qrcode")
    private String qrcode = null;//支付二维码

    @e(a = "支付二维码")
    public String getQrcode() {
        return qrcode;
    }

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
        return JsonConverter.toJson(this);
    }

    /**
     * Throws ApiException 10000 when the converter returns null. A model whose qrcode is null is
     * still returned.
     */
    public static PayQrcodeModel fromJson(String json) throws ApiException {
        PayQrcodeModel resultModel = (PayQrcodeModel) JsonConverter.fromJson(json, PayQrcodeModel.class);
        if (resultModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return resultModel;
    }

    /**
     * Same rule as fromJson, applied to a JSON array.
     */
    public static List<PayQrcodeModel> fromListJson(String json) throws ApiException {
        List<PayQrcodeModel> listModel = (List<PayQrcodeModel>) JsonConverter.fromJsonList(json, PayQrcodeModel.class);
        if (listModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return listModel;
    }
}
