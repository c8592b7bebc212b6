/*
 * Gathers the fields of a Changsha NFC load confirmation. These cover terminal sign-in data,
 * platform version strings, authentication values, card and wallet details, the three balance
 * figures, the load date and time, the card transaction sequence and TAC, machine and merchant
 * data, and the order and card numbers. It is a plain holder: setters store values as given,
 * toJson and fromJson convert through JsonUtil using the @SerializedName keys, and toString dumps
 * every field. All 37 fields are Strings that start as null, and this class never validates them
 * or relates them to each other.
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
 * 长沙NFC圈存确认请求模型
 */
@ApiModel(description = "长沙NFC圈存确认请求模型")
public class CsnfcconfirmModel implements Serializable {

    //客户机编号
    @SerializedName("address")
    private String address = null;
    //签到报文序号
    @SerializedName("signInApplyNum")
    private String signInApplyNum = null;
    //业务网点编号
    @SerializedName("onlineNum")
    private String onlineNum = null;
    //业务前置编号
    @SerializedName("preNum")
    private String preNum = null;
    //签到日期
    @SerializedName("signInDate")
    private String signInDate = null;
    //签到时间
    @SerializedName("signInTime")
    private String signInTime = null;
    //业务平台程序版本号
    @SerializedName("programVer")
    private String programVer = null;
    //业务平台前置程序版本号
    @SerializedName("preProgramVer")
    private String preProgramVer = null;
    //业务平台接口套件版本号
    @SerializedName("kitVer")
    private String kitVer = null;
    //VSAM 卡终端编号
    @SerializedName("termNum")
    private String termNum = null;
    //业务前置设备授权信息码
    @SerializedName("authCode")
    private String authCode = null;
    //安全认证模块随机数
    @SerializedName("certRandomNum")
    private String certRandomNum = null;
    //认证报文序号
    @SerializedName("certApplyNum")
    private String certApplyNum = null;
    //记录流水号
    @SerializedName("cmsqno")
    private String cmsqno = null;
    //卡唯一序号
    @SerializedName("cardModel")
    private String cardModel = null;
    //应用卡编号
    @SerializedName("cardNum")
    private String cardNum = null;
    //卡类别
    @SerializedName("cardKind")
    private String cardKind = null;
    //卡类型
    @SerializedName("cardType")
    private String cardType = null;
    //钱包类别
    @SerializedName("walletType")
    private String walletType = null;
    //原有余额
    @SerializedName("oriBalance")
    private String oriBalance = null;
    //本次圈存
    @SerializedName("amount")
    private String amount = null;
    //当前余额
    @SerializedName("nowBalance")
    private String nowBalance = null;
    //圈存日期
    @SerializedName("saveDate")
    private String saveDate = null;
    //圈存时间
    @SerializedName("saveTime")
    private String saveTime = null;
    //IC卡交易序号
    @SerializedName("transNum")
    private String transNum = null;
    //交易认证码 TAC
    @SerializedName("authCodeTAC")
    private String authCodeTAC = null;
    //圈存机类别
    @SerializedName("mechineKind")
    private String mechineKind = null;
    //圈存机类型
    @SerializedName("mechineType")
    private String mechineType = null;
    //商户代码
    @SerializedName("merchCode")
    private String merchCode = null;
    //支付交易序号
    @SerializedName("transApplyNum")
    private String transApplyNum = null;
    //电话号码
    @SerializedName("mobile")
    private String mobile = null;
    //传送日期
    @SerializedName("date")
    private String date = null;
    //传送时间
    @SerializedName("time")
    private String time = null;
    //预留
    @SerializedName("reserve")
    private String reserve = null;
    //接入认证信息码
    @SerializedName("inInfoCode")
    private String inInfoCode = null;
    //IC卡圈存记录订单号
    @SerializedName("orderid")
    private String orderid = null;
    //卡号
    @SerializedName("cardno")
    private String cardno = null;


    /**
     * 客户机编号
     */
    @ApiModelProperty(value = "客户机编号")
    public String getAddress() {
        // Every getter returns the stored reference unchanged. A field that was never set, or that
        // fromJson left unfilled, therefore reads as null.
        return address;
    }

    /**
     * Like every field, address has no required format here; an empty string and null are both
     * stored as given.
     */
    public void setAddress(String address) {
        this.address = address;
    }


    /**
     * 签到报文序号
     *
     * @return String
     **/
    @ApiModelProperty(value = "签到报文序号")
    public String getSignInApplyNum() {
        return signInApplyNum;
    }

    /**
     * signInApplyNum, signInDate and signInTime are three separate strings. Nothing here fills one
     * from another or checks that they belong to the same sign-in, so each has to be set on its
     * own.
     */
    public void setSignInApplyNum(String signInApplyNum) {
        this.signInApplyNum = signInApplyNum;
    }

