/*
 * Holds one IC-card 圈存 record as a mutable bean that JsonUtil converts to and from JSON. Its six
 * private fields are reached only through getters and setters, and each is tied to a JSON key by
 * @SerializedName. toJson serialises the whole object. The static fromJson and fromListJson parse
 * text back into the bean, and they throw ApiException code 10000 with "model is null" when the
 * result is null.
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
 * IC卡圈存记录详情模型
 */
@ApiModel(description = "IC卡圈存记录详情模型")
public class QuancunrecordModel implements Serializable {
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("cardno")
    private String cardno = null;

    @SerializedName("qtype")
    private Integer qtype = null;

    /**
     * Kept in 分, so 1500 stands for 15.00. Unboxing a null money into an int throws
     * NullPointerException, so check for null first.
     */
    @SerializedName("money")
    private Integer money = null;

    @SerializedName("creatat")
    private String creatat = null;

    /**
     * setStatus, like setQtype, stores any Integer it gets; nothing here checks it against the
     * codes listed on the getters.
     */
    @SerializedName("status")
    private Integer status = null;

    /**
     * IC卡圈存记录编号
     */
    @ApiModelProperty(value = "IC卡圈存记录编号")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 卡号
     */
    @ApiModelProperty(value = "卡号")
    public String getCardno() {
        return cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    /**
     * 记录类型  1充值 2消费退款 3补卡圈存
     */
    @ApiModelProperty(value = "记录类型 1充值 2消费退款 3补卡圈存")
    public Integer getQtype() {
        return qtype;
    }

    public void setQtype(Integer qtype) {
        this.qtype = qtype;
    }

    /**
     * 金额 （单位：分）
     */
    @ApiModelProperty(value = "金额 （单位：分）")
    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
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
     * 状态  1未圈  2已圈 3圈失败 4可疑 5已发起写卡 6过期退款中 7过期退款成功 8过期退款失败 9可疑退款中 10可疑退款成功 11可疑退款失败
     */
    @ApiModelProperty(value = "状态  1未圈  2已圈 3圈失败 4可疑 5已发起写卡 6过期退款中 7过期退款成功 8过期退款失败 9可疑退款中 10可疑退款成功 11可疑退款失败")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // Each field prints on its own line as two spaces, the name, a colon and the value, and
        // null prints as the text null.
        sb.append("class QuancunrecordModel {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  cardno: ").append(cardno).append("\n");
        sb.append("  qtype: ").append(qtype).append("\n");
        sb.append("  money: ").append(money).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("  status: ").append(status).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 转换为Json对象
     *
     * @return QuancunrecordModel的json对象
     */
    public String toJson() {
        return JsonUtil.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return QuancunrecordModel的Model对象
     */
    public static QuancunrecordModel fromJson(String json) throws ApiException {
        // Only a null from JsonUtil.deserialize leads to ApiException 10000. Nothing is caught, so
        // the deserializer's own exceptions reach the caller.
        QuancunrecordModel quancunrecord = (QuancunrecordModel) JsonUtil.deserialize(json, QuancunrecordModel.class);
        if (quancunrecord != null) {
            return quancunrecord;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }

    /**
     * 转换为List<Model>对象
     *
     * @param json 传入json
     * @return List<QuancunrecordModel>的Model对象
     */
    public static List<QuancunrecordModel> fromListJson(String json) throws ApiException {
        // Generics are erased, so this cast cannot check element types, and a wrong element fails
        // only when it is read. A null list gets the same ApiException 10000.
        List<QuancunrecordModel> quancunrecordList = (List<QuancunrecordModel>) JsonUtil.deserializeToList(json, QuancunrecordModel.class);
        if (quancunrecordList != null) {
            return quancunrecordList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
