/*
 * Represents one IC card transaction record for JSON exchange. Gson maps the seven @SerializedName
 * keys onto boxed fields, accessors pass values straight through, and JsonUtil handles conversion
 * in toJson and the two static factories. fromJson and fromListJson turn a null result into
 * ApiException code 10000, so callers get either data or an exception.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description="IC卡交易记录模型")
public class IcCardFundsRecordModel implements Serializable {
    
    @SerializedName("id")
    private Integer id = null;
    /**
     * This record's order key is "orderno", unlike "refundno" and "orderid" in FundsRecordModel.
     * JSON written for one of these models therefore does not fill the matching field of the
     * other.
     */
    @SerializedName("orderno")
    private String orderno = null;
    @SerializedName("logo")
    private String logo = null;
    /**
     * price is a plain Integer amount with no sign or range check here. Whether it adds or
     * subtracts is given by the separate isplus code.
     */
    @SerializedName("price")
    private Integer price = null;
    @SerializedName("isplus")
    private Integer isplus = null;
    @SerializedName("content")
    private String content = null;
    @SerializedName("creatat")
    private String creatat = null;

    
    /**
    * 编号
    */
    @ApiModelProperty(value="编号")
    public Integer getId() {
        return id;
    }
    public void setId(Integer id) {
        this.id = id;
    }

    
    /**
    * 订单号
    */
    @ApiModelProperty(value="订单号")
    public String getOrderno() {
        return orderno;
    }
    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    
    /**
    * 头像
    */
    @ApiModelProperty(value="头像")
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }

    
    /**
    * 交易金额
    */
    @ApiModelProperty(value="交易金额")
    public Integer getPrice() {
        return price;
    }
    public void setPrice(Integer price) {
        this.price = price;
    }

    
    /**
    * 变动类型 0减少 1增加
    */
    @ApiModelProperty(value="变动类型 0减少 1增加")
    public Integer getIsplus() {
        return isplus;
    }
    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    
    /**
    * 交易信息
    */
    @ApiModelProperty(value="交易信息")
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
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
     * Writes the seven fields in declaration order, one "  name: value" line each, between "class
     * IcCardFundsRecordModel {" and "}". A field left null prints as "null", so an unset price
     * shows "  price: null".
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class IcCardFundsRecordModel {\n");
            
        sb.append("  id: ").append(id).append("\n");
        sb.append("  orderno: ").append(orderno).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  isplus: ").append(isplus).append("\n");
        sb.append("  content: ").append(content).append("\n");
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
     * Casts the result of JsonUtil.deserialize to this type and refuses null with
     * ApiException(10000, "model is null"). Unchecked failures from JsonUtil propagate unchanged.
     */
    public static IcCardFundsRecordModel fromJson(String jsonString) throws ApiException {
        IcCardFundsRecordModel instance = (IcCardFundsRecordModel) JsonUtil.deserialize(jsonString, IcCardFundsRecordModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }

    /**
     * List counterpart of fromJson. A null list is rejected in the same way, while an empty list
     * is returned without error.
     */
    public static List<IcCardFundsRecordModel> fromListJson(String jsonString) throws ApiException {
        List<IcCardFundsRecordModel> instance = (List<IcCardFundsRecordModel>) JsonUtil.deserializeToList(jsonString, IcCardFundsRecordModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }
}
