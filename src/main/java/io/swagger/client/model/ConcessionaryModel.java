/*
 * Carries one coupon entry: the activity type that issued it, its amount, a validity window as
 * begin and end strings, and a used flag. JSON enters and leaves through JsonUtil, and fromJson
 * and fromListJson turn a null parse result into ApiException code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "优惠券模型")
public class ConcessionaryModel
        implements Serializable {
    /**
     * atype and isuse are integer codes described only by their annotations: activity types 0 to
     * 6, and 0 for unused or 1 for used. No setter checks the range, and null is allowed.
     */
    @SerializedName("atype")
    private Integer atype = null;
    @SerializedName("discountprice")
    private Integer discountprice = null;
    /**
     * beginat and endat are kept as text, so this class never compares them or decides whether a
     * coupon is currently valid.
     */
    @SerializedName("beginat")
    private String beginat = null;
    @SerializedName("endat")
    private String endat = null;
    @SerializedName("isuse")
    private Integer isuse = null;

    @ApiModelProperty(value = "活动类型(0 其他 1 充值 2 注册 3 分享 4 签到 5 乘车 6 回馈)")
    public Integer getAtype() {
        return this.atype;
    }

    public void setAtype(Integer atype) {
        this.atype = atype;
    }

    @ApiModelProperty(value = "优惠券金额")
    public Integer getDiscountprice() {
        return this.discountprice;
    }

    public void setDiscountprice(Integer discountprice) {
        this.discountprice = discountprice;
    }

    @ApiModelProperty(value = "开始时间")
    public String getBeginat() {
        return this.beginat;
    }

    public void setBeginat(String beginat) {
        this.beginat = beginat;
    }

    @ApiModelProperty(value = "结束时间")
    public String getEndat() {
        return this.endat;
    }

    public void setEndat(String endat) {
        this.endat = endat;
    }

    @ApiModelProperty(value = "是否使用(0 未使用 1 已使用)")
    public Integer getIsuse() {
        return this.isuse;
    }

    public void setIsuse(Integer isuse) {
        this.isuse = isuse;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConcessionaryModel {\n");

        sb.append("  atype: ").append(this.atype).append("\n");
        sb.append("  discountprice: ").append(this.discountprice).append("\n");
        sb.append("  beginat: ").append(this.beginat).append("\n");
        sb.append("  endat: ").append(this.endat).append("\n");
        sb.append("  isuse: ").append(this.isuse).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Rejects only a null parse result; exceptions from JsonUtil pass through unchanged.
     */
    public static ConcessionaryModel fromJson(String json)
            throws ApiException {
        ConcessionaryModel model = (ConcessionaryModel) JsonUtil.deserializeToObject(json, ConcessionaryModel.class);
        if (model == null) {
            throw new ApiException(10000, "model is null");
        }
        return model;
    }

    /**
     * Uses an unchecked list cast; an empty list is returned as it is.
     */
    public static List<ConcessionaryModel> fromListJson(String json)
            throws ApiException {
        List<ConcessionaryModel> list = (List<ConcessionaryModel>) JsonUtil.deserializeToList(json, ConcessionaryModel.class);
        if (list == null) {
            throw new ApiException(10000, "model is null");
        }
        return list;
    }
}
