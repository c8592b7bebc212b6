/*
 * Client wrapper for one GET request to /authorize/gettoken that returns an AuthorizeModel. The
 * constructor takes the client from ApiClient.getDefaultApiClient(). getToken checks its two
 * required arguments, puts all three arguments into query pairs, calls invokeAPI on that client
 * and deserializes the returned string.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.AuthorizeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthorizeApi {
  /**
   * Package-private, so classes in this package can read or replace the client that every call
   * goes through; addDefaultHeader writes to it through getApiClient.
   */
  ApiClient apiClient;

  public AuthorizeApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  public void addDefaultHeader(String key, String value) {
    getApiClient().addDefaultHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }
  
  /**
   * 获取token
   * 
   * @param openid 用户唯一标识
   * @param sequence 执行秘钥
   * @param extdata 扩展数据
   * @return AuthorizeModel
   */
  public AuthorizeModel getToken(String openid, String sequence, String extdata) throws ApiException {
    // Stays null because this GET sends its arguments only as query pairs, never as a body.
    Object localVarPostBody = null;
    
    // verify the required parameter 'openid' is set
    if (openid == null) {
      // Thrown before any request is built, so a missing openid never reaches invokeAPI; extdata
      // has no such check and goes to parameterToPairs as given.
      throw new ApiException(400, "Missing the required parameter 'openid' when calling getToken");
    }
    
    // verify the required parameter 'sequence' is set
    if (sequence == null) {
      throw new ApiException(400, "Missing the required parameter 'sequence' when calling getToken");
    }
    
    // create path and map variables
    String localVarPath = "/authorize/gettoken".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "openid", openid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "sequence", sequence));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "extdata", extdata));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A null response string yields null rather than an exception. The empty second argument,
      // unlike the "array" hint used by the list endpoints, goes with the cast to a single
      // AuthorizeModel.
      return localVarResponse != null ?(AuthorizeModel) ApiClient.deserialize(localVarResponse, "", AuthorizeModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
}
