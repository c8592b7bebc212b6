package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CarModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the car query endpoint, bound to the shared default ApiClient.
 */
public class CarApi {
  ApiClient apiClient;

  public CarApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  public void addDefaultHeader(String key, String value) {
    getApiClient().addDefaultHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }
  
  /**
   * 查询信息
   * 
   * @param wh 车牌号
   * @param type 车型
   * @return List<CarModel>
   */
  public List<CarModel> getCars(String wh, String type) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'WH' is set
    if (wh == null) {
      throw new ApiException(400, "Missing the required parameter 'WH' when calling getCars");
    }
    
    // verify the required parameter 'TYPE' is set
    if (type == null) {
      throw new ApiException(400, "Missing the required parameter 'TYPE' when calling getCars");
    }
    
    // create path and map variables
    String localVarPath = "/car/queryCar".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    // The array holds one entry, so the form-urlencoded type is always chosen and the JSON
    // fallback is never used here.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
      // Form keys are upper-case WH and TYPE, unlike the lower-case Java parameter names; the
      // server reads these exact keys.
      localVarFormParams.put("WH", ApiClient.parameterToString(wh));
      localVarFormParams.put("TYPE", ApiClient.parameterToString(type));
    }

    try {
      // this endpoint is served from a separate base URL
      String localVarResponse = apiClient.invokeAPI("http://203.0.113.10:9000/csTravel", localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The "array" hint makes deserialize return a list of CarModel, which is why the
      // unchecked cast to List is used.
      return localVarResponse != null ?(List<CarModel>) ApiClient.deserialize(localVarResponse, "array",CarModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
}