    /**
     * 业务网点编号
     */
    @ApiModelProperty(value = "业务网点编号")
    public String getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    /**
     * 业务前置编号
     */
    @ApiModelProperty(value = "业务前置编号")
    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    /**
     * 签到日期
     */
    @ApiModelProperty(value = "签到日期")
    public String getSignInDate() {
        return signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    /**
     * 签到时间
     */
    @ApiModelProperty(value = "签到时间")
    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    /**
     * 业务平台程序版本号
     */
    @ApiModelProperty(value = "业务平台程序版本号")
    public String getProgramVer() {
        return programVer;
    }

    /**
     * programVer, preProgramVer and kitVer are free-form strings; this class never parses or
     * compares them as version numbers.
     */
    public void setProgramVer(String programVer) {
        this.programVer = programVer;
    }

    /**
     * 业务平台前置程序版本号
     */
    @ApiModelProperty(value = "业务平台前置程序版本号")
    public String getPreProgramVer() {
        return preProgramVer;
    }

    public void setPreProgramVer(String preProgramVer) {
        this.preProgramVer = preProgramVer;
    }

    /**
     * 业务平台接口套件版本号
     */
    @ApiModelProperty(value = "业务平台接口套件版本号")
    public String getKitVer() {
        return kitVer;
    }

    public void setKitVer(String kitVer) {
        this.kitVer = kitVer;
    }

    /**
     * VSAM 卡终端编号
     */
    @ApiModelProperty(value = "VSAM 卡终端编号")
    public String getTermNum() {
        return termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }

    /**
     * 业务前置设备授权信息码
     */
    @ApiModelProperty(value = "业务前置设备授权信息码")
    public String getAuthCode() {
        return authCode;
    }

    /**
     * authCode, authCodeTAC and inInfoCode are three distinct fields with three distinct JSON
     * keys, so filling one never fills the others.
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * 安全认证模块随机数
     */
    @ApiModelProperty(value = "安全认证模块随机数")
    public String getCertRandomNum() {
        return certRandomNum;
    }

    /**
     * Because certRandomNum is kept as text, its exact characters, including any leading zeros,
     * survive a round trip through toJson and fromJson. A numeric type would drop such zeros.
     */
    public void setCertRandomNum(String certRandomNum) {
        this.certRandomNum = certRandomNum;
    }

    /**
     * 认证报文序号
     */
    @ApiModelProperty(value = "认证报文序号")
    public String getCertApplyNum() {
        return certApplyNum;
    }

    public void setCertApplyNum(String certApplyNum) {
        this.certApplyNum = certApplyNum;
    }

    /**
     * 记录流水号
     */
    @ApiModelProperty(value = "记录流水号")
    public String getCmsqno() {
        return cmsqno;
    }

    public void setCmsqno(String cmsqno) {
        this.cmsqno = cmsqno;
    }

    /**
     * 卡唯一序号
     */
    @ApiModelProperty(value = "卡唯一序号")
    public String getCardModel() {
        return cardModel;
    }

    public void setCardModel(String cardModel) {
        this.cardModel = cardModel;
    }

    /**
     * 应用卡编号
     */
    @ApiModelProperty(value = "应用卡编号")
    public String getCardNum() {
        return cardNum;
    }

    /**
     * cardNum and cardno are separate fields under the separate keys "cardNum" and "cardno";
     * reading one never returns a value that was put into the other.
     */
    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    /**
     * 卡类别
     */
    @ApiModelProperty(value = "卡类别")
    public String getCardKind() {
        return cardKind;
    }

    public void setCardKind(String cardKind) {
        this.cardKind = cardKind;
    }

    /**
     * 卡类型
     */
    @ApiModelProperty(value = "卡类型")
    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * 钱包类别
     */
    @ApiModelProperty(value = "钱包类别")
    public String getWalletType() {
        return walletType;
    }

    /**
     * walletType, cardKind and cardType accept any string; no list of allowed codes is checked
     * here.
     */
    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    /**
     * 原有余额
     */
    @ApiModelProperty(value = "原有余额")
    public String getOriBalance() {
        return oriBalance;
    }

    /**
     * oriBalance, amount and nowBalance are three independent strings; the class never computes
     * one from the others or checks them against each other. For example, "1000", "500" and "900"
     * are all accepted exactly as given.
     */
    public void setOriBalance(String oriBalance) {
        this.oriBalance = oriBalance;
    }

    /**
     * 本次圈存
     */
    @ApiModelProperty(value = "本次圈存")
    public String getAmount() {
        return amount;
    }

    /**
     * amount is a String here, while CsnfcquancunrecordModel keeps money as an Integer, so moving
     * a value between them needs a parse. For example, Integer.valueOf("500") gives 500, and a
     * non-numeric string throws NumberFormatException.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * 当前余额
     */
    @ApiModelProperty(value = "当前余额")
    public String getNowBalance() {
        return nowBalance;
    }

    public void setNowBalance(String nowBalance) {
        this.nowBalance = nowBalance;
    }

    /**
     * 圈存日期
     */
    @ApiModelProperty(value = "圈存日期")
    public String getSaveDate() {
        return saveDate;
    }

    /**
     * saveDate and saveTime are separate from the date and time fields further down, which use the
     * plain JSON keys "date" and "time". No length or separator format is enforced on any of them.
     */
    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    /**
     * 圈存时间
     */
    @ApiModelProperty(value = "圈存时间")
    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * IC卡交易序号
     */
    @ApiModelProperty(value = "IC卡交易序号")
    public String getTransNum() {
        return transNum;
    }

    /**
     * transNum is held as text with no numeric range, so a value longer than an int, or one with
     * leading zeros, passes through intact.
     */
    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    /**
     * 交易认证码 TAC
     */
    @ApiModelProperty(value = "交易认证码 TAC")
    public String getAuthCodeTAC() {
        return authCodeTAC;
    }

    public void setAuthCodeTAC(String authCodeTAC) {
        this.authCodeTAC = authCodeTAC;
    }

    /**
     * 圈存机类别
     */
    @ApiModelProperty(value = "圈存机类别")
    public String getMechineKind() {
        return mechineKind;
    }

    public void setMechineKind(String mechineKind) {
        this.mechineKind = mechineKind;
    }

    /**
     * 圈存机类型
     */
    @ApiModelProperty(value = "圈存机类型")
    public String getMechineType() {
        return mechineType;
    }

    public void setMechineType(String mechineType) {
        this.mechineType = mechineType;
    }

    /**
     * 商户代码
     */
    @ApiModelProperty(value = "商户代码")
    public String getMerchCode() {
        return merchCode;
    }

    public void setMerchCode(String merchCode) {
        this.merchCode = merchCode;
    }

    /**
     * 支付交易序号
     */
    @ApiModelProperty(value = "支付交易序号")
    public String getTransApplyNum() {
        return transApplyNum;
    }

    public void setTransApplyNum(String transApplyNum) {
        this.transApplyNum = transApplyNum;
    }

    /**
     * 电话号码
     */
    @ApiModelProperty(value = "电话号码")
    public String getMobile() {
        return mobile;
    }

    /**
     * mobile is a String, so a leading plus sign or zero is kept as written.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 传送日期
     */
    @ApiModelProperty(value = "传送日期")
    public String getDate() {
        return date;
    }

    /**
     * date and time use the same JSON keys as the host date and time in CsnfcauthresponseModel,
     * but each class holds its own copy; nothing here copies one into the other.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 传送时间
     */
    @ApiModelProperty(value = "传送时间")
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 预留
     */
    @ApiModelProperty(value = "预留")
    public String getReserve() {
        return reserve;
    }

    /**
     * reserve is serialized and parsed like every other field, under the key "reserve", and
     * defaults to null when never set.
     */
    public void setReserve(String reserve) {
        this.reserve = reserve;
    }

    /**
     * 接入认证信息码
     */
    @ApiModelProperty(value = "接入认证信息码")
    public String getInInfoCode() {
        return inInfoCode;
    }

    public void setInInfoCode(String inInfoCode) {
        this.inInfoCode = inInfoCode;
    }

    /**
     * IC卡圈存记录订单号
     */
    @ApiModelProperty(value = "IC卡圈存记录订单号")
    public String getOrderid() {
        return orderid;
    }

    /**
     * orderid and cardno use the same JSON keys and String type as in CsnfcquancunrecordModel, so
     * values can be copied from one class to the other without conversion.
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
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
     * Prints all 37 fields in declaration order, and null fields print as the text null. A field
     * added to the class appears here only if a matching append line is added.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CsnfcconfirmModel {\n");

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
        sb.append("  orderid: ").append(orderid).append("\n");
        sb.append("  cardno: ").append(cardno).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Convert the instance into JSON string.
     */
    public String toJson() {
        // Delegates to JsonUtil; the @SerializedName values above give the JSON property name of
        // each field.
        return JsonUtil.toJson(this);
    }

    /**
     * Convert a JSON string into the instance.
     */
    public static CsnfcconfirmModel fromJson(String jsonString) throws ApiException {
        CsnfcconfirmModel instance = JsonUtil.fromJson(jsonString, CsnfcconfirmModel.class);
        // A null parse result is turned into an ApiException with code 10000 and the message
        // "model is null" instead of being returned.
        if (instance == null) throw new ApiException(10000, "model is null");
        return instance;
    }

    /**
     * Convert a JSON string into a list of the instance.
     */
    public static List<CsnfcconfirmModel> fromListJson(String jsonString) throws ApiException {
        List<CsnfcconfirmModel> instance = JsonUtil.fromJsonList(jsonString, CsnfcconfirmModel.class);
        // Only the list reference is checked; the elements are returned as parsed, with no
        // per-element null check.
        if (instance == null) throw new ApiException(10000, "model is null");
        return instance;
    }
}
