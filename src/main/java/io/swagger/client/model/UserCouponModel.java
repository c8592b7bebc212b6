/*
 * Represents one coupon held by a user: its id, owner id, source type, card company, face value,
 * used flag, linked recharge order number, and a validity window given by start and end times.
 * Values come from the setters or from JSON through JsonUtil under the @SerializedName keys. The
 * two static readers turn a null result into an ApiException with code 10000.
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
 * 用户优惠券列表
 **/
@ApiModel(description = "用户优惠券列表")
public class UserCouponModel implements Serializable {
    @SerializedName("id")
	private Integer id = null;
    @SerializedName("uid")
	private Integer uid = null;
    /**
     * coupontype is documented as 1 for recharge, 2 for share and 3 for registration. Nothing here
     * validates it.
     */
    @SerializedName("coupontype")
	private Integer coupontype = null;
    @SerializedName("cartoonid")
	private Integer cartoonid = null;
    /**
     * couponvalue is the face value as an Integer, with no unit stated in this class.
     */
    @SerializedName("couponvalue")
	private Integer couponvalue = null;
    /**
     * isuse is documented as 0 unused and 1 used. It is only a stored flag, and nothing in this
     * class changes it.
     */
    @SerializedName("isuse")
	private Integer isuse = null;
    @SerializedName("rechargeno")
	private String rechargeno = null;
    /**
     * beginat and endat bound the validity window as raw strings. No parsing or comparison happens
     * here, so an end before the start goes unnoticed.
     */
    @SerializedName("beginat")
	private String beginat = null;
    @SerializedName("endat")
	private String endat = null;

    /**
     * 编号
     **/
    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 用户编号
     **/
    @ApiModelProperty(value = "用户编号")
    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    /**
     * 优惠券来源 1 充值 2 分享 3 注册
     **/
    @ApiModelProperty(value = "优惠券来源 1 充值 2 分享 3 注册")
    public Integer getCoupontype() {
        return coupontype;
    }

    public void setCoupontype(Integer coupontype) {
        this.coupontype = coupontype;
    }

    /**
     * 卡通公司编号
     **/
    @ApiModelProperty(value = "卡通公司编号")
    public Integer getCartoonid() {
        return cartoonid;
    }

    public void setCartoonid(Integer cartoonid) {
        this.cartoonid = cartoonid;
    }

    /**
     * 优惠券面值
     **/
    @ApiModelProperty(value = "优惠券面值")
    public Integer getCouponvalue() {
        return couponvalue;
    }

    public void setCouponvalue(Integer couponvalue) {
        this.couponvalue = couponvalue;
    }

    /**
     * 状态  0 未使用 1 已使用
     **/
    @ApiModelProperty(value = "状态  0 未使用 1 已使用")
    public Integer getIsuse() {
        return isuse;
    }

    public void setIsuse(Integer isuse) {
        this.isuse = isuse;
    }

    /**
     * 充值订单号
     **/
    @ApiModelProperty(value = "充值订单号")
    public String getRechargeno() {
        return rechargeno;
    }

    public void setRechargeno(String rechargeno) {
        this.rechargeno = rechargeno;
    }

    /**
     * 开始时间
     **/
    @ApiModelProperty(value = "开始时间")
    public String getBeginat() {
        return beginat;
    }

    public void setBeginat(String beginat) {
        this.beginat = beginat;
    }

    /**
     * 结束时间
     **/
    @ApiModelProperty(value = "结束时间")
    public String getEndat() {
        return endat;
    }

    public void setEndat(String endat) {
        this.endat = endat;
    }

    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserCouponModel {\n");

        // Prints the nine fields in declaration order, one per line. A null field appears as
        // "null".
        sb.append("  id: ").append(id).append("\n");
        sb.append("  uid: ").append(uid).append("\n");
        sb.append("  coupontype: ").append(coupontype).append("\n");
        sb.append("  cartoonid: ").append(cartoonid).append("\n");
        sb.append("  couponvalue: ").append(couponvalue).append("\n");
        sb.append("  isuse: ").append(isuse).append("\n");
        sb.append("  rechargeno: ").append(rechargeno).append("\n");
        sb.append("  beginat: ").append(beginat).append("\n");
        sb.append("  endat: ").append(endat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Returns a non-null coupon or throws an ApiException with code 10000 and message "model is
     * null".
     */
    public static UserCouponModel fromJson(String json) throws ApiException {
        UserCouponModel ret = (UserCouponModel) JsonUtil.deserialize(json, UserCouponModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    /**
     * Only a null list is rejected. A non-null empty list is returned to the caller unchanged.
     */
    public static List<UserCouponModel> fromListJson(String json) throws ApiException {
        List<UserCouponModel> ret = (List<UserCouponModel>) JsonUtil.deserializeToList(json, UserCouponModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
