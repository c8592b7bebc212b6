/*
 * Models one IC card annual-inspection record with a card number, a service point name and a
 * record time, all kept as strings. Gson binds the three fields by their @SerializedName keys,
 * accessors pass values through untouched, and JsonUtil performs every conversion. fromJson and
 * fromListJson raise ApiException code 10000 on a null result.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description="IC卡年审记录模型")
public class IcCardVerificationModel implements Serializable {
    
    /**
     * All three fields are strings, so creatat is never parsed and cardno keeps leading zeros or
     * letters exactly as sent.
     */
    @SerializedName("cardno")
    private String cardno = null;
    @SerializedName("pointname")
    private String pointname = null;
    @SerializedName("creatat")
    private String creatat = null;

    
    /**
    * 订单号
    */
    @ApiModelProperty(value="订单号")
    public String getCardno() {
        return cardno;
    }
    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    
    /**
    * 网点名称
    */
    @ApiModelProperty(value="网点名称")
    public String getPointname() {
        return pointname;
    }
    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    
    /**
    * 记录时间
    */
    @ApiModelProperty(value="记录时间")
    public String getCreatat() {
        return creatat;
    }
    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    

    /**
     * Prints cardno, pointname and creatat in that order between "class IcCardVerificationModel {"
     * and "}", with null fields shown as "null".
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class IcCardVerificationModel {\n");
            
        sb.append("  cardno: ").append(cardno).append("\n");
        sb.append("  pointname: ").append(pointname).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        
        sb.append("}\n");
        return sb.toString();
    }
    
    /**
     * Convert the instance into JSON string.
     */
    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Returns a non-null result or throws ApiException(10000, "model is null"). Unchecked
     * exceptions from JsonUtil itself propagate unchanged.
     */
    public static IcCardVerificationModel fromJson(String jsonString) throws ApiException {
        IcCardVerificationModel instance = (IcCardVerificationModel) JsonUtil.deserialize(jsonString, IcCardVerificationModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }

    /**
     * Only a null list is rejected with code 10000; an empty list passes the check and is
     * returned.
     */
    public static List<IcCardVerificationModel> fromListJson(String jsonString) throws ApiException {
        List<IcCardVerificationModel> instance = (List<IcCardVerificationModel>) JsonUtil.deserializeToList(jsonString, IcCardVerificationModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }
}
