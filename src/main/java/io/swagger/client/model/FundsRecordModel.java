/*
 * Carries one entry of a transaction list between JSON and Java objects. Gson binds each private
 * field by its @SerializedName key, getters and setters expose the fields untouched, and JsonUtil
 * does the conversion in toJson, fromJson and fromListJson. The two static factories raise
 * ApiException code 10000 when JsonUtil yields null, so a successful call always hands back an
 * object or a list. No field is required, checked or derived from another.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description="交易记录模型")
public class FundsRecordModel implements Serializable {
    
    /**
     * id is a boxed Integer, so an entry without an id keeps null here rather than 0.
     */
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("refundno")
    private String refundno = null;
    @SerializedName("orderid")
    private String orderid = null;
    @SerializedName("logo")
    private String logo = null;
    /**
     * refundtype uses the seven codes listed on its getter, but the class stores any integer it is
     * given, including codes outside that list.
     */
    @SerializedName("refundtype")
    private Integer refundtype = null;
    /**
     * According to its getter description, moneycount holds either an amount or a count, so its
     * meaning for a given entry depends on refundtype. This class never looks at refundtype.
     */
    @SerializedName("moneycount")
    private Integer moneycount = null;
    @SerializedName("isplus")
    private Integer isplus = null;
    @SerializedName("content")
    private String content = null;
    /**
     * rideat and creatat are two separate raw strings, kept as received with no parsing or
     * ordering check between them.
     */
    @SerializedName("rideat")
    private String rideat = null;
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
    public String getRefundno() {
        return refundno;
    }
    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

    
    /**
    * 商户订单号
    */
    @ApiModelProperty(value="商户订单号")
    public String getOrderid() {
        return orderid;
    }
    public void setOrderid(String orderid) {
        this.orderid = orderid;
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
    * 交易类型 1余额消费 2计次票消费 3充值 4购买计次票 5特殊卡保险费 6退款 7提现
    */
    @ApiModelProperty(value="交易类型 1余额消费 2计次票消费 3充值 4购买计次票 5特殊卡保险费 6退款 7提现")
    public Integer getRefundtype() {
        return refundtype;
    }
    public void setRefundtype(Integer refundtype) {
        this.refundtype = refundtype;
    }

    
    /**
    * 交易金额/次数
    */
    @ApiModelProperty(value="交易金额/次数")
    public Integer getMoneycount() {
        return moneycount;
    }
    public void setMoneycount(Integer moneycount) {
        this.moneycount = moneycount;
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
    * 乘车时间
    */
    @ApiModelProperty(value="乘车时间")
    public String getRideat() {
        return rideat;
    }
    public void setRideat(String rideat) {
        this.rideat = rideat;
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
     * Prints all ten fields in declaration order as "  name: value" lines, wrapped in "class
     * FundsRecordModel {" and "}". Null fields print as "null", so an entry with only id 5 starts
     * "  id: 5" followed by "  refundno: null".
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class FundsRecordModel {\n");
            
        sb.append("  id: ").append(id).append("\n");
        sb.append("  refundno: ").append(refundno).append("\n");
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  refundtype: ").append(refundtype).append("\n");
        sb.append("  moneycount: ").append(moneycount).append("\n");
        sb.append("  isplus: ").append(isplus).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  rideat: ").append(rideat).append("\n");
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
     * Returns a non-null FundsRecordModel or throws. A null from JsonUtil.deserialize becomes
     * ApiException(10000, "model is null"), while unchecked errors raised inside JsonUtil
     * propagate as they are.
     */
    public static FundsRecordModel fromJson(String jsonString) throws ApiException {
        FundsRecordModel instance = (FundsRecordModel) JsonUtil.deserialize(jsonString, FundsRecordModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }

    /**
     * Decodes a JSON array into a list of this model. Only a null list is rejected with code
     * 10000, so an empty list comes back unchanged.
     */
    public static List<FundsRecordModel> fromListJson(String jsonString) throws ApiException {
        List<FundsRecordModel> instance = (List<FundsRecordModel>) JsonUtil.deserializeToList(jsonString, FundsRecordModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }
}
