/*
 * Client wrapper for one paged GET to /concessionary/getconcessionarylist that returns a list of
 * ConcessionaryModel. getConcessionaryList rejects a null isuse, offset or limit with a local
 * ApiException(400). It then sends the three values as query pairs through the apiClient field and
 * deserializes the reply with the "array" hint.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.ConcessionaryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConcessionaryApi {
  ApiClient apiClient;

  public ConcessionaryApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  public void addDefaultHeader(String key, String value) {
    getApiClient().addDefaultHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }
  
  /**
   * 获取商户列表
   * 
   * @param isuse 查询参数
   * @param offset 偏移量
   * @param limit 条数
   * @return List<ConcessionaryModel>
   */
  public List<ConcessionaryModel> getConcessionaryList(Integer isuse, Integer offset, Integer limit) throws ApiException {
    // isuse is a required Integer filter whose allowed values are not checked here; any non-null
    // number is sent.
    Object localVarPostBody = null;
    
    // verify the required parameter 'isuse' is set
    if (isuse == null) {
      throw new ApiException(400, "Missing the required parameter 'isuse' when calling getConcessionaryList");
    }
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      throw new ApiException(400, "Missing the required parameter 'offset' when calling getConcessionaryList");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getConcessionaryList");
    }
    
    // create path and map variables
    String localVarPath = "/concessionary/getconcessionarylist".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // The query order is isuse, offset, limit; with isuse 1, offset 0 and limit 20, the request
    // asks for the first twenty entries that match isuse 1.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "isuse", isuse));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A null response gives null; otherwise the unchecked cast relies on deserialize returning a
      // list for the array hint.
      return localVarResponse != null ?(List<ConcessionaryModel>) ApiClient.deserialize(localVarResponse, "array",ConcessionaryModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
}
