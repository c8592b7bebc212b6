/*
 * Holds the details of one transaction record as a plain data carrier that moves between JSON text
 * and Java objects through JsonUtil. Gson binds each private field by its @SerializedName key, so
 * an object such as {"money":100} fills money, and a key missing from the input leaves its field
 * at the null initializer. Getters and setters only read and write those fields, with no checks or
 * defaults. fromJson and fromListJson turn text into one instance or a list and reject a null
 * result with ApiException code 10000. toJson and toString go the other way.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description="交易记录详情模型")
public class FundsRecordInfoModel implements Serializable {
    
    /**
     * Every field is a boxed type initialised to null, so a value that was not sent stays
     * distinguishable from 0 or an empty string. Unboxing a null Integer getter result into an int
     * throws NullPointerException.
     */
    @SerializedName("refundno")
    private String refundno = null;
    @SerializedName("thirdno")
    private String thirdno = null;
    /**
     * refundtype, isplus, status, cpaytype, paytype and discounttype are integer codes whose
     * meanings are listed on their getters. Nothing in this class rejects a code outside those
     * lists.
     */
    @SerializedName("refundtype")
    private Integer refundtype = null;
    /**
     * money is a whole Integer with no unit conversion or range check here. The direction of the
     * change is described separately by the isplus code.
     */
    @SerializedName("money")
    private Integer money = null;
    @SerializedName("isplus")
    private Integer isplus = null;
    @SerializedName("status")
    private Integer status = null;
    /**
     * creatat keeps the raw string taken from JSON, with no date parsing or format check in this
     * class.
     */
    @SerializedName("creatat")
    private String creatat = null;
    @SerializedName("cpaytype")
    private Integer cpaytype = null;
    @SerializedName("paytype")
    private Integer paytype = null;
    @SerializedName("logo")
    private String logo = null;
    @SerializedName("cname")
    private String cname = null;
    @SerializedName("linename")
    private String linename = null;
    @SerializedName("stationname")
    private String stationname = null;
    @SerializedName("buscode")
    private String buscode = null;
    @SerializedName("discounttype")
    private Integer discounttype = null;
    /**
     * discount, oldprice and money are stored independently; the class computes no relationship
     * between them.
     */
    @SerializedName("discount")
    private Integer discount = null;
    @SerializedName("oldprice")
    private Integer oldprice = null;

    
    /**
    * 订单号
    */
    @ApiModelProperty(value="订单号")
    public String getRefundno() {
        return refundno;
    }
    /**
     * Like every setter here, this assigns directly and accepts null or any value, so validation
     * belongs to the caller.
     */
    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

    
    /**
    * 商户订单号
    */
    @ApiModelProperty(value="商户订单号")
    public String getThirdno() {
        return thirdno;
    }
    public void setThirdno(String thirdno) {
        this.thirdno = thirdno;
    }

    
    /**
    * 交易类型 1 消费 2充值
    */
    @ApiModelProperty(value="交易类型 1 消费 2充值")
    public Integer getRefundtype() {
        return refundtype;
    }
    public void setRefundtype(Integer refundtype) {
        this.refundtype = refundtype;
    }

    
    /**
    * 交易金额
    */
    @ApiModelProperty(value="交易金额")
    public Integer getMoney() {
        return money;
    }
    public void setMoney(Integer money) {
        this.money = money;
    }

    
    /**
    * 资金变动类型 0减少 1增加
    */
    @ApiModelProperty(value="资金变动类型 0减少 1增加")
    public Integer getIsplus() {
        return isplus;
    }
    public void setIsplus(Integer isplus) {
        this.isplus = isplus;
    }

    
    /**
    * 状态 1 交易成功
    */
    @ApiModelProperty(value="状态 1 交易成功")
    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }

    
    /**
    * 交易时间
    */
    @ApiModelProperty(value="交易时间")
    public String getCreatat() {
        return creatat;
    }
    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    
    /**
    * 消费付款方式 1余额
    */
    @ApiModelProperty(value="消费付款方式 1余额")
    public Integer getCpaytype() {
        return cpaytype;
    }
    public void setCpaytype(Integer cpaytype) {
        this.cpaytype = cpaytype;
    }

    
    /**
    * 充值付款方式 1 微信 2支付宝
    */
    @ApiModelProperty(value="充值付款方式 1 微信 2支付宝")
    public Integer getPaytype() {
        return paytype;
    }
    public void setPaytype(Integer paytype) {
        this.paytype = paytype;
    }

    
    /**
    * 卡通公司logo
    */
    @ApiModelProperty(value="卡通公司logo")
    public String getLogo() {
        return logo;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }

    
    /**
    * 卡通公司名称
    */
    @ApiModelProperty(value="卡通公司名称")
    public String getCname() {
        return cname;
    }
    public void setCname(String cname) {
        this.cname = cname;
    }

    
    /**
    * 线路名称
    */
    @ApiModelProperty(value="线路名称")
    public String getLinename() {
        return linename;
    }
    public void setLinename(String linename) {
        this.linename = linename;
    }

    
    /**
    * 站点名称
    */
    @ApiModelProperty(value="站点名称")
    public String getStationname() {
        return stationname;
    }
    public void setStationname(String stationname) {
        this.stationname = stationname;
    }

    
    /**
    * 车牌号
    */
    @ApiModelProperty(value="车牌号")
    public String getBuscode() {
        return buscode;
    }
    public void setBuscode(String buscode) {
        this.buscode = buscode;
    }

    
    /**
    * 折扣类型 1普通优惠 2异地优惠 3换乘优惠 4分时优惠
    */
    @ApiModelProperty(value="折扣类型 1普通优惠 2异地优惠 3换乘优惠 4分时优惠")
    public Integer getDiscounttype() {
        return discounttype;
    }
    public void setDiscounttype(Integer discounttype) {
        this.discounttype = discounttype;
    }

    
    /**
    * 享受折扣
    */
    @ApiModelProperty(value="享受折扣")
    public Integer getDiscount() {
        return discount;
    }
    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    
    /**
    * 原价
    */
    @ApiModelProperty(value="原价")
    public Integer getOldprice() {
        return oldprice;
    }
    public void setOldprice(Integer oldprice) {
        this.oldprice = oldprice;
    }

    

    /**
     * Lists every field in declaration order, one per line, indented by two spaces, and
     * StringBuilder renders null fields as the text "null". For example, with only refundno set to
     * "A1", the output begins "class FundsRecordInfoModel {\n  refundno: A1\n  thirdno: null\n"
     * and ends with "}\n".
     */
    @Override
    public String toString()  {
      StringBuilder sb = new StringBuilder();
      sb.append("class FundsRecordInfoModel {\n");
            
        sb.append("  refundno: ").append(refundno).append("\n");
        sb.append("  thirdno: ").append(thirdno).append("\n");
        sb.append("  refundtype: ").append(refundtype).append("\n");
        sb.append("  money: ").append(money).append("\n");
        sb.append("  isplus: ").append(isplus).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("  cpaytype: ").append(cpaytype).append("\n");
        sb.append("  paytype: ").append(paytype).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  cname: ").append(cname).append("\n");
        sb.append("  linename: ").append(linename).append("\n");
        sb.append("  stationname: ").append(stationname).append("\n");
        sb.append("  buscode: ").append(buscode).append("\n");
        sb.append("  discounttype: ").append(discounttype).append("\n");
        sb.append("  discount: ").append(discount).append("\n");
        sb.append("  oldprice: ").append(oldprice).append("\n");
        
        sb.append("}\n");
        return sb.toString();
    }
    
    /**
     * Convert the instance into JSON string.
     */
    public String toJson() {
        // Null fields follow whatever null handling JsonUtil is configured with.
        return JsonUtil.serialize(this);
    }

    /**
     * Parses a single JSON object through JsonUtil.deserialize and casts the result to this type.
     * A null result becomes ApiException with code 10000 and message "model is null", so a
     * successful call never returns null. Unchecked exceptions thrown inside JsonUtil pass
     * through, because nothing here catches them.
     */
    public static FundsRecordInfoModel fromJson(String jsonString) throws ApiException {
        FundsRecordInfoModel instance = (FundsRecordInfoModel) JsonUtil.deserialize(jsonString, FundsRecordInfoModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }

    /**
     * Applies the same contract as fromJson to a JSON array, returning the list
     * JsonUtil.deserializeToList builds for this element type. Only a null list is turned into
     * ApiException code 10000; an empty list passes the check and is returned as is.
     */
    public static List<FundsRecordInfoModel> fromListJson(String jsonString) throws ApiException {
        List<FundsRecordInfoModel> instance = (List<FundsRecordInfoModel>) JsonUtil.deserializeToList(jsonString, FundsRecordInfoModel.class);
        if (instance == null) {
            throw new ApiException(10000, "model is null");
        }
        return instance;
    }
}
