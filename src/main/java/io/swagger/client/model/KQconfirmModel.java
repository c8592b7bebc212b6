/*
 * Holds the fields of a request model as plain strings, each tied to a JSON key by
 * @SerializedName, and moves them to and from JSON text through JsonUtil. Callers either fill an
 * instance with the setters and call toJson, or build one with fromJson or fromListJson. Those two
 * methods turn a null result from JsonUtil into an ApiException rather than return null. Every
 * field starts as null, and no setter checks or converts its value, so the JSON carries exactly
 * what was set. toString writes every field on its own line as a readable dump.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "空圈确认请求模型")
public class KQconfirmModel implements Serializable {
    @SerializedName("address")
    private String address = null;//客户机编号
    /**
     * The sign-in sequence number, date and time are kept as strings. Leading zeros and the exact
     * date or time layout pass through as set, and nothing here parses or checks them.
     */
    @SerializedName("signInApplyNum")
    private String signInApplyNum = null;//签到报文序号
    @SerializedName("onlineNum")
    private String onlineNum = null;//业务网点编号
    @SerializedName("preNum")
    private String preNum = null;//业务前置编号
    @SerializedName("signInDate")
    private String signInDate = null;//签到日期
    @SerializedName("signInTime")
    private String signInTime = null;//签到时间
    /**
     * The three version fields are free text; no comparison or format check is made on them in
     * this class.
     */
    @SerializedName("programVer")
    private String programVer = null;//业务平台程序版本号
    @SerializedName("preProgramVer")
    private String preProgramVer = null;//业务平台前置程序版本号
    @SerializedName("kitVer")
    private String kitVer = null;//业务平台接口套件版本号
    @SerializedName("termNum")
    private String termNum = null;//VSAM 卡终端编号
    /**
     * authCode, certRandomNum and certApplyNum are held and serialized as given. The class adds no
     * encoding, so whatever form the caller sets is what appears in the JSON.
     */
    @SerializedName("authCode")
    private String authCode = null;//业务前置设备授权信息码
    @SerializedName("certRandomNum")
    private String certRandomNum = null;//安全认证模块随机数
    @SerializedName("certApplyNum")
    private String certApplyNum = null;//认证报文序号
    @SerializedName("cmsqno")
    private String cmsqno = null;//记录流水号
    /**
     * The card identity and category fields are strings even where their values may be codes; no
     * enumeration limits what they hold.
     */
    @SerializedName("cardModel")
    private String cardModel = null;//卡唯一序号
    @SerializedName("cardNum")
    private String cardNum = null;//应用卡编号
    @SerializedName("cardKind")
    private String cardKind = null;//卡类别
    @SerializedName("cardType")
    private String cardType = null;//卡类型
    @SerializedName("walletType")
    private String walletType = null;//钱包类别
    /**
     * The three balance fields are strings, so the class does no arithmetic and enforces no
     * relation between them. For example, oriBalance "100", amount "50" and nowBalance "120"
     * serialize exactly as set. Their unit is not stated in this class.
     */
    @SerializedName("oriBalance")
    private String oriBalance = null;//原有余额
    @SerializedName("amount")
    private String amount = null;//本次圈存
    @SerializedName("nowBalance")
    private String nowBalance = null;//当前余额
    /**
     * The load date and time are two separate strings; no combined timestamp is built, and either
     * may be set without the other.
     */
    @SerializedName("saveDate")
    private String saveDate = null;//圈存日期
    @SerializedName("saveTime")
    private String saveTime = null;//圈存时间
    /**
     * The card transaction number and the TAC are copied into the JSON as set; no value is
     * computed or verified here.
     */
    @SerializedName("transNum")
    private String transNum = null;//IC 卡交易序号
    @SerializedName("authCodeTAC")
    private String authCodeTAC = null;//交易认证码 TAC
    @SerializedName("mechineKind")
    private String mechineKind = null;//圈存机类别
    @SerializedName("mechineType")
    private String mechineType = null;//圈存机类型
    @SerializedName("merchCode")
    private String merchCode = null;//商户代码
    @SerializedName("transApplyNum")
    private String transApplyNum = null;//支付交易序号
    @SerializedName("mobile")
    private String mobile = null;//电话号码
    /**
     * date and time are independent of the signInDate/signInTime and saveDate/saveTime pairs. Each
     * pair is set on its own, and nothing keeps them consistent.
     */
    @SerializedName("date")
    private String date = null;//传送日期
    @SerializedName("time")
    private String time = null;//传送时间
    /**
     * Written under the JSON key reserve; like every field here, it stays null unless a setter or
     * fromJson fills it.
     */
    @SerializedName("reserve")
    private String reserve = null;//传送时间
    /**
     * inInfoCode is the last field and is also printed last by toString.
     */
    @SerializedName("inInfoCode")
    private String inInfoCode = null;//接入认证信息码

    @ApiModelProperty(value = "客户机编号")
    public String getAddress() {
        return address;
    }

    /**
     * Setters store the argument unchanged, null included, with no check of length or content. A
     * later toJson or toString reflects the last value set.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    @ApiModelProperty(value = "签到报文序号")
    public String getSignInApplyNum() {
        return signInApplyNum;
    }

    public void setSignInApplyNum(String signInApplyNum) {
        this.signInApplyNum = signInApplyNum;
    }

    @ApiModelProperty(value = "业务网点编号")
    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    @ApiModelProperty(value = "业务前置编号")
    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    @ApiModelProperty(value = "签到日期")
    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    @ApiModelProperty(value = "签到时间")
    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    @ApiModelProperty(value = "业务平台程序版本号")
    public String getProgramVer() {
        return programVer;
    }

    public void setProgramVer(String programVer) {
        this.programVer = programVer;
    }

    @ApiModelProperty(value = "业务平台前置程序版本号")
    public String getPreProgramVer() {
        return preProgramVer;
    }

    public void setPreProgramVer(String preProgramVer) {
        this.preProgramVer = preProgramVer;
    }

    @ApiModelProperty(value = "业务平台接口套件版本号")
    public String getKitVer() {
        return kitVer;
    }

    public void setKitVer(String kitVer) {
        this.kitVer = kitVer;
    }

    @ApiModelProperty(value = "VSAM 卡终端编号")
    public String getTermNum() {
        return termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }

    @ApiModelProperty(value = "业务前置设备授权信息码")
    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @ApiModelProperty(value = "安全认证模块随机数")
    public String getCertRandomNum() {
        return certRandomNum;
    }

    public void setCertRandomNum(String certRandomNum) {
        this.certRandomNum = certRandomNum;
    }

    @ApiModelProperty(value = "认证报文序号")
    public String getCertApplyNum() {
        return certApplyNum;
    }

    public void setCertApplyNum(String certApplyNum) {
        this.certApplyNum = certApplyNum;
    }

    @ApiModelProperty(value = "记录流水号")
    public String getCmsqno() {
        return cmsqno;
    }

    public void setCmsqno(String cmsqno) {
        this.cmsqno = cmsqno;
    }

    @ApiModelProperty(value = "卡唯一序号")
    public String getCardModel() {
        return cardModel;
    }

    public void setCardModel(String cardModel) {
        this.cardModel = cardModel;
    }

    @ApiModelProperty(value = "应用卡编号")
    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    @ApiModelProperty(value = "卡类别")
    public String getCardKind() {
        return cardKind;
    }

    public void setCardKind(String cardKind) {
        this.cardKind = cardKind;
    }

    @ApiModelProperty(value = "卡类型")
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @ApiModelProperty(value = "钱包类别")
    public String getWalletType() {
        return walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    @ApiModelProperty(value = "原有余额")
    public String getOriBalance() {
        return oriBalance;
    }

    public void setOriBalance(String oriBalance) {
        this.oriBalance = oriBalance;
    }

    @ApiModelProperty(value = "本次圈存")
    public String getAmount() {
        return amount;
    }

    /**
     * The amount is not parsed, so any text, including one with a sign or decimal point, is stored
     * exactly as given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    @ApiModelProperty(value = "当前余额")
    public String getNowBalance() {
        return nowBalance;
    }

    public void setNowBalance(String nowBalance) {
        this.nowBalance = nowBalance;
    }

    @ApiModelProperty(value = "圈存日期")
    public String getSaveDate() {
        return saveDate;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    @ApiModelProperty(value = "圈存时间")
    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    @ApiModelProperty(value = "IC卡交易序号")
    public String getTransNum() {
        return transNum;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    @ApiModelProperty(value = "交易认证码 TAC")
    public String getAuthCodeTAC() {
        return authCodeTAC;
    }

    public void setAuthCodeTAC(String authCodeTAC) {
        this.authCodeTAC = authCodeTAC;
    }

    @ApiModelProperty(value = "圈存机类别")
    public String getMechineKind() {
        return mechineKind;
    }

    public void setMechineKind(String mechineKind) {
        this.mechineKind = mechineKind;
    }

    @ApiModelProperty(value = "圈存机类型")
    public String getMechineType() {
        return mechineType;
    }

    public void setMechineType(String mechineType) {
        this.mechineType = mechineType;
    }

    @ApiModelProperty(value = "商户代码")
    public String getMerchCode() {
        return merchCode;
    }

    public void setMerchCode(String merchCode) {
        this.merchCode = merchCode;
    }

    @ApiModelProperty(value = "支付交易序号")
    public String getTransApplyNum() {
        return transApplyNum;
    }

    public void setTransApplyNum(String transApplyNum) {
        this.transApplyNum = transApplyNum;
    }

    @ApiModelProperty(value = "电话号码")
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @ApiModelProperty(value = "传送日期")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @ApiModelProperty(value = "传送时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @ApiModelProperty(value = "传送时间")
    public String getReserve() {
        return reserve;
    }

    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    @ApiModelProperty(value = "接入认证信息码")
    public String getInInfoCode() {
        return inInfoCode;
    }

    public void setInInfoCode(String inInfoCode) {
        this.inInfoCode = inInfoCode;
    }

    /**
     * Appends each field in declaration order as a "  name: value" line between a header and a
     * closing brace. StringBuilder.append renders a null field as the text null, so a fresh
     * instance prints "  address: null" and likewise for all 35 fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class KQconfirmModel {\n");
        sb.append("  address: ").append(address).append("\n");
        sb.append("  signInApplyNum: ").append(signInApplyNum).append("\n");
        sb.append("  onlineNum: ").append(onlineNum).append("\n");
        sb.append("  preNum: ").append(preNum).append("\n");
        sb.append("  signInDate: ").append(signInDate).append("\n");
        sb.append("  signInTime: ").append(signInTime).append("\n");
        sb.append("  programVer: ").append(programVer).append("\n");
        sb.append("  preProgramVer: ").append(preProgramVer).append("\n");
        sb.append("  kitVer: ").append(kitVer).append("\n");
        sb.append("  termNum: ").append(termNum).append("\n");
        sb.append("  authCode: ").append(authCode).append("\n");
        sb.append("  certRandomNum: ").append(certRandomNum).append("\n");
        sb.append("  certApplyNum: ").append(certApplyNum).append("\n");
        sb.append("  cmsqno: ").append(cmsqno).append("\n");
        sb.append("  cardModel: ").append(cardModel).append("\n");
        sb.append("  cardNum: ").append(cardNum).append("\n");
        sb.append("  cardKind: ").append(cardKind).append("\n");
        sb.append("  cardType: ").append(cardType).append("\n");
        sb.append("  walletType: ").append(walletType).append("\n");
        sb.append("  oriBalance: ").append(oriBalance).append("\n");
        sb.append("  amount: ").append(amount).append("\n");
        sb.append("  nowBalance: ").append(nowBalance).append("\n");
        sb.append("  saveDate: ").append(saveDate).append("\n");
        sb.append("  saveTime: ").append(saveTime).append("\n");
        sb.append("  transNum: ").append(transNum).append("\n");
        sb.append("  authCodeTAC: ").append(authCodeTAC).append("\n");
        sb.append("  mechineKind: ").append(mechineKind).append("\n");
        sb.append("  mechineType: ").append(mechineType).append("\n");
        sb.append("  merchCode: ").append(merchCode).append("\n");
        sb.append("  transApplyNum: ").append(transApplyNum).append("\n");
        sb.append("  mobile: ").append(mobile).append("\n");
        sb.append("  date: ").append(date).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  reserve: ").append(reserve).append("\n");
        sb.append("  inInfoCode: ").append(inInfoCode).append("\n");
        // toString lists the fields explicitly rather than by reflection, so a newly added field
        // must also get its own line above this one.
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Serializes the whole instance through JsonUtil. How null fields are written depends on
     * that converter.
     */
    public String toJson() {
        return JsonUtil.toJson(this);
    }

    /**
     * Delegates parsing to JsonUtil.fromJson with this class as the target and casts the result. A
     * null result becomes an ApiException with code 10000 and message "model is null", whatever
     * caused it inside JsonUtil. A caller therefore gets either an instance or an exception, never
     * null. How malformed text is handled depends on JsonUtil.
     */
    public static KQconfirmModel fromJson(String json) throws ApiException {
        KQconfirmModel resultModel = (KQconfirmModel) JsonUtil.fromJson(json, KQconfirmModel.class);
        if (resultModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return resultModel;
    }

    /**
     * Applies the same null rule as fromJson, but to the list as a whole. A null list throws
     * ApiException 10000, while the elements are not inspected, so an empty list or null entries
     * are returned as JsonUtil produced them.
     */
    public static List<KQconfirmModel> fromListJson(String json) throws ApiException {
        // The cast is unchecked. The element type is whatever JsonUtil.fromJsonList builds
        // for the class given.
        List<KQconfirmModel> listModel = (List<KQconfirmModel>) JsonUtil.fromJsonList(json, KQconfirmModel.class);
        if (listModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return listModel;
    }
}
