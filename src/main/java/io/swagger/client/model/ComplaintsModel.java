/*
 * Represents one complaint record: its text, a contact number, up to three attachment strings, a
 * category, a handling status and reply, and the trade, external trade and refund numbers it
 * relates to. Values come in through Gson keys or setters and go out through getters, toJson and
 * toString. No method checks one field against another or derives one from another. The factories
 * reject a null deserialization result with ApiException.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.client.ApiException;
import io.swagger.client.JsonUtil;

import java.io.Serializable;
import java.util.List;

@ApiModel(description = "")
public class ComplaintsModel implements Serializable {
    /**
     * id is a boxed Integer, so a record built by the default constructor, or from JSON without an
     * id key, has a null id until it is set.
     */
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("content")
    private String content = null;
    @SerializedName("phoneno")
    private String phoneno = null;
    /**
     * The three attachment slots are separate fields with no ordering rule; enclosurec may be
     * filled while enclosurea stays null. None of them is read as an image here; each is only
     * stored as a string.
     */
    @SerializedName("enclosurea")
    private String enclosurea = null;
    @SerializedName("enclosureb")
    private String enclosureb = null;
    @SerializedName("enclosurec")
    private String enclosurec = null;
    /**
     * typeid and typename are stored independently, so nothing keeps the name in step with the
     * category number.
     */
    @SerializedName("typeid")
    private Integer typeid = null;
    @SerializedName("typename")
    private String typename = null;
    /**
     * status takes any Integer; the codes 1 to 4 in the getter description are not checked. No
     * method moves a complaint between states or sets handat or replycontent when status changes.
     */
    @SerializedName("status")
    private Integer status = null;
    @SerializedName("replycontent")
    private String replycontent = null;
    /**
     * handat and creatat are unparsed strings in whatever format the JSON uses.
     */
    @SerializedName("handat")
    private String handat = null;
    @SerializedName("creatat")
    private String creatat = null;
    /**
     * tradeno, outtradeno and refundno are three distinct keys, and setting one does not fill the
     * others, so code that needs the refund number must read refundno itself.
     */
    @SerializedName("tradeno")
    private String tradeno = null;
    @SerializedName("outtradeno")
    private String outtradeno = null;
    @SerializedName("refundno")
    private String refundno = null;

    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @ApiModelProperty(value = "投诉内容")
    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @ApiModelProperty(value = "联系电话")
    public String getPhoneno() {
        return this.phoneno;
    }

    public void setPhoneno(String phoneno) {
        this.phoneno = phoneno;
    }

    @ApiModelProperty(value = "附件图片a")
    public String getEnclosurea() {
        return this.enclosurea;
    }

    public void setEnclosurea(String enclosurea) {
        this.enclosurea = enclosurea;
    }

    @ApiModelProperty(value = "附件图片b")
    public String getEnclosureb() {
        return this.enclosureb;
    }

    public void setEnclosureb(String enclosureb) {
        this.enclosureb = enclosureb;
    }

    @ApiModelProperty(value = "附件图片c")
    public String getEnclosurec() {
        return this.enclosurec;
    }

    public void setEnclosurec(String enclosurec) {
        this.enclosurec = enclosurec;
    }

    @ApiModelProperty(value = "投诉分类编号")
    public Integer getTypeid() {
        return this.typeid;
    }

    public void setTypeid(Integer typeid) {
        this.typeid = typeid;
    }

    @ApiModelProperty(value = "投诉分类名称")
    public String getTypename() {
        return this.typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    @ApiModelProperty(value = "状态 1 待处理 2 已处理 3 处理中 4 已退款")
    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @ApiModelProperty(value = "回复内容")
    public String getReplycontent() {
        return this.replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    @ApiModelProperty(value = "处理时间")
    public String getHandat() {
        return this.handat;
    }

    public void setHandat(String handat) {
        this.handat = handat;
    }

    @ApiModelProperty(value = "投诉时间")
    public String getCreatat() {
        return this.creatat;
    }

    public void setCreatat(String creatat) {
        this.creatat = creatat;
    }

    @ApiModelProperty(value = "流水号(资金明细)")
    public String getTradeno() {
        return this.tradeno;
    }

    public void setTradeno(String tradeno) {
        this.tradeno = tradeno;
    }

    @ApiModelProperty(value = "外部流水号(乘车订单号)")
    public String getOuttradeno() {
        return this.outtradeno;
    }

    public void setOuttradeno(String outtradeno) {
        this.outtradeno = outtradeno;
    }

    @ApiModelProperty(value = "退款流水号")
    public String getRefundno() {
        return this.refundno;
    }

    public void setRefundno(String refundno) {
        this.refundno = refundno;
    }

    /**
     * Lists all fifteen fields in declaration order, one per line. A null field prints as null, so
     * the method does not throw on a partly filled record.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ComplaintsModel {\n");
        sb.append("  id: ").append(this.id).append("\n");
        sb.append("  content: ").append(this.content).append("\n");
        sb.append("  phoneno: ").append(this.phoneno).append("\n");
        sb.append("  enclosurea: ").append(this.enclosurea).append("\n");
        sb.append("  enclosureb: ").append(this.enclosureb).append("\n");
        sb.append("  enclosurec: ").append(this.enclosurec).append("\n");
        sb.append("  typeid: ").append(this.typeid).append("\n");
        sb.append("  typename: ").append(this.typename).append("\n");
        sb.append("  status: ").append(this.status).append("\n");
        sb.append("  replycontent: ").append(this.replycontent).append("\n");
        sb.append("  handat: ").append(this.handat).append("\n");
        sb.append("  creatat: ").append(this.creatat).append("\n");
        sb.append("  tradeno: ").append(this.tradeno).append("\n");
        sb.append("  outtradeno: ").append(this.outtradeno).append("\n");
        sb.append("  refundno: ").append(this.refundno).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    /**
     * A null from JsonUtil becomes ApiException 10000 instead of a null return.
     */
    public static ComplaintsModel fromJson(String json) throws ApiException {
        ComplaintsModel ret = (ComplaintsModel) JsonUtil.deserializeToObject(json, ComplaintsModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    /**
     * The unchecked cast means element types are not verified on return; an empty list is
     * accepted, and only a null list throws.
     */
    public static List<ComplaintsModel> fromListJson(String json) throws ApiException {
        List<ComplaintsModel> ret = (List<ComplaintsModel>) JsonUtil.deserializeToList(json, ComplaintsModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
