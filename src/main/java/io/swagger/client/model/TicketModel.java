/*
 * Describes one purchasable ticket product: its identity and display text, the owning card
 * company, insurance fee and insurer, ticket kind, usage limits, purchase-region rule, city,
 * prices, purchase notes and publish time. Fields are nullable wrappers and Strings, filled by the
 * setters or from JSON under the @SerializedName keys. TicketListModel holds lists of these
 * objects. toJson, fromJson and fromListJson move the model through JsonUtil, and both readers
 * turn a null result into an ApiException with code 10000.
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
 * 月票模型
 **/
@ApiModel(description = "月票模型")
public class TicketModel implements Serializable {
    @SerializedName("id")
	private Integer id = null;
    @SerializedName("name")
	private String name = null;
    @SerializedName("title")
	private String title = null;
    /**
     * The getter documents that a maincardid of 0 lets every user buy the ticket. This class only
     * stores the value and enforces no such rule.
     */
    @SerializedName("maincardid")
	private Integer maincardid = null;
    @SerializedName("cartoonid")
	private Integer cartoonid = null;
    @SerializedName("cartoonname")
	private String cartoonname = null;
    @SerializedName("logo")
	private String logo = null;
    /**
     * securemoney is documented in fen, the hundredth of a yuan. For example, 1500 means 15.00
     * yuan of insurance.
     */
    @SerializedName("securemoney")
	private Integer securemoney = null;
    @SerializedName("securecompany")
	private String securecompany = null;
    /**
     * type is documented as 1 monthly, 2 quarterly, 3 yearly and 4 count-based. Per their docs,
     * validcount and validday describe the count-based kind.
     */
    @SerializedName("type")
	private Integer type = null;
    @SerializedName("validcount")
	private Integer validcount = null;
    /**
     * daylimit caps uses per day, and validcount is the total count. Both are plain Integers with
     * no range check, so null or negative values pass through.
     */
    @SerializedName("daylimit")
	private Integer daylimit = null;
    /**
     * localallow is documented as 0 for local purchase only, 1 for non-local only and 2 for both.
     * The class does not check the value.
     */
    @SerializedName("localallow")
	private Integer localallow = null;
    /**
     * validday is the validity span in days and is documented as applying to count-based tickets.
     */
    @SerializedName("validday")
	private Integer validday = null;
    @SerializedName("citycode")
	private Integer citycode = null;
    /**
     * Both price and originalprice are documented in fen. For example, a price of 9000 with an
     * originalprice of 10000 means 90.00 yuan against a listed 100.00.
     */
    @SerializedName("price")
	private Integer price = null;
    @SerializedName("originalprice")
	private Integer originalprice = null;
    @SerializedName("explain")
	private String explain = null;
    /**
     * The publish time is kept as a raw string, with no parsing.
     */
    @SerializedName("creatat")
	private String creatat = null;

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
     * 名称
     **/
    @ApiModelProperty(value = "名称")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 主题
     **/
    @ApiModelProperty(value = "主题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 卡种编号 （为0则所有用户都可以购买）
     **/
    @ApiModelProperty(value = "卡种编号 （为0则所有用户都可以购买）")
    public Integer getMaincardid() {
        return maincardid;
    }

    public void setMaincardid(Integer maincardid) {
        this.maincardid = maincardid;
    }

    /**
     * 所属卡通公司
     **/
    @ApiModelProperty(value = "所属卡通公司")
    public Integer getCartoonid() {
        return cartoonid;
    }

    public void setCartoonid(Integer cartoonid) {
        this.cartoonid = cartoonid;
    }

    /**
     * 卡通公司名称
     **/
    @ApiModelProperty(value = "卡通公司名称")
    public String getCartoonname() {
        return cartoonname;
    }

    public void setCartoonname(String cartoonname) {
        this.cartoonname = cartoonname;
    }

    /**
     * 头像
     **/
    @ApiModelProperty(value = "头像")
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 保险费（单位：分）
     **/
    @ApiModelProperty(value = "保险费（单位：分）")
    public Integer getSecuremoney() {
        return securemoney;
    }

    public void setSecuremoney(Integer securemoney) {
        this.securemoney = securemoney;
    }

    /**
     * 保险公司
     **/
    @ApiModelProperty(value = "保险公司")
    public String getSecurecompany() {
        return securecompany;
    }

    public void setSecurecompany(String securecompany) {
        this.securecompany = securecompany;
    }

    /**
     * 1 月票 2季票 3年票 4次数票
     **/
    @ApiModelProperty(value = "1 月票 2季票 3年票 4次数票")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 总有效次数
     **/
    @ApiModelProperty(value = "总有效次数")
    public Integer getValidcount() {
        return validcount;
    }

    public void setValidcount(Integer validcount) {
        this.validcount = validcount;
    }

    /**
     * 每日限制使用次数
     **/
    @ApiModelProperty(value = "每日限制使用次数")
    public Integer getDaylimit() {
        return daylimit;
    }

    public void setDaylimit(Integer daylimit) {
        this.daylimit = daylimit;
    }

    /**
     * 购买地区限制（0只许本地购买，1只许外地购买，2本地外地都可以购买）
     **/
    @ApiModelProperty(value = "购买地区限制（0只许本地购买，1只许外地购买，2本地外地都可以购买）")
    public Integer getLocalallow() {
        return localallow;
    }

    public void setLocalallow(Integer localallow) {
        this.localallow = localallow;
    }

    /**
     * 有效期（针对次数票 单位：天）
     **/
    @ApiModelProperty(value = "有效期（针对次数票 单位：天）")
    public Integer getValidday() {
        return validday;
    }

    public void setValidday(Integer validday) {
        this.validday = validday;
    }

    /**
     * 城市编码
     **/
    @ApiModelProperty(value = "有效期（针对次数票 单位：天）")
    public Integer getCitycode() {
        return citycode;
    }

    public void setCitycode(Integer citycode) {
        this.citycode = citycode;
    }

    /**
     * 售价（单位：分）
     **/
    @ApiModelProperty(value = "售价（单位：分）")
    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    /**
     * 原价(单位：分)
     **/
    @ApiModelProperty(value = "原价(单位：分)")
    public Integer getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(Integer originalprice) {
        this.originalprice = originalprice;
    }

    /**
     * 购买说明
     **/
    @ApiModelProperty(value = "购买说明")
    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    /**
     * 发布时间
     **/
    @ApiModelProperty(value = "发布时间")
    public String getCreatat() {
        return creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    /**
     * Writes all nineteen fields in declaration order, one per line, with null shown as "null".
     * TicketListModel.toString embeds this text for each listed ticket.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class TicketModel {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  name: ").append(name).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  maincardid: ").append(maincardid).append("\n");
        sb.append("  cartoonid: ").append(cartoonid).append("\n");
        sb.append("  cartoonname: ").append(cartoonname).append("\n");
        sb.append("  logo: ").append(logo).append("\n");
        sb.append("  securemoney: ").append(securemoney).append("\n");
        sb.append("  securecompany: ").append(securecompany).append("\n");
        sb.append("  type: ").append(type).append("\n");
        sb.append("  validcount: ").append(validcount).append("\n");
        sb.append("  daylimit: ").append(daylimit).append("\n");
        sb.append("  localallow: ").append(localallow).append("\n");
        sb.append("  validday: ").append(validday).append("\n");
        sb.append("  citycode: ").append(citycode).append("\n");
        sb.append("  price: ").append(price).append("\n");
        sb.append("  originalprice: ").append(originalprice).append("\n");
        sb.append("  explain: ").append(explain).append("\n");
        sb.append("  creatat: ").append(creatat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * Returns a non-null model or throws an ApiException with code 10000 when JsonUtil yields
     * null.
     */
    public static TicketModel fromJson(String json) throws ApiException {
        TicketModel ret = (TicketModel) JsonUtil.deserialize(json, TicketModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    /**
     * Only a null list is rejected. An empty list is returned unchanged.
     */
    public static List<TicketModel> fromListJson(String json) throws ApiException {
        List<TicketModel> ret = (List<TicketModel>) JsonUtil.deserializeToList(json, TicketModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
