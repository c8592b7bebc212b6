/*
 * Carries one purchased count-ticket record, with numbers as Integer and dates as String, each
 * tied to a JSON key through @SerializedName. It converts to and from JSON through JsonUtil.
 * Instances come from fromJson or fromListJson, which throw ApiException code 10000 on a null
 * result, or from the setters, and are written back with toJson. Integer wrappers let any field be
 * null when unset. No method checks values or links the counters to one another.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "我的计次票模型")
public class MyTicketRecordModel implements Serializable {
    @SerializedName("id")
    private Integer id = null;//编号
    @SerializedName("ticketid")
    private Integer ticketid = null;//计次票编号
    /**
     * Stored as a raw Integer, so the codes listed in the comment are not enforced; any number, or
     * null, is kept as received.
     */
    @SerializedName("tickettype")
    private Integer tickettype = null;//月票类型 1 月票 2季票 3年票 4次数票
    @SerializedName("validcount")
    private Integer validcount = null;//总次数
    /**
     * validcount, surpluscount and usecount are independent fields. Nothing keeps surpluscount
     * equal to validcount minus usecount: 10, 7 and 3 would match, but 10, 9 and 3 are stored just
     * as well.
     */
    @SerializedName("surpluscount")
    private Integer surpluscount = null;//剩余次数
    @SerializedName("usecount")
    private Integer usecount = null;//已使用次数
    @SerializedName("daylimit")
    private Integer daylimit = null;//每日限制使用次数
    /**
     * beginat and endat are strings with no date parsing or ordering check, so an endat earlier
     * than beginat is accepted unchanged.
     */
    @SerializedName("beginat")
    private String beginat = null;//起始使用日期
    @SerializedName("endat")
    private String endat = null;//截至使用日期
    /**
     * fcartoonid and cname, like citycode and cityname, are separate fields that are not
     * cross-checked against each other.
     */
    @SerializedName("fcartoonid")
    private Integer fcartoonid = null;//所属卡通公司
    @SerializedName("cname")
    private String cname = null;//卡通公司名称
    @SerializedName("citycode")
    private Integer citycode = null;//城市代码
    @SerializedName("cityname")
    private String cityname = null;//城市名称
    /**
     * price and securemoney count whole fen as Integer, so no fraction of a fen can be held. For
     * example, a price of 1500 stands for 15.00 yuan.
     */
    @SerializedName("price")
    private Integer price = null;//售价（单位：分）
    @SerializedName("securemoney")
    private Integer securemoney = null;//保险费（单位：分）
    @SerializedName("securecompany")
    private String securecompany = null;//保险公司
    /**
     * creatat is a plain string; its format is whatever the source JSON or setter provides.
     */
    @SerializedName("creatat")
    private String creatat = null;//购买时间

    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return id;
    }

    /**
     * Setters store the value as given, null included, without range checks, so a negative count
     * or price is kept.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @ApiModelProperty(value = "计次票编号")
    public Integer getTicketid() {
        return ticketid;
    }

    public void setTicketid(Integer ticketid) {
        this.ticketid = ticketid;
    }

    @ApiModelProperty(value = "月票类型 1 月票 2季票 3年票 4次数票")
    public Integer getTickettype() {
        return tickettype;
    }

    public void setTickettype(Integer tickettype) {
        this.tickettype = tickettype;
    }

    @ApiModelProperty(value = "总次数")
    public Integer getValidcount() {
        return validcount;
    }

    public void setValidcount(Integer validcount) {
        this.validcount = validcount;
    }

    @ApiModelProperty(value = "剩余次数")
    public Integer getSurpluscount() {
        return surpluscount;
    }

    public void setSurpluscount(Integer surpluscount) {
        this.surpluscount = surpluscount;
    }

    @ApiModelProperty(value = "已使用次数")
    public Integer getUsecount() {
        return usecount;
    }

    public void setUsecount(Integer usecount) {
        this.usecount = usecount;
    }

    @ApiModelProperty(value = "每日限制使用次数")
    public Integer getDaylimit() {
        return daylimit;
    }

    public void setDaylimit(Integer daylimit) {
        this.daylimit = daylimit;
    }

    @ApiModelProperty(value = "起始使用日期")
    public String getBeginat() {
        return beginat;
    }

    public void setBeginat(String beginat) {
        this.beginat = beginat;
    }

    @ApiModelProperty(value = "截至使用日期")
    public String getEndat() {
        return endat;
    }

    public void setEndat(String endat) {
        this.endat = endat;
    }

    @ApiModelProperty(value = "所属卡通公司")
    public Integer getFcartoonid() {
        return fcartoonid;
    }

    public void setFcartoonid(Integer fcartoonid) {
        this.fcartoonid = fcartoonid;
    }

    @ApiModelProperty(value = "卡通公司名称")
    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    @ApiModelProperty(value = "城市代码")
    public Integer getCitycode() {
        return citycode;
    }

    public void setCitycode(Integer citycode) {
        this.citycode = citycode;
    }

    @ApiModelProperty(value = "城市名称")
    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    @ApiModelProperty(value = "售价（单位：分）")
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    @ApiModelProperty(value = "保险费（单位：分）")
    public Integer getSecuremoney() {
        return securemoney;
    }

    public void setSecuremoney(Integer securemoney) {
        this.securemoney = securemoney;
    }

    @ApiModelProperty(value = "保险公司")
    public String getSecurecompany() {
        return securecompany;
    }

    public void setSecurecompany(String securecompany) {
        this.securecompany = securecompany;
    }

    @ApiModelProperty(value = "购买时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * Integer fields print as decimal values and unset ones as null. Fields are listed explicitly,
     * so a new field needs its own line here.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class MyTicketRecordModel {\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  ticketid: ").append(ticketid).append("\n");
        sb.append("  tickettype: ").append(tickettype).append("\n");
        sb.append("  validcount: ").append(validcount).append("\n");
        sb.append("  surpluscount: ").append(surpluscount).append("\n");
        sb.append("  usecount: ").append(usecount).append("\n");
        sb.append("  daylimit: ").append(daylimit).append("\n");
        sb.append("  beginat: ").append(beginat).append("\n");
        sb.append("  endat: ").append(endat).append("\n");
        sb.append("  fcartoonid: ").append(fcartoonid).append("\n");
        sb.append("  cname: ").append(cname).append("\n");
        sb.append("  citycode: ").append(citycode).append("\n");
        sb.append("  cityname: ").append(cityname).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  securemoney: ").append(securemoney).append("\n");
        sb.append("  securecompany: ").append(securecompany).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.toJson(this);
    }

    /**
     * Returns the parsed instance, or throws ApiException code 10000 when JsonUtil yields null;
     * callers never receive null.
     */
    public static MyTicketRecordModel fromJson(String json) throws ApiException {
        MyTicketRecordModel resultModel = (MyTicketRecordModel) JsonUtil.fromJson(json, MyTicketRecordModel.class);
        if (resultModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return resultModel;
    }

    /**
     * A null list throws, but an empty list or null elements are passed back as JsonUtil built
     * them.
     */
    public static List<MyTicketRecordModel> fromListJson(String json) throws ApiException {
        List<MyTicketRecordModel> listModel = (List<MyTicketRecordModel>) JsonUtil.fromJsonList(json, MyTicketRecordModel.class);
        if (listModel == null) {
            throw new ApiException(10000, "model is null");
        }
        return listModel;
    }
}
