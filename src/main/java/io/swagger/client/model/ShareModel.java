/*
 * Holds one share entry as a mutable bean that JsonUtil converts to and from JSON. The entry has a
 * title, content, a link, an icon, two counters, a type code and a creation time. Nine private
 * fields are reached through getters and setters and bound to JSON keys by @SerializedName.
 * fromJson and fromListJson turn a null parse result into ApiException code 10000 with "model is
 * null", and toString lists the fields for logs.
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
 * 分享模型
 */
@ApiModel(description = "分享模型")
public class ShareModel implements Serializable {
    /**
     * Each field is boxed and null until set, so an absent JSON key stays null. Unboxing a null
     * counter into an int throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("title")
    private String title = null;

    @SerializedName("content")
    private String content = null;

    @SerializedName("url")
    private String url = null;

    @SerializedName("icon")
    private String icon = null;

    /**
     * The counters can only be replaced whole through their setters, as there is no increment
     * here. A caller adding one must read, add and set, so 41 becomes 42.
     */
    @SerializedName("sharecount")
    private Integer sharecount = null;

    @SerializedName("browsecount")
    private Integer browsecount = null;

    @SerializedName("type")
    private Integer type = null;

    /**
     * The key here is createat, while the other models use creatat, so JSON sending creatat leaves
     * this field null.
     */
    @SerializedName("createat")
    private String createat = null;

    /**
     * 编号
     */
    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 标题
     */
    @ApiModelProperty(value = "标题")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 内容
     */
    @ApiModelProperty(value = "内容")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 链接
     */
    @ApiModelProperty(value = "链接")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 图标
     */
    @ApiModelProperty(value = "图标")
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * 分享次数
     */
    @ApiModelProperty(value = "分享次数")
    public Integer getSharecount() {
        return sharecount;
    }

    public void setSharecount(Integer sharecount) {
        this.sharecount = sharecount;
    }

    /**
     * 浏览次数
     */
    @ApiModelProperty(value = "浏览次数")
    public Integer getBrowsecount() {
        return browsecount;
    }

    public void setBrowsecount(Integer browsecount) {
        this.browsecount = browsecount;
    }

    /**
     * 类型（1app分享，2支付分享）
     */
    @ApiModelProperty(value = "类型（1app分享，2支付分享）")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    public String getCreateat() {
        return createat;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        // One line per field in declaration order sits between the header and a closing brace,
        // with nulls printed as the text null.
        sb.append("class ShareModel {\n");

        sb.append("  id: ").append(id).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  content: ").append(content).append("\n");
        sb.append("  url: ").append(url).append("\n");
        sb.append("  icon: ").append(icon).append("\n");
        sb.append("  sharecount: ").append(sharecount).append("\n");
        sb.append("  browsecount: ").append(browsecount).append("\n");
        sb.append("  type: ").append(type).append("\n");
        sb.append("  createat: ").append(createat).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * 转换为Json对象
     *
     * @return ShareModel的json对象
     */
    public String toJson() {
        return JsonUtil.serialize(this);
    }
    /**
     * 转换为Model对象
     *
     * @param json 传入json
     * @return ShareModel的Model对象
     */
    public static ShareModel fromJson(String json) throws ApiException {
        // A null result, not a caught error, is what raises ApiException 10000. Exceptions from
        // the deserializer pass straight to the caller.
        ShareModel share = (ShareModel) JsonUtil.deserialize(json, ShareModel.class);
        if (share != null) {
            return share;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }

    /**
     * 转换为List<Model>对象
     *
     * @param json 传入json
     * @return List<ShareModel>的Model对象
     */
    public static List<ShareModel> fromListJson(String json) throws ApiException {
        // Generic types are erased, so this cast checks nothing about the elements, and a mismatch
        // shows only when one is read. A null list raises the same ApiException 10000.
        List<ShareModel> shareList = (List<ShareModel>) JsonUtil.deserializeToList(json, ShareModel.class);
        if (shareList != null) {
            return shareList;
        } else {
            throw new ApiException(10000, "model is null");
        }
    }
}
