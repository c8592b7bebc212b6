/*
 * Describes one IC card's state for JSON exchange: card number, card type name, balance and two
 * status codes. Gson fills each field from its @SerializedName key, and the getters and setters do
 * nothing else. JsonUtil performs all conversion, and the static factories turn a null result into
 * ApiException code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description="IC卡信息模型")
public class IcCardInfoModel implements Serializable {
    
    @SerializedName("cardno")
    private String cardno = null;
    @SerializedName("maincardname")
    private String maincardname = null;
    /**
     * balance is a boxed Integer, so a missing balance reads as null, and unboxing it into an int
     * throws NullPointerException. No range check is applied.
     */
    @SerializedName("balance")
    private Integer balance = null;
    /**
     * isrealcard and reportstatus are integer codes, 0/1 and 0/1/2 according to their getters. Any
     * other integer is stored without complaint.
     */
    @SerializedName("isrealcard")
    private Integer isrealcard = null;
    @SerializedName("reportstatus")
    private Integer reportstatus = null;

    
    /**
    * 卡号
    */
    @ApiModelProperty(value="卡号")
    public String getCardno() {
        return cardno;
    }
    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    
    /**
    * 卡种名称
    */
    @ApiModelProperty(value="卡种名称")
    public String getMaincardname() {
        return maincardname;
    }
    public void setMaincardname(String maincardname) {
        this.maincardname = maincardname;
    }

    
    /**
    * 余额
    */
    @ApiModelProperty(value="余额")
    public Integer getBalance() {
        return balance;
    }
    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    
    /**
    * 是否实名卡(0否 1是)
    */
    @ApiModelProperty(value="是否实名卡(0否 1是)")
    public Integer getIsrealcard() {
        return isrealcard;
    }
    public void setIsrealcard(Integer isrealcard) {
        this.isrealcard = isrealcard;
    }

    
    /**
    * 挂失状态(0 正常1挂失 2车载机锁卡)
    */
    @ApiModelProperty(value="挂失状态(0 正常1挂失 2车载机锁卡)")
    public Integer getReportstatus() {
        return reportstatus;
    }
    public void setReportstatus(Integer reportstatus) {
        this.reportstatus = reportstatus;
    }

    

    /**
     * Prints the five fields in declaration order between "class IcCardInfoModel {" and "}". A
     * card with cardno "C1" and balance 0 shows "  cardno: C1" and "  balance: 0", with unset
     * fields shown as "null".
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class IcCardInfoModel {\n");
            
        sb.append("  cardno: ").append(cardno).append("\n");
        sb.append("  maincardname: ").append(maincardname).append("\n");
        sb.append("  balance: ").append(balance).append("\n");
        sb.append("  isrealcard: ").append(isrealcard).append("\n");
        sb.append("  reportstatus: ").append(reportstatus).append("\n");
        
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
     * Returns the parsed instance, or throws ApiException(10000, "model is null") when JsonUtil
     * yields null.
     */
    public static IcCardInfoModel fromJson(String jsonString) throws ApiException {
        IcCardInfoModel instance = (IcCardInfoModel) JsonUtil.deserialize(jsonString, IcCardInfoModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }

    /**
     * Applies the same null rule to a JSON array; an empty list is returned as is.
     */
    public static List<IcCardInfoModel> fromListJson(String jsonString) throws ApiException {
        List<IcCardInfoModel> instance = (List<IcCardInfoModel>) JsonUtil.deserializeToList(jsonString, IcCardInfoModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }
}
