/*
 * Holds the request for an NFC card load authentication. It carries client sign-in identifiers,
 * program versions, security-module and card authentication data, and card identity. It also
 * carries the transaction's date, time, balance, sequence and amount, plus contact, order and card
 * numbers. All 33 fields are Strings, including balance and amount, so this class does no numeric
 * conversion, padding or range checking. Data leaves through toJson and enters through fromJson or
 * fromListJson, which both rely on JsonUtil and reject a null result with ApiException code 10000.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "长沙NFC圈存认证请求模型")
public class CsnfcauthModel
        implements Serializable {
    /**
     * The fields from address to signInTime describe the client's sign-in: machine number, sign-in
     * message sequence, service point, front-end number, and sign-in date and time. Each holds
     * text supplied by the caller.
     */
    @SerializedName("address")
    private String address = null;
    @SerializedName("signInApplyNum")
    private String signInApplyNum = null;
    @SerializedName("onlineNum")
    private String onlineNum = null;
    @SerializedName("preNum")
    private String preNum = null;
    @SerializedName("signInDate")
    private String signInDate = null;
    @SerializedName("signInTime")
    private String signInTime = null;
    /**
     * Holds three version strings, for the platform program, its front-end program and its
     * interface kit. They are copied as given and compared with nothing.
     */
    @SerializedName("programVer")
    private String programVer = null;
    @SerializedName("preProgramVer")
    private String preProgramVer = null;
    @SerializedName("kitVer")
    private String kitVer = null;
    /**
     * termNum, authCode, certRandomNum and certApplyNum carry the terminal number, device
     * authorisation code, security-module random number and authentication message sequence. This
     * class only stores them and never generates or checks any of them.
     */
    @SerializedName("termNum")
    private String termNum = null;
    @SerializedName("authCode")
    private String authCode = null;
    @SerializedName("certRandomNum")
    private String certRandomNum = null;
    @SerializedName("certApplyNum")
    private String certApplyNum = null;
    /**
     * Holds the card identity: card type, physical number, shared base information and card
     * recognition data, each kept as the raw string the caller sets.
     */
    @SerializedName("cardType")
    private String cardType = null;
    @SerializedName("physicalNum")
    private String physicalNum = null;
    @SerializedName("baseInfo")
    private String baseInfo = null;
    @SerializedName("cardInfo")
    private String cardInfo = null;
    /**
     * date and time are the transaction's own date and time, separate from signInDate and
     * signInTime above. Neither pair has any format enforced.
     */
    @SerializedName("date")
    private String date = null;
    @SerializedName("time")
    private String time = null;
    /**
     * Holds the balance before the transaction as text. A value such as "00001000" keeps its
     * leading zeros and is never parsed, so any arithmetic falls to the code that reads it.
     */
    @SerializedName("balance")
    private String balance = null;
    /**
     * transNum, keyVer, algorithn, randomNum and mac1 are card-side values for the online
     * transaction: sequence, key version, algorithm flag, random number and MAC1. The JSON keys
     * use these exact spellings, so each annotation string must keep matching the wire format even
     * if a field is renamed.
     */
    @SerializedName("transNum")
    private String transNum = null;
    @SerializedName("keyVer")
    private String keyVer = null;
    @SerializedName("algorithn")
    private String algorithn = null;
    @SerializedName("randomNum")
    private String randomNum = null;
    @SerializedName("mac1")
    private String mac1 = null;
    /**
     * Holds the load amount, also as text; nothing checks it against balance or requires it to be
     * positive.
     */
    @SerializedName("amount")
    private String amount = null;
    /**
     * walletType, cardMedium, mobile, inInfoCode and mechineType are stored and passed on
     * untouched, with no allowed-value list applied.
     */
    @SerializedName("walletType")
    private String walletType = null;
    @SerializedName("cardMedium")
    private String cardMedium = null;
    @SerializedName("mobile")
    private String mobile = null;
    @SerializedName("inInfoCode")
    private String inInfoCode = null;
    @SerializedName("mechineType")
    private String mechineType = null;
    /**
     * orderid identifies the card load record's order, and cardno holds the card number. cardno is
     * stored separately from physicalNum, and the class keeps no link between the two.
     */
    @SerializedName("orderid")
    private String orderid = null;
    @SerializedName("cardno")
    private String cardno = null;

    @ApiModelProperty(value = "客户机编号")
    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @ApiModelProperty(value = "签到报文序号")
    public String getSignInApplyNum() {
        return this.signInApplyNum;
    }

    public void setSignInApplyNum(String signInApplyNum) {
        this.signInApplyNum = signInApplyNum;
    }

    @ApiModelProperty(value = "业务网点编号")
    public String getOnlineNum() {
        return this.onlineNum;
    }

    public void setOnlineNum(String onlineNum) {
        this.onlineNum = onlineNum;
    }

    @ApiModelProperty(value = "业务前置编号")
    public String getPreNum() {
        return this.preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    @ApiModelProperty(value = "签到日期")
    public String getSignInDate() {
        return this.signInDate;
    }

    public void setSignInDate(String signInDate) {
        this.signInDate = signInDate;
    }

    @ApiModelProperty(value = "签到时间")
    public String getSignInTime() {
        return this.signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    @ApiModelProperty(value = "业务平台程序版本号")
    public String getProgramVer() {
        return this.programVer;
    }

    public void setProgramVer(String programVer) {
        this.programVer = programVer;
    }

    @ApiModelProperty(value = "业务平台前置程序版本号")
    public String getPreProgramVer() {
        return this.preProgramVer;
    }

    public void setPreProgramVer(String preProgramVer) {
        this.preProgramVer = preProgramVer;
    }

    @ApiModelProperty(value = "业务平台接口套件版本号")
    public String getKitVer() {
        return this.kitVer;
    }

    public void setKitVer(String kitVer) {
        this.kitVer = kitVer;
    }

    @ApiModelProperty(value = "VSAM 卡终端编号")
    public String getTermNum() {
        return this.termNum;
    }

    public void setTermNum(String termNum) {
        this.termNum = termNum;
    }

    @ApiModelProperty(value = "业务前置设备授权信息码")
    public String getAuthCode() {
        return this.authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    @ApiModelProperty(value = "安全认证模块随机数")
    public String getCertRandomNum() {
        return this.certRandomNum;
    }

    public void setCertRandomNum(String certRandomNum) {
        this.certRandomNum = certRandomNum;
    }

    @ApiModelProperty(value = "认证报文序号")
    public String getCertApplyNum() {
        return this.certApplyNum;
    }

    public void setCertApplyNum(String certApplyNum) {
        this.certApplyNum = certApplyNum;
    }

    @ApiModelProperty(value = "卡类别")
    public String getCardType() {
        return this.cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    @ApiModelProperty(value = "卡物理编号")
    public String getPhysicalNum() {
        return this.physicalNum;
    }

    public void setPhysicalNum(String physicalNum) {
        this.physicalNum = physicalNum;
    }

    @ApiModelProperty(value = "公共基本信息")
    public String getBaseInfo() {
        return this.baseInfo;
    }

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
    }

    @ApiModelProperty(value = "卡识别信息")
    public String getCardInfo() {
        return this.cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    @ApiModelProperty(value = "交易日期")
    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @ApiModelProperty(value = "交易时间")
    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @ApiModelProperty(value = "交易前余额")
    public String getBalance() {
        return this.balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @ApiModelProperty(value = "IC卡联机交易序号")
    public String getTransNum() {
        return this.transNum;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    @ApiModelProperty(value = "IC卡密钥版本")
    public String getKeyVer() {
        return this.keyVer;
    }

    public void setKeyVer(String keyVer) {
        this.keyVer = keyVer;
    }

    @ApiModelProperty(value = "IC卡算法标识")
    public String getAlgorithn() {
        return this.algorithn;
    }

    public void setAlgorithn(String algorithn) {
        this.algorithn = algorithn;
    }

    @ApiModelProperty(value = "IC卡随机数")
    public String getRandomNum() {
        return this.randomNum;
    }

    public void setRandomNum(String randomNum) {
        this.randomNum = randomNum;
    }

    @ApiModelProperty(value = "IC卡 MAC1")
    public String getMac1() {
        return this.mac1;
    }

    public void setMac1(String mac1) {
        this.mac1 = mac1;
    }

    @ApiModelProperty(value = "空圈金额")
    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    @ApiModelProperty(value = "钱包类别")
    public String getWalletType() {
        return this.walletType;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    @ApiModelProperty(value = "卡介质")
    public String getCardMedium() {
        return this.cardMedium;
    }

    public void setCardMedium(String cardMedium) {
        this.cardMedium = cardMedium;
    }

    @ApiModelProperty(value = "电话号码")
    public String getMobile() {
        return this.mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @ApiModelProperty(value = "接入认证信息码")
    public String getInInfoCode() {
        return this.inInfoCode;
    }

    public void setInInfoCode(String inInfoCode) {
        this.inInfoCode = inInfoCode;
    }

    @ApiModelProperty(value = "圈存机类型")
    public String getMechineType() {
        return this.mechineType;
    }

    public void setMechineType(String mechineType) {
        this.mechineType = mechineType;
    }

    @ApiModelProperty(value = "IC卡圈存记录订单号")
    public String getOrderid() {
        return this.orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    @ApiModelProperty(value = "卡号")
    public String getCardno() {
        return this.cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    /**
     * Lists all 33 fields in declaration order, one line each, with unset fields shown as null.
     * Every value appears exactly as it is stored.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CsnfcauthModel {\n");

        sb.append("  address: ").append(this.address).append("\n");
        sb.append("  signInApplyNum: ").append(this.signInApplyNum).append("\n");
        sb.append("  onlineNum: ").append(this.onlineNum).append("\n");
        sb.append("  preNum: ").append(this.preNum).append("\n");
        sb.append("  signInDate: ").append(this.signInDate).append("\n");
        sb.append("  signInTime: ").append(this.signInTime).append("\n");
        sb.append("  programVer: ").append(this.programVer).append("\n");
        sb.append("  preProgramVer: ").append(this.preProgramVer).append("\n");
        sb.append("  kitVer: ").append(this.kitVer).append("\n");
        sb.append("  termNum: ").append(this.termNum).append("\n");
        sb.append("  authCode: ").append(this.authCode).append("\n");
        sb.append("  certRandomNum: ").append(this.certRandomNum).append("\n");
        sb.append("  certApplyNum: ").append(this.certApplyNum).append("\n");
        sb.append("  cardType: ").append(this.cardType).append("\n");
        sb.append("  physicalNum: ").append(this.physicalNum).append("\n");
        sb.append("  baseInfo: ").append(this.baseInfo).append("\n");
        sb.append("  cardInfo: ").append(this.cardInfo).append("\n");
        sb.append("  date: ").append(this.date).append("\n");
        sb.append("  time: ").append(this.time).append("\n");
        sb.append("  balance: ").append(this.balance).append("\n");
        sb.append("  transNum: ").append(this.transNum).append("\n");
        sb.append("  keyVer: ").append(this.keyVer).append("\n");
        sb.append("  algorithn: ").append(this.algorithn).append("\n");
        sb.append("  randomNum: ").append(this.randomNum).append("\n");
        sb.append("  mac1: ").append(this.mac1).append("\n");
        sb.append("  amount: ").append(this.amount).append("\n");
        sb.append("  walletType: ").append(this.walletType).append("\n");
        sb.append("  cardMedium: ").append(this.cardMedium).append("\n");
        sb.append("  mobile: ").append(this.mobile).append("\n");
        sb.append("  inInfoCode: ").append(this.inInfoCode).append("\n");
        sb.append("  mechineType: ").append(this.mechineType).append("\n");
        sb.append("  orderid: ").append(this.orderid).append("\n");
        sb.append("  cardno: ").append(this.cardno).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Delegates to JsonUtil.serialize without validating first, so fields that are still null
     * reach JsonUtil as null.
     */
    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Turns a null parse result into ApiException code 10000 with the message "model is null".
     * fromListJson and the other models use the same pair, so the code alone does not tell a
     * caller which call failed.
     */
    public static CsnfcauthModel fromJson(String json)
            throws ApiException {
        CsnfcauthModel model = (CsnfcauthModel) JsonUtil.deserializeToObject(json, CsnfcauthModel.class);
        if (model == null) {
            throw new ApiException(10000, "model is null");
        }
        return model;
    }

    /**
     * Rejects only a null list, so an empty array result comes back as an empty list. The generic
     * cast is unchecked, so a wrong element type shows up as ClassCastException only when an
     * element is used.
     */
    public static List<CsnfcauthModel> fromListJson(String json)
            throws ApiException {
        List<CsnfcauthModel> list = (List<CsnfcauthModel>) JsonUtil.deserializeToList(json, CsnfcauthModel.class);
        if (list == null) {
            throw new ApiException(10000, "model is null");
        }
        return list;
    }
}
