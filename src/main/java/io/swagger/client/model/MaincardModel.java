/*
 * Describes a fare-plan type by its code, name, required document name and conditions, plus a list
 * of child plan types of the same class, which forms a tree. JSON is mapped in and out through
 * JsonUtil and SerializedName, and the nested list is handled as part of the same object. Nothing
 * here walks or checks the tree, so callers recurse through getSoncards themselves.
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
* 票制类型模型
*/
@ApiModel(description = "票制类型模型")
public class MaincardModel implements Serializable {
  @SerializedName("id")
  private Integer id = null;
  @SerializedName("code")
  private String code = null;
  @SerializedName("cardname")
  private String cardname = null;
  @SerializedName("papername")
  private String papername = null;
  @SerializedName("conditions")
  private String conditions = null;
  /**
   * Children use this same type, so nesting can go to any depth. The field is null when the key is
   * absent, which differs from an empty list, so code that walks the tree must check for null
   * before iterating.
   */
  @SerializedName("soncards")
  private List<MaincardModel> soncards = null;

  @ApiModelProperty(value = "票制类型ID")

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }


  @ApiModelProperty(value = "票制代码")

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }


  @ApiModelProperty(value = "票制名称")

  public String getCardname() {
    return cardname;
  }

  public void setCardname(String cardname) {
    this.cardname = cardname;
  }


  @ApiModelProperty(value = "申请所需证件名")

  public String getPapername() {
    return papername;
  }

  public void setPapername(String papername) {
    this.papername = papername;
  }


  @ApiModelProperty(value = "申请条件")

  public String getConditions() {
    return conditions;
  }

  public void setConditions(String conditions) {
    this.conditions = conditions;
  }


  @ApiModelProperty(value = "子卡票制类型模型")

  public List<MaincardModel> getSoncards() {
    return soncards;
  }

  /**
   * Stores the caller's list reference directly, so later changes to that list show up in this
   * model.
   */
  public void setSoncards(List<MaincardModel> soncards) {
    this.soncards = soncards;
  }


  /**
   * The soncards line uses List.toString, which calls each child's toString in turn, so nested
   * plans appear inside brackets with their own braces but without extra indentation.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class MaincardModel {\n");
    
    sb.append("  id: ").append(id).append("\n");
    sb.append("  code: ").append(code).append("\n");
    sb.append("  cardname: ").append(cardname).append("\n");
    sb.append("  papername: ").append(papername).append("\n");
    sb.append("  conditions: ").append(conditions).append("\n");
    sb.append("  soncards: ").append(soncards).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  /**
   * Convert the instance into JSON string.
   *
   * @return a JSON string for this object
   */
  public String toJson() {
    return JsonUtil.toJson(this);
  }

  /**
   * Convert the a JSON string into Object.
   *
   * @return MaincardModel
   */
  public static MaincardModel fromJson(String jsonData) throws ApiException{
    
    MaincardModel obj = JsonUtil.fromJson(jsonData, MaincardModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }

  /**
   * Convert the a JSON string into a list of objects.
   *
   * @return list of MaincardModel
   */
  public static List<MaincardModel> fromListJson(String jsonData) throws ApiException{
    
    // The cast is unchecked; a null list becomes ApiException code 10000, while an empty one is
    // returned.
    List<MaincardModel> obj = (List<MaincardModel>) JsonUtil.fromListJson(jsonData, MaincardModel.class);
    if (obj == null) {
      throw new ApiException(10000, "model is null");
    }
    return obj;
  }
}
