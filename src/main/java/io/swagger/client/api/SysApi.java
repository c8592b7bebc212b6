/*
 * Wraps the requests to app-wide endpoints: adverts, service data, version check, notices and
 * feedback. Each method rejects null required arguments, builds query pairs for a GET or a form
 * map for the POST, calls ApiClient.invokeAPI and deserializes the JSON text. Lists use the
 * "array" kind and single objects an empty kind. checkAppUpdate and getNoticeList only forward to
 * getAppVersion and listNotices, so changes to those two apply under both names. The only state is
 * the client taken at construction.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.AdvertisementModel;
import io.swagger.client.model.AppVersionModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.NoticeModel;
import io.swagger.client.model.ServiceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the app-wide endpoints: adverts, service info, app version, notices and feedback.
 */
public class SysApi {
  /**
   * Client for all methods here, taken from ApiClient.getDefaultApiClient() when the instance is
   * built.
   */
  ApiClient apiClient;

  public SysApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 广告列表
   * @param offset Required parameter
   * @param imei Required parameter
   * @param limit Required parameter
   * @return List<AdvertisementModel>
   */
  public List<AdvertisementModel> listAdvertisements(Integer offset, Integer imei, Integer limit) throws ApiException {
    // GET requests in this class carry no body, so the body argument stays null.
    Object localVarPostBody = null;
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      // All three arguments are required and are checked in the order offset, imei, limit. A
      // missing one fails with code 400 before any network call.
      throw new ApiException(400, "Missing the required parameter 'offset' when calling listAdvertisements");
    }
    
    // verify the required parameter 'imei' is set
    if (imei == null) {
      throw new ApiException(400, "Missing the required parameter 'imei' when calling listAdvertisements");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling listAdvertisements");
    }
    
    // create path and map variables
    String localVarPath = "/advertisement".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // Example: listAdvertisements(0, 5, 10) adds offset 0, imei 5 and limit 10 as query pairs, in
    // that order.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "imei", imei));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply becomes a List<AdvertisementModel> through the "array" kind. A null reply gives
      // null, not an empty list.
      return localVarResponse != null ? (List<AdvertisementModel>) ApiClient.deserialize(localVarResponse, "array", AdvertisementModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 服务信息
   * @return ServiceModel
   */
  public ServiceModel getService() throws ApiException {
    // getService sends no arguments, so the path alone identifies the request.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/service".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The empty kind string asks deserialize for a single ServiceModel rather than a list.
      return localVarResponse != null ? (ServiceModel) ApiClient.deserialize(localVarResponse, "", ServiceModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 意见反馈
   * @param content Required parameter
   * @param phoneno Optional parameter
   * @return CommonModel
   */
  public CommonModel feedback(String content, String phoneno) throws ApiException {
    // verify the required parameter 'content' is set
    if (content == null) {
      // Only content is required; phoneno may be null and is still sent as a form field.
      throw new ApiException(400, "Missing the required parameter 'content' when calling feedback");
    }
    // The request is built inline here: fixed path /feedback, POST, an empty query list, a null
    // body, empty headers and the form content type, which matches the form map filled here.
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    localVarFormParams.put("content", ApiClient.parameterToString(content));
    localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
    // No try block surrounds this call, but the other methods' catch only rethrows, so an
    // ApiException reaches the caller the same way in both styles.
    String localVarResponse = apiClient.invokeAPI("/feedback", "POST", new ArrayList<Pair>(), null,
        new HashMap<String, String>(), localVarFormParams, "application/x-www-form-urlencoded");
    return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
  }

  /**
   * 检查更新
   * @param platform Required parameter
   * @param packagename Required parameter
   * @param versioncode Required parameter
   * @return AppVersionModel
   */
  public AppVersionModel getAppVersion(String platform, String packagename, Integer versioncode) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'platform' is set
    if (platform == null) {
      // platform, packagename and versioncode are all checked before the request, in that order.
      throw new ApiException(400, "Missing the required parameter 'platform' when calling getAppVersion");
    }
    
    // verify the required parameter 'packagename' is set
    if (packagename == null) {
      throw new ApiException(400, "Missing the required parameter 'packagename' when calling getAppVersion");
    }
    
    // verify the required parameter 'versioncode' is set
    if (versioncode == null) {
      throw new ApiException(400, "Missing the required parameter 'versioncode' when calling getAppVersion");
    }
    
    // create path and map variables
    String localVarPath = "/appversion/checkappupdate".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // For a call such as getAppVersion(p, n, 42), the query carries platform p, packagename n and
    // versioncode 42, in that order.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "platform", platform));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "packagename", packagename));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "versioncode", versioncode));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply is read as one AppVersionModel; a null reply returns null.
      return localVarResponse != null ? (AppVersionModel) ApiClient.deserialize(localVarResponse, "", AppVersionModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 公告列表
   * @param offset Required parameter
   * @param limit Required parameter
   * @param tag Optional parameter
   * @return List<NoticeModel>
   */
  public List<NoticeModel> listNotices(Integer offset, Integer limit, String tag) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      // offset and limit are required; tag is not checked and may be null.
      throw new ApiException(400, "Missing the required parameter 'offset' when calling listNotices");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling listNotices");
    }
    
    // create path and map variables
    String localVarPath = "/notice".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    // tag is handed to parameterToPairs even when null; whether that yields a pair is decided
    // inside ApiClient.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "tag", tag));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Results come back as a List<NoticeModel> through the "array" kind.
      return localVarResponse != null ? (List<NoticeModel>) ApiClient.deserialize(localVarResponse, "array", NoticeModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * Same as getAppVersion.
   */
  public AppVersionModel checkAppUpdate(String platform, String packagename, Integer versioncode) throws ApiException {
    // Forwards unchanged, so it runs the same null checks and sends the same GET to
    // /appversion/checkappupdate.
    return getAppVersion(platform, packagename, versioncode);
  }

  /**
   * Same as listNotices.
   */
  public List<NoticeModel> getNoticeList(Integer offset, Integer limit, String tag) throws ApiException {
    // Forwards unchanged to listNotices, including its null checks on offset and limit.
    return listNotices(offset, limit, tag);
  }

}
