/*
 * Describes one NFC load record: a numeric id, the order number, card number, load type, amount,
 * status code and creation time. The Integer fields id, qtype, money and status can each be null,
 * and the String fields keep their text as received. Setters store values unchecked, fromJson and
 * fromListJson reject only a null parse result, and toString and toJson expose every field.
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
 * 长沙NFC圈存记录详情模型
 */
@ApiModel(description = "长沙NFC圈存记录详情模型")
public class CsnfcquancunrecordModel implements Serializable {

    //记录编号
    @SerializedName("id")
    private Integer id = null;
    //订单号
    @SerializedName("orderid")
    private String orderid = null;
    //卡编号
    @SerializedName("cardno")
    private String cardno = null;
    //圈存类型 1充值
    @SerializedName("qtype")
    private Integer qtype = null;
    //圈存金额
    @SerializedName("money")
    private Integer money = null;
    //状态  1未圈 2已圈 3圈失败 4可疑 5已发起写卡 6过期退款中 7过期退款成功 8过期退款失败 9可疑退款中 10可疑退款成功 11可疑退款失败 12可疑确认成功
    @SerializedName("status")
    private Integer status = null;
    //创建时间
    @SerializedName("creatat")
    private String creatat = null;

    /**
     * 记录编号
     */
    @ApiModelProperty(value = "记录编号")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号")
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * 卡编号
     */
    @ApiModelProperty(value = "卡编号")
    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    /**
     * 圈存类型 1充值
     */
    @ApiModelProperty(value = "圈存类型 1充值")
    public Integer getQtype() {
        return qtype;
    }

    /**
     * Only code 1 is listed for qtype, yet setQtype stores any Integer, including null or an
     * unlisted value, without complaint.
     */
    public void setQtype(Integer qtype) {
        this.qtype = qtype;
    }

    /**
     * 圈存金额
     */
    @ApiModelProperty(value = "圈存金额")
    public Integer getMoney() {
        // money is an Integer, unlike the String amount in CsnfcconfirmModel. Assigning getMoney()
        // to an int unboxes it and throws NullPointerException when money is unset.
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    /**
     * 状态  1未圈 2已圈 3圈失败 4可疑 5已发起写卡 6过期退款中 7过期退款成功 8过期退款失败 9可疑退款中 10可疑退款成功 11可疑退款失败 12可疑确认成功
     */
    @ApiModelProperty(value = "状态  1未圈 2已圈 3圈失败 4可疑 5已发起写卡 6过期退款中 7过期退款成功 8过期退款失败 9可疑退款中 10可疑退款成功 11可疑退款失败 12可疑确认成功")
    public Integer getStatus() {
        return status;
    }

    /**
     * Any Integer is accepted, not just the listed codes 1 to 12; for example, setStatus(13) is
     * stored as is. If status is left null, int s = getStatus() throws NullPointerException on
     * unboxing.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 记录时间
     */
    @ApiModelProperty(value = "记录时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }


    /**
     * Fields print in declaration order, and null Integer and String fields both print as the text
     * null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CsnfcquancunrecordModel {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  cardno: ").append(cardno).append("\n");
        sb.append("  qtype: ").append(qtype).append("\n");
        sb.append("  money: ").append(money).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Convert the instance into JSON string.
     */
    public String toJson() {
        return JsonUtil.toJson(this);
    }

    /**
     * Convert a JSON string into the instance.
     */
    public static CsnfcquancunrecordModel fromJson(String jsonString) throws ApiException {
        CsnfcquancunrecordModel instance = JsonUtil.fromJson(jsonString, CsnfcquancunrecordModel.class);
        if (instance == null) throw new ApiException(10000, "model is null");
        return instance;
    }

    /**
     * Convert a JSON string into a list of the instance.
     */
    public static List<CsnfcquancunrecordModel> fromListJson(String jsonString) throws ApiException {
        List<CsnfcquancunrecordModel> instance = JsonUtil.fromJsonList(jsonString, CsnfcquancunrecordModel.class);
        // Only a null list triggers the ApiException; the elements inside are not checked.
        if (instance == null) throw new ApiException(10000, "model is null");
        return instance;
    }
}
