/*
 * Client wrapper for four complaint endpoints under /complaints, each built the same way on the
 * apiClient field. Every method runs its null checks on required arguments, builds a path, fills
 * form fields or query pairs, calls invokeAPI and then deserializes the reply. addComplaints and
 * checkComplaints POST form-encoded fields and read back one CommonModel. getComplaintsList pages
 * with limit and offset as query pairs, and getComplaintsTypeList sends no arguments; both read a
 * list through the "array" hint.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ComplaintsModel;
import io.swagger.client.model.ComplaintstypeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintsApi {
  ApiClient apiClient;

  public ComplaintsApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  public void addDefaultHeader(String key, String value) {
    getApiClient().addDefaultHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }
  
  /**
   * 申诉
   * 申诉
   * @param content 备注
   * @param typeid 投诉类型
   * @param phoneno 手机号(非必填)
   * @param enclosurea 附件A
   * @param enclosureb 附件B
   * @param enclosurec 附件C
   * @param tradeno 交易号
   * @param outtradeno 外部交易号
   * @return CommonModel
   */
  public CommonModel addComplaints(String content, Integer typeid, String phoneno, String enclosurea, String enclosureb, String enclosurec, String tradeno, String outtradeno) throws ApiException {
    // Only content and typeid are required. The six others (phoneno, enclosurea to enclosurec,
    // tradeno and outtradeno) may be null.
    Object localVarPostBody = null;
    
    // verify the required parameter 'content' is set
    if (content == null) {
      throw new ApiException(400, "Missing the required parameter 'content' when calling addComplaints");
    }
    
    // verify the required parameter 'typeid' is set
    if (typeid == null) {
      throw new ApiException(400, "Missing the required parameter 'typeid' when calling addComplaints");
    }
    
    // create path and map variables
    String localVarPath = "/complaints/addcomplaints".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
      // All eight values go into the form map, optional ones too, so a null optional is still
      // handed to parameterToString and stored under its key.
      localVarFormParams.put("content", ApiClient.parameterToString(content));
      localVarFormParams.put("typeid", ApiClient.parameterToString(typeid));
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("enclosurea", ApiClient.parameterToString(enclosurea));
      localVarFormParams.put("enclosureb", ApiClient.parameterToString(enclosureb));
      localVarFormParams.put("enclosurec", ApiClient.parameterToString(enclosurec));
      localVarFormParams.put("tradeno", ApiClient.parameterToString(tradeno));
      localVarFormParams.put("outtradeno", ApiClient.parameterToString(outtradeno));
    }

    try {
      // POST with no query pairs and a null body; the complaint data travels only in the form map.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // One CommonModel is read from the reply, and a null response gives null.
      return localVarResponse != null ?(CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 申诉查询
   * @param tradeno 交易号
   * @param outtradeno 外部交易号
   * @return CommonModel
   */
  public CommonModel checkComplaints(String tradeno, String outtradeno) throws ApiException {
    // Both identifiers are required here, while addComplaints leaves them optional, so a lookup
    // must supply both even if the complaint was filed with only one.
    Object localVarPostBody = null;
    
    // verify the required parameter 'tradeno' is set
    if (tradeno == null) {
      throw new ApiException(400, "Missing the required parameter 'tradeno' when calling checkComplaints");
    }
    
    // verify the required parameter 'outtradeno' is set
    if (outtradeno == null) {
      throw new ApiException(400, "Missing the required parameter 'outtradeno' when calling checkComplaints");
    }
    
    // create path and map variables
    String localVarPath = "/complaints/checkcomplaints".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
      // The lookup is a form-encoded POST, not a GET with query pairs, so the identifiers travel
      // in the request body rather than the URL.
      localVarFormParams.put("tradeno", ApiClient.parameterToString(tradeno));
      localVarFormParams.put("outtradeno", ApiClient.parameterToString(outtradeno));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ?(CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 申诉记录
   * 申诉记录
   * @param limit 条数
   * @param offset 偏移
   * @return List<ComplaintsModel>
   */
  public List<ComplaintsModel> getComplaintsList(Integer limit, Integer offset) throws ApiException {
    // The argument order is limit then offset, the reverse of the card and merchant list methods,
    // so swapping positional arguments silently changes the page.
    Object localVarPostBody = null;
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getComplaintslist");
    }
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      throw new ApiException(400, "Missing the required parameter 'offset' when calling getComplaintslist");
    }
    
    // create path and map variables
    String localVarPath = "/complaints/complaintslist".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // With limit 10 and offset 30, the query carries limit=10 and then offset=30, asking for up to
    // ten records after the first thirty.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The unchecked cast relies on deserialize returning a list of ComplaintsModel for the
      // "array" hint.
      return localVarResponse != null ?(List<ComplaintsModel>) ApiClient.deserialize(localVarResponse, "array",ComplaintsModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 申诉类别
   * 申诉类别
   * @return List<ComplaintstypeModel>
   */
  public List<ComplaintstypeModel> getComplaintsTypeList() throws ApiException {
    // There are no arguments, so there are no null checks and the query list stays empty.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/complaints/typelist".replaceAll("\\{format\\}","json");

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
      // Returns null only when invokeAPI returns null; otherwise the array hint gives a list of
      // ComplaintstypeModel.
      return localVarResponse != null ?(List<ComplaintstypeModel>) ApiClient.deserialize(localVarResponse, "array",ComplaintstypeModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
}
