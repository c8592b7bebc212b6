/*
 * Sends one GET request to /city/alreadyopencity with no query, header or form values. It turns
 * the JSON text returned by ApiClient.invokeAPI into a list of AlreadyOpenCityModel.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.AlreadyOpenCityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the cities the service is open in, each with its bus companies.
 */
public class CityApi {
  /**
   * Client used for every request from this instance. It is set once in the constructor and has
   * package access, so only code in io.swagger.client.api can replace it.
   */
  ApiClient apiClient;

  public CityApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 已开通城市
   * @return List<AlreadyOpenCityModel>
   */
  public List<AlreadyOpenCityModel> getAlreadyOpenCity() throws ApiException {
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/city/alreadyopencity".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/json"
    };
    // The array holds one entry, so application/json is always chosen and the fallback is never
    // reached.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A null reply yields null, not an empty list, so callers must check for null before
      // iterating.
      return localVarResponse != null ? (List<AlreadyOpenCityModel>) ApiClient.deserialize(localVarResponse, "array", AlreadyOpenCityModel.class) : null;
    } catch (ApiException ex) {
      // The catch only rethrows, so the caller gets the same ApiException, with its code and
      // message, that invokeAPI raised.
      throw ex;
    }
  }

}
