/*
 * Describes a complaint category that can hold its own list of subcategories of the same type, so
 * one object can be the root of a category tree read from JSON. The getter and setter hand the
 * child list over by reference, and toString walks it through the list's own toString.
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
public class ComplaintstypeModel implements Serializable {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("sort")
    private Integer sort = null;
    /**
     * sontypes stays null unless the JSON or setSontypes supplies a list. The tree must be
     * acyclic, since a category placed among its own descendants would make toString recurse until
     * StackOverflowError.
     */
    @SerializedName("sontypes")
    private List<ComplaintstypeModel> sontypes = null;

    @ApiModelProperty(value = "编号")
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @ApiModelProperty(value = "名称")
    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @ApiModelProperty(value = "排序")
    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it are seen by this
     * category.
     */
    @ApiModelProperty(value = "子分类列表")
    public List<ComplaintstypeModel> getSontypes() {
        return this.sontypes;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in this category.
     */
    public void setSontypes(List<ComplaintstypeModel> sontypes) {
        this.sontypes = sontypes;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ComplaintstypeModel {\n");
        sb.append("  id: ").append(this.id).append("\n");
        sb.append("  name: ").append(this.name).append("\n");
        sb.append("  sort: ").append(this.sort).append("\n");
        // The child list prints through its own toString, which calls each child's multi-line
        // toString, so nested children appear inline without extra indentation.
        sb.append("  sontypes: ").append(this.sontypes).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    public String toJson() {
        return JsonUtil.serialize(this);
    }

    public static ComplaintstypeModel fromJson(String json) throws ApiException {
        ComplaintstypeModel ret = (ComplaintstypeModel) JsonUtil.deserializeToObject(json, ComplaintstypeModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }

    public static List<ComplaintstypeModel> fromListJson(String json) throws ApiException {
        List<ComplaintstypeModel> ret = (List<ComplaintstypeModel>) JsonUtil.deserializeToList(json, ComplaintstypeModel.class);
        if (ret == null) {
            throw new ApiException(10000, "model is null");
        }
        return ret;
    }
}
