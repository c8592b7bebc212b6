/*
 * Fetches the bus positions for one line with a GET to /gps. The three Integer arguments are
 * checked for null, turned into query pairs and sent through ApiClient.invokeAPI, and the JSON
 * reply is read as a list of BusGpsModel. Between calls the class keeps no state other than the
 * client taken at construction.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.BusGpsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the bus positions of a line (the gps endpoint).
 */
public class GpsApi {
  ApiClient apiClient;

  public GpsApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 线路车辆位置
   * @param lineid Required parameter
   * @param cityid Required parameter
   * @param isup Required parameter
   * @return List<BusGpsModel>
   */
  public List<BusGpsModel> getBusGps(Integer lineid, Integer cityid, Integer isup) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'lineid' is set
    if (lineid == null) {
      // These checks throw ApiException with code 400 before any request is made. The first null
      // among lineid, cityid and isup, in that order, decides which message is thrown.
      throw new ApiException(400, "Missing the required parameter 'lineid' when calling getBusGps");
    }
    
    // verify the required parameter 'cityid' is set
    if (cityid == null) {
      throw new ApiException(400, "Missing the required parameter 'cityid' when calling getBusGps");
    }
    
    // verify the required parameter 'isup' is set
    if (isup == null) {
      throw new ApiException(400, "Missing the required parameter 'isup' when calling getBusGps");
    }
    
    // create path and map variables
    String localVarPath = "/gps".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // Pairs go out in argument order: getBusGps(12, 3, 1) adds lineid 12, then cityid 3, then isup
    // 1 to the query.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "lineid", lineid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "cityid", cityid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "isup", isup));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The "array" kind with BusGpsModel.class asks deserialize for a list, which the unchecked
      // cast treats as List<BusGpsModel>. A null reply returns null.
      return localVarResponse != null ? (List<BusGpsModel>) ApiClient.deserialize(localVarResponse, "array", BusGpsModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

}
