/*
 * Every method follows one pattern. Required arguments are checked first, and a missing one throws
 * ApiException with code 400 before any request is made. The arguments then become query pairs,
 * and a GET goes to the default ApiClient's invokeAPI with empty header and form maps. The
 * response text becomes models through ApiClient.deserialize, a list for "array" and one object
 * otherwise. A null response gives null, and server errors pass through as thrown.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.BusLineModel;
import io.swagger.client.model.BusStationModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the bus endpoints: stations near a point or by name, the lines through a
 * station, line search and a line's stations.
 */
public class BusApi {
  /**
   * The shared default client, so the base path and default headers set on it apply to these
   * calls.
   */
  ApiClient apiClient;

  public BusApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 站点搜索 (附近站点)
   * @param areaid Required parameter
   * @param longitude Required parameter
   * @param latitude Required parameter
   * @param offset Required parameter
   * @param limit Required parameter
   * @param keyword Optional parameter
   * @return List<BusStationModel>
   */
  public List<BusStationModel> searchStation(Integer areaid, String longitude, String latitude, Integer offset, Integer limit, String keyword) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'areaid' is set
    if (areaid == null) {
      // This 400 is set here, not returned by the server; no request has been made yet.
      throw new ApiException(400, "Missing the required parameter 'areaid' when calling searchStation");
    }
    
    // verify the required parameter 'longitude' is set
    if (longitude == null) {
      // Checked in parameter order, so when several arguments are null the first missing one is
      // reported.
      throw new ApiException(400, "Missing the required parameter 'longitude' when calling searchStation");
    }
    
    // verify the required parameter 'latitude' is set
    if (latitude == null) {
      throw new ApiException(400, "Missing the required parameter 'latitude' when calling searchStation");
    }
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      throw new ApiException(400, "Missing the required parameter 'offset' when calling searchStation");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling searchStation");
    }
    
    // create path and map variables
    String localVarPath = "/bus/searchstation".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // Both maps must stay non-null because invokeAPI iterates them, even though these GET calls
    // add nothing to them.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // Integers become their decimal text through parameterToString, so 12 becomes "12". The pairs
    // keep this order in the URL, and all of them feed the signature.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "areaid", areaid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "longitude", longitude));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "latitude", latitude));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    // keyword is optional: when it is null, parameterToPairs returns no pair and the URL has no
    // keyword.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "keyword", keyword));

    String[] localVarContentTypes = {
      "application/json"
    };
    // The array holds one entry, so the type is always "application/json". For a GET, invokeAPI
    // builds no body, so the type has no effect on the request.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      // Synchronous: the calling thread waits for the response.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A non-2xx answer has already thrown inside invokeAPI, so only a successful body reaches
      // deserialize, and "array" yields a List<BusStationModel>.
      return localVarResponse != null ? (List<BusStationModel>) ApiClient.deserialize(localVarResponse, "array", BusStationModel.class) : null;
    } catch (ApiException ex) {
      // Rethrown unchanged, keeping either the server's code or the local 400.
      throw ex;
    }
  }

  /**
   * 经过站点的线路
   * @param areaid Required parameter
   * @param stationid Required parameter
   * @return List<BusLineModel>
   */
  public List<BusLineModel> getStationPassLine(Integer areaid, Integer stationid) throws ApiException {
    // Same pattern as searchStation, with both arguments required and no optional parameter.
    Object localVarPostBody = null;
    
    // verify the required parameter 'areaid' is set
    if (areaid == null) {
      throw new ApiException(400, "Missing the required parameter 'areaid' when calling getStationPassLine");
    }
    
    // verify the required parameter 'stationid' is set
    if (stationid == null) {
      throw new ApiException(400, "Missing the required parameter 'stationid' when calling getStationPassLine");
    }
    
    // create path and map variables
    String localVarPath = "/bus/stationpassline".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "areaid", areaid));
    // stationid is sent as decimal text after areaid, and both enter the signature.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "stationid", stationid));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      // Same GET through the shared client; the checks above guarantee both pairs are present.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Parsed as a JSON array of the lines through the station; an empty body gives null, since
      // Gson returns null for empty text.
      return localVarResponse != null ? (List<BusLineModel>) ApiClient.deserialize(localVarResponse, "array", BusLineModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 线路搜索
   * @param cityid Required parameter
   * @param keyword Required parameter
   * @return List<BusLineModel>
   */
  public List<BusLineModel> searchLine(Integer cityid, String keyword) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'cityid' is set
    if (cityid == null) {
      throw new ApiException(400, "Missing the required parameter 'cityid' when calling searchLine");
    }
    
    // verify the required parameter 'keyword' is set
    if (keyword == null) {
      // Unlike in searchStation, keyword is required here, so a null keyword throws before any
      // request.
      throw new ApiException(400, "Missing the required parameter 'keyword' when calling searchLine");
    }
    
    // create path and map variables
    String localVarPath = "/bus/searchline".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "cityid", cityid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "keyword", keyword));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Also an array, because a search can match several lines; an empty JSON array gives an
      // empty list.
      return localVarResponse != null ? (List<BusLineModel>) ApiClient.deserialize(localVarResponse, "array", BusLineModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 线路详情
   * @param lineid Required parameter
   * @param isup Required parameter
   * @return BusLineModel
   */
  public BusLineModel getBusLineInfo(Integer lineid, Integer isup) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'lineid' is set
    if (lineid == null) {
      throw new ApiException(400, "Missing the required parameter 'lineid' when calling getBusLineInfo");
    }
    
    // verify the required parameter 'isup' is set
    if (isup == null) {
      throw new ApiException(400, "Missing the required parameter 'isup' when calling getBusLineInfo");
    }
    
    // create path and map variables
    String localVarPath = "/bus/buslineinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // isup is sent as its integer text, with no range check here.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "lineid", lineid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "isup", isup));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      // Line details also come from a GET with query parameters only; no body is sent.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // An empty containerType selects deserializeToObject, so the body must be a single JSON
      // object, not an array.
      return localVarResponse != null ? (BusLineModel) ApiClient.deserialize(localVarResponse, "", BusLineModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

}
