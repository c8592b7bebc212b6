/*
 * Reads share configuration and updates a share counter through two "/shareconfig" endpoints on
 * the ApiClient from ApiClient.getInstance(). getShareConfigInfo sends the required type as a GET
 * query pair and builds a ShareModel. modifyCount posts id and type as form fields and builds a
 * CommonModel. Each call returns null when the response string is null.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ShareModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareConfigApi {
  /**
   * Client for both requests; set only in the constructor.
   */
  ApiClient apiClient;

  public ShareConfigApi() {
    this.apiClient = io.swagger.client.ApiClient.getInstance();
  }

  /**
   * Neither request method here fills its own header map, so this is the only way this class
   * passes a header value to the client.
   */
  public void setHeader(String headerKey,String headerValue)
  {
    this.getApiClient().addHeader(headerKey, headerValue);
  }


  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * 分享配置信息
   *  获取分享配置信息
   * @param type 分享的类型
   * @return ShareModel
   */
  public ShareModel getShareConfigInfo(Integer type) throws ApiException {
    // type is the single required argument and the only query pair sent.
    Object localVarPostBody = null;

    // verify the required parameter 'type' is set
    if (type == null) {
       throw new ApiException(400, "Missing the required parameter 'type' when calling getShareconfiginfo");
    }
    

    // create path and map variables
    String localVarPath = "/shareconfig/getshareconfiginfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // An empty first argument to parameterToPairs, as in the other GET methods, builds the pair
    // list for type.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "type", type));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The content type is JSON, so this empty branch never runs.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Reads a single ShareModel, or returns null when the response string is null.
      return localVarResponse != null ? (ShareModel) ApiClient.deserialize(localVarResponse, "", ShareModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 修改分享计数
   * @param id 分享的id
   * @param type 分享的类型
   * @return CommonModel
   */
  public CommonModel modifyCount(Integer id, Integer type) throws ApiException {
    // Both id and type are required; id is checked first.
    Object localVarPostBody = null;

    // verify the required parameter 'id' is set
    if (id == null) {
       throw new ApiException(400, "Missing the required parameter 'id' when calling modifyCount");
    }
    
    // verify the required parameter 'type' is set
    if (type == null) {
       throw new ApiException(400, "Missing the required parameter 'type' when calling modifyCount");
    }
    

    // create path and map variables
    String localVarPath = "/shareconfig/modifycount".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    final String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // Always true for the fixed form content type, so both values are sent in the POST body.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      // Both Integers are turned to text by parameterToString, because the form map holds only
      // strings.
      localVarFormParams.put("id", ApiClient.parameterToString(id));
      localVarFormParams.put("type", ApiClient.parameterToString(type));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Returns the CommonModel built from the response, or null when the response string is null.
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
}
