/*
 * Holds one IC card recharge record as a plain bean that is filled from JSON, turned back into
 * JSON, or printed as a readable dump. Gson reads and writes each field under its @SerializedName
 * key. The getters and setters pass values through unchanged, and the static factories wrap
 * JsonUtil so that a null result becomes an ApiException instead of reaching the caller. No method
 * needs another to be called first, and no field is checked against or derived from the others.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "IC卡充值记录")
public class CardrechargeModel implements Serializable {
    @SerializedName("orderid")
    private String orderid = null;
    @SerializedName("cardno")
    private String cardno = null;
    @SerializedName("rechargetype")
    private Integer rechargetype = null;
    /**
     * The amounts are boxed Integers with no unit or range check. original, filling and existing
     * are stored independently, so nothing here makes existing equal original plus filling. A
     * caller that unboxes an absent amount to int gets a NullPointerException.
     */
    @SerializedName("original")
    private Integer original = null;
    @SerializedName("filling")
    private Integer filling = null;
    @SerializedName("existing")
    private Integer existing = null;
    /**
     * receivable, netreceipts and givechange are likewise independent: givechange is not computed
     * from the other two, so a record can carry whatever combination the sender supplied.
     */
    @SerializedName("receivable")
    private Integer receivable = null;
    @SerializedName("netreceipts")
    private Integer netreceipts = null;
    @SerializedName("givechange")
    private Integer givechange = null;
    @SerializedName("isinvoice")
    private Integer isinvoice = null;
    @SerializedName("invoicenote")
    private String invoicenote = null;
    @SerializedName("invoicenumber")
    private String invoicenumber = null;
    @SerializedName("realname")
    private String realname = null;
    @SerializedName("businessname")
    private String businessname = null;
    @SerializedName("pointname")
    private String pointname = null;
    @SerializedName("machineid")
    private String machineid = null;
    @SerializedName("cardtype")
    private Integer cardtype = null;
    @SerializedName("channel")
    private Integer channel = null;
    /**
     * Times are kept as raw strings with no parsing, so their format is whatever the JSON carries,
     * and comparing them as strings orders them correctly only if every value uses the same
     * fixed-width layout.
     */
    @SerializedName("tradedatetime")
    private String tradedatetime = null;
    /**
     * istac is a plain status code kept apart from tac; setting one never touches the other.
     */
    @SerializedName("istac")
    private Integer istac = null;
    @SerializedName("tac")
    private String tac = null;
    @SerializedName("cardname")
    private String cardname = null;
    @SerializedName("creatat")
    private String creatat = null;

    @ApiModelProperty(value = "充值订单号")
    public String getOrderid() {
        return this.orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    @ApiModelProperty(value = "IC卡卡号")
    public String getCardno() {
        return this.cardno;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    /**
     * Any Integer, including null or a value outside the listed codes, is accepted by the setter
     * and returned unchanged by this getter.
     */
    @ApiModelProperty(value = "充值类型 1电子钱包2专有钱包3计次票4圈存充值")
    public Integer getRechargetype() {
        return this.rechargetype;
    }

    public void setRechargetype(Integer rechargetype) {
        this.rechargetype = rechargetype;
    }

    @ApiModelProperty(value = "原有金额")
    public Integer getOriginal() {
        return this.original;
    }

    public void setOriginal(Integer original) {
        this.original = original;
    }

    @ApiModelProperty(value = "冲入金额")
    public Integer getFilling() {
        return this.filling;
    }

    public void setFilling(Integer filling) {
        this.filling = filling;
    }

    @ApiModelProperty(value = "现有金额")
    public Integer getExisting() {
        return this.existing;
    }

    public void setExisting(Integer existing) {
        this.existing = existing;
    }

    @ApiModelProperty(value = "应收")
    public Integer getReceivable() {
        return this.receivable;
    }

    public void setReceivable(Integer receivable) {
        this.receivable = receivable;
    }

    @ApiModelProperty(value = "实收")
    public Integer getNetreceipts() {
        return this.netreceipts;
    }

    public void setNetreceipts(Integer netreceipts) {
        this.netreceipts = netreceipts;
    }

    @ApiModelProperty(value = "找补")
    public Integer getGivechange() {
        return this.givechange;
    }

    public void setGivechange(Integer givechange) {
        this.givechange = givechange;
    }

    @ApiModelProperty(value = "VSAM 是否开发票  0 否 1是")
    public Integer getIsinvoice() {
        return this.isinvoice;
    }

    public void setIsinvoice(Integer isinvoice) {
        this.isinvoice = isinvoice;
    }

    @ApiModelProperty(value = "发票备注")
    public String getInvoicenote() {
        return this.invoicenote;
    }

    public void setInvoicenote(String invoicenote) {
        this.invoicenote = invoicenote;
    }

    @ApiModelProperty(value = "发票编号")
    public String getInvoicenumber() {
        return this.invoicenumber;
    }

    public void setInvoicenumber(String invoicenumber) {
        this.invoicenumber = invoicenumber;
    }

    @ApiModelProperty(value = "管理员 充值人")
    public String getRealname() {
        return this.realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    @ApiModelProperty(value = "充值商户名称")
    public String getBusinessname() {
        return this.businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    @ApiModelProperty(value = "充值网点名称")
    public String getPointname() {
        return this.pointname;
    }

    public void setPointname(String pointname) {
        this.pointname = pointname;
    }

    @ApiModelProperty(value = "充值机id")
    public String getMachineid() {
        return this.machineid;
    }

    public void setMachineid(String machineid) {
        this.machineid = machineid;
    }

    /**
     * The card-type codes exist only in this description; no lookup or enum maps them, so an
     * unlisted code from the server passes through as a bare number.
     */
    @ApiModelProperty(value = "卡类别 0:M1卡 1:UIMPASS卡(电信)2:SIMPASS卡(移动)3:普通CPU卡4:市民卡5:建设部发CPU卡6:交通部发CPU卡7:银联卡8:地铁发CPU卡9新M1卡")
    public Integer getCardtype() {
        return this.cardtype;
    }

    public void setCardtype(Integer cardtype) {
        this.cardtype = cardtype;
    }

    @ApiModelProperty(value = "发卡渠道 1住建部卡 2交通部卡 3企业密钥卡")
    public Integer getChannel() {
        return this.channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    @ApiModelProperty(value = "交易时间")
    public String getTradedatetime() {
        return this.tradedatetime;
    }

    public void setTradedatetime(String tradedatetime) {
        this.tradedatetime = tradedatetime;
    }

    @ApiModelProperty(value = "0未校验 1 成功 2失败")
    public Integer getIstac() {
        return this.istac;
    }

    public void setIstac(Integer istac) {
        this.istac = istac;
    }

    @ApiModelProperty(value = "校验码")
    public String getTac() {
        return this.tac;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    @ApiModelProperty(value = "卡名称")
    public String getCardname() {
        return this.cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    @ApiModelProperty(value = "充值时间")
    public String getCreatat() {
        return this.creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * Prints every field on its own line, indented two spaces, in declaration order.
     * StringBuilder.append turns a null field into the text null, so the dump also works on a
     * freshly built instance. A field added to the class appears here only if a matching append
     * line is added.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CardrechargeModel {\n");
        sb.append("  orderid: ").append(this.orderid).append("\n");
        sb.append("  cardno: ").append(this.cardno).append("\n");
        sb.append("  rechargetype: ").append(this.rechargetype).append("\n");
        sb.append("  original: ").append(this.original).append("\n");
        sb.append("  filling: ").append(this.filling).append("\n");
        sb.append("  existing: ").append(this.existing).append("\n");
        sb.append("  receivable: ").append(this.receivable).append("\n");
        sb.append("  netreceipts: ").append(this.netreceipts).append("\n");
        sb.append("  givechange: ").append(this.givechange).append("\n");
        sb.append("  isinvoice: ").append(this.isinvoice).append("\n");
        sb.append("  invoicenote: ").append(this.invoicenote).append("\n");
        sb.append("  invoicenumber: ").append(this.invoicenumber).append("\n");
        sb.append("  realname: ").append(this.realname).append("\n");
        sb.append("  businessname: ").append(this.businessname).append("\n");
        sb.append("  pointname: ").append(this.pointname).append("\n");
        sb.append("  machineid: ").append(this.machineid).append("\n");
        sb.append("  cardtype: ").append(this.cardtype).append("\n");
        sb.append("  channel: ").append(this.channel).append("\n");
        sb.append("  tradedatetime: ").append(this.tradedatetime).append("\n");
        sb.append("  istac: ").append(this.istac).append("\n");
        sb.append("  tac: ").append(this.tac).append("\n");
        sb.append("  cardname: ").append(this.cardname).append("\n");
        sb.append("  creatat: ").append(this.creatat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Returns the object JsonUtil builds from the text. A null result is turned into ApiException
     * with code 10000 and message model is null, so callers get either an instance or an
     * exception, never null.
     */
    public static CardrechargeModel fromJson(String json) throws ApiException {
        CardrechargeModel ret = (CardrechargeModel) JsonUtil.deserializeToObject(json, CardrechargeModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    /**
     * The cast to List<CardrechargeModel> is unchecked because of type erasure, so a list holding
     * other element types fails with ClassCastException only when an element is read. An empty
     * list is returned as is; only a null list raises ApiException 10000.
     */
    public static List<CardrechargeModel> fromListJson(String json) throws ApiException {
        List<CardrechargeModel> ret = (List<CardrechargeModel>) JsonUtil.deserializeToList(json, CardrechargeModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
