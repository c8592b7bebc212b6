/*
 * Wraps three "/qrcode" endpoints over the ApiClient returned by ApiClient.getInstance(). Two
 * parameterless GET calls read the old and the current QR code info as a PayQrcodeModel.
 * openQrcode posts three required personal fields as a form and reads a CommonModel. Every call
 * checks its arguments, builds its query or form values, calls invokeApi and deserializes the
 * string, giving null when the response string is null.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.PayQrcodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QrcodeApi {
  /**
   * Client for all three requests; assigned only in the constructor.
   */
  ApiClient apiClient;

  public QrcodeApi() {
    this.apiClient = io.swagger.client.ApiClient.getInstance();
  }

  /**
   * The request methods here pass empty header maps, so this is the only way this class hands a
   * header value to the client.
   */
  public void setHeader(String headerKey,String headerValue)
  {
    this.getApiClient().addHeader(headerKey, headerValue);
  }


  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * 以前的二维码
   *  获取以前的二维码信息
   * @return PayQrcodeModel
   */
  public PayQrcodeModel getOldQrcodeInfo() throws ApiException {
    // Takes no arguments, so there are no null checks, and the query list, header map and form map
    // all stay empty.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/qrcode/oldqrcodeinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The content type is JSON, so this empty branch never runs.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Reads a single PayQrcodeModel, or returns null when the response string is null.
      return localVarResponse != null ? (PayQrcodeModel) ApiClient.deserialize(localVarResponse, "", PayQrcodeModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 开通二维码
   * @param idno 身份证号
   * @param realname 用户姓名
   * @param phoneno 手机号码
   * @return CommonModel
   */
  public CommonModel openQrcode(String idno, String realname, String phoneno) throws ApiException {
    // Requires all three fields, checked in the order idno, realname, phoneno; the first null one
    // is the one named in the exception.
    Object localVarPostBody = null;

    // verify the required parameter 'idno' is set
    if (idno == null) {
       throw new ApiException(400, "Missing the required parameter 'idno' when calling openQrcode");
    }
    
    // verify the required parameter 'realname' is set
    if (realname == null) {
       throw new ApiException(400, "Missing the required parameter 'realname' when calling openQrcode");
    }
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
       throw new ApiException(400, "Missing the required parameter 'phoneno' when calling openQrcode");
    }
    

    // create path and map variables
    String localVarPath = "/qrcode/openqrcode".replaceAll("\\{format\\}","json");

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

    // Always true for the fixed form content type, so all three fields go into the POST body.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("idno", ApiClient.parameterToString(idno));
      localVarFormParams.put("realname", ApiClient.parameterToString(realname));
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The CommonModel result is the only outcome reported back; a null response string yields
      // null.
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 当前的二维码
   *  获取当前的二维码信息
   * @return PayQrcodeModel
   */
  public PayQrcodeModel getQrcodeInfo() throws ApiException {
    // Same request shape as getOldQrcodeInfo; only the path differs, "/qrcode/qrcodeinfo" instead
    // of "/qrcode/oldqrcodeinfo".
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/qrcode/qrcodeinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Both QR code reads return the same PayQrcodeModel type.
      return localVarResponse != null ? (PayQrcodeModel) ApiClient.deserialize(localVarResponse, "", PayQrcodeModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
}
