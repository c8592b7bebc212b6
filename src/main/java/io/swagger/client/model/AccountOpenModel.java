/*
 * Holds the account-opening address returned as JSON, and converts between that JSON and the
 * object. The single String field is read and written through its accessors. toJson and the two
 * static factories pass the work to JsonUtil, and the factories turn a null result into
 * ApiException code 10000 rather than returning null.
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
 * 开户模型
 */
@ApiModel(description="开户模型")
public class AccountOpenModel implements Serializable {

  
  /**
   * Starts null, and stays null when the JSON has no "accountopenurl" key.
   */
  @SerializedName("accountopenurl")
  private String accountopenurl = null;

 /**
   * 开户地址
   * @return accountopenurl
  **/
  @ApiModelProperty(value = "开户地址")
  public String getAccountopenurl() {
    return accountopenurl;
  }
  public void setAccountopenurl(String accountopenurl) {
    this.accountopenurl = accountopenurl;
  }




  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AccountOpenModel {\n");
    
    // A null URL is printed as the text "null", so an empty model prints "  accountopenurl: null".
    sb.append("  accountopenurl: ").append(accountopenurl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

  public String toJson() {
    return JsonUtil.serialize(this);
  }

  public static AccountOpenModel fromJson(String data) throws ApiException {
    AccountOpenModel model = (AccountOpenModel) JsonUtil.deserialize(data, AccountOpenModel.class);
    if (model == null) {
      throw new ApiException(10000, "model is null");
    }
    return model;
  }
  public static List<AccountOpenModel> fromListJson(String data) throws ApiException {
    List<AccountOpenModel> list = (List<AccountOpenModel>) JsonUtil.deserializeToList(data, AccountOpenModel.class);
    if (list == null) {
      throw new ApiException(10000, "model is null");
    }
    return list;
  }
}
