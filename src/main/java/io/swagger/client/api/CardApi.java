/*
 * Client wrapper for seven card endpoints under /card, all sent through the one ApiClient held in
 * the apiClient field. Each method runs the same steps in the same order: it rejects a null
 * required argument with a local ApiException(400), builds the path, fills either form fields or
 * query pairs, calls invokeAPI and deserializes the response string. bindCard, cardLoss and
 * logoutCard POST form fields and return a single CommonModel. The four record and list lookups
 * are GETs with query pairs; they pass the "array" hint and cast the result to a typed List.
 * Nothing is kept between calls apart from the client.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.CardCheckModel;
import io.swagger.client.model.CardrechargeModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.IcCompleteRecordModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardApi {
  /**
   * Set once by the constructor and read by every request method. Because it is package-private,
   * code in io.swagger.client.api can swap it, and all later calls then go through the new client.
   */
  ApiClient apiClient;

  public CardApi() {
    // Takes whatever client ApiClient.getDefaultApiClient() returns, and that client's
    // configuration then applies to every method here.
    apiClient = ApiClient.getDefaultApiClient();
  }

  public void addDefaultHeader(String key, String value) {
    getApiClient().addDefaultHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }
  
  /**
   * 绑卡
   * 绑定充值卡
   * @param cardno 充值卡卡号
   * @param phoneno 手机号
   * @param smscode 验证码
   * @return CommonModel
   */
  public CommonModel bindCard(String cardno, String phoneno, Integer smscode) throws ApiException {
    // bindCard sends everything as form fields, so the body object stays null and the arguments
    // travel in localVarFormParams instead.
    Object localVarPostBody = null;
    
    // verify the required parameter 'cardno' is set
    if (cardno == null) {
      throw new ApiException(400, "Missing the required parameter 'cardno' when calling bindCard");
    }
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling bindCard");
    }
    
    // verify the required parameter 'smscode' is set
    if (smscode == null) {
      // An Integer holds no leading zeros, so a code the user typed as 0123 reaches this method as
      // 123; the check here only guards against a missing value.
      throw new ApiException(400, "Missing the required parameter 'smscode' when calling bindCard");
    }
    
    // create path and map variables
    String localVarPath = "/card/bindcard".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    // The array holds one entry, so index 0 is always chosen and the application/json fallback is
    // not reached here.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // This is always true for this method, so all three values go into the form map under keys
    // that match the argument names.
    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
      localVarFormParams.put("cardno", ApiClient.parameterToString(cardno));
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("smscode", ApiClient.parameterToString(smscode));
    }

    try {
      // POST with an empty query list. A failure inside invokeAPI surfaces as the ApiException
      // caught below and is rethrown unchanged.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The empty type hint goes with the single CommonModel cast. A null response gives null, so
      // callers must check the result before using it.
      return localVarResponse != null ?(CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * IC卡挂失
   * IC卡挂失
   * @param type 卡类型
   * @param cardno 卡号
   * @return CommonModel
   */
  public CommonModel cardLoss(Integer type, String cardno) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'type' is set
    if (type == null) {
      // type is checked before cardno, so when both are null the message names type.
      throw new ApiException(400, "Missing the required parameter 'type' when calling cardLoss");
    }
    
    // verify the required parameter 'cardno' is set
    if (cardno == null) {
      throw new ApiException(400, "Missing the required parameter 'cardno' when calling cardLoss");
    }
    
    // create path and map variables
    String localVarPath = "/card/loss".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
      // The form keys match the argument names, so renaming a key here changes the field the
      // server receives.
      localVarFormParams.put("type", ApiClient.parameterToString(type));
      localVarFormParams.put("cardno", ApiClient.parameterToString(cardno));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ?(CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 绑卡记录
   * 获取绑卡记录
   * @param offset 偏移量
   * @param limit 条数
   * @return List<BindcardModel>
   */
  public List<BindcardModel> getBindcardlist(Integer offset, Integer limit) throws ApiException {
    // offset and limit are only checked for null; negative or zero values are sent as given.
    Object localVarPostBody = null;
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      throw new ApiException(400, "Missing the required parameter 'offset' when calling getBindcardlist");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getBindcardlist");
    }
    
    // create path and map variables
    String localVarPath = "/card/getbindcardlist".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // Each parameterToPairs result is appended in turn, so the query keeps the order offset,
    // limit; the empty first argument is the same for every scalar parameter in this class.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));

    String[] localVarContentTypes = {
      "application/json"
    };
    // The content type is passed to invokeAPI even though this GET carries neither a body nor form
    // fields.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The "array" hint pairs with the cast to List<BindcardModel>. The cast is unchecked because
      // of generic erasure, so a wrong element type fails only when an element is read as
      // BindcardModel.
      return localVarResponse != null ?(List<BindcardModel>) ApiClient.deserialize(localVarResponse, "array",BindcardModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 充值卡查询
   * 充值卡查询
   * @param cardno 充值卡号
   * @param offset 偏移量
   * @param limit 条数
   * @return List<CardCheckModel>
   */
  public List<CardCheckModel> getCardCheck(String cardno, Integer offset, Integer limit) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'cardno' is set
    if (cardno == null) {
      // The checks run in argument order, so the first null among cardno, offset and limit decides
      // which message is thrown.
      throw new ApiException(400, "Missing the required parameter 'cardno' when calling getCardCheck");
    }
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      throw new ApiException(400, "Missing the required parameter 'offset' when calling getCardCheck");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getCardCheck");
    }
    
    // create path and map variables
    String localVarPath = "/card/cardcheck".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // cardno is sent as a query pair rather than a form field, so it is part of the request URL.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "cardno", cardno));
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
      // Only a null response string yields null; any other string goes to deserialize with the
      // array hint.
      return localVarResponse != null ?(List<CardCheckModel>) ApiClient.deserialize(localVarResponse, "array",CardCheckModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * IC卡充值记录
   * IC卡充值记录
   * @param cardno 卡号
   * @param offset 偏移量
   * @param limit 条数
   * @return List<IcCompleteRecordModel>
   */
  public List<IcCompleteRecordModel> getIcCompleteRecord(String cardno, Integer offset, Integer limit) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'cardno' is set
    if (cardno == null) {
      // Same three required arguments and the same check order as getCardCheck; only the path and
      // the element model differ.
      throw new ApiException(400, "Missing the required parameter 'cardno' when calling getIcCompleteRecord");
    }
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      throw new ApiException(400, "Missing the required parameter 'offset' when calling getIcCompleteRecord");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getIcCompleteRecord");
    }
    
    // create path and map variables
    String localVarPath = "/card/geticcompleterecord".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // The query is built as cardno, offset, limit, the same triple that getCardCheck sends.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "cardno", cardno));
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
      // Each element is cast as IcCompleteRecordModel, and the method returns the list that
      // deserialize produces.
      return localVarResponse != null ?(List<IcCompleteRecordModel>) ApiClient.deserialize(localVarResponse, "array",IcCompleteRecordModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 查询充值卡充值记录
   * 查询充值卡充值记录
   * @param offset 从第几条开始取记录
   * @param limit 此次要取得的记录条数
   * @param cardno 充值卡序列
   * @return List<CardrechargeModel>
   */
  public List<CardrechargeModel> getCardRecharge(Integer offset, Integer limit, String cardno) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
      // The argument order differs from getCardCheck: offset and limit come first and cardno last,
      // so positional callers must not swap them.
      throw new ApiException(400, "Missing the required parameter 'offset' when calling getcardrecharge");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
      throw new ApiException(400, "Missing the required parameter 'limit' when calling getcardrecharge");
    }
    
    // verify the required parameter 'cardno' is set
    if (cardno == null) {
      throw new ApiException(400, "Missing the required parameter 'cardno' when calling getcardrecharge");
    }
    
    // create path and map variables
    String localVarPath = "/card/cardrecharge".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // offset is the record to start from and limit is how many to take this time; offset 0 with
    // limit 10 asks for the first ten records.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "cardno", cardno));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ?(List<CardrechargeModel>) ApiClient.deserialize(localVarResponse, "array",CardrechargeModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 解绑卡
   * 解绑充值卡
   * @param cardno 充值卡卡号
   * @return CommonModel
   */
  public CommonModel logoutCard(String cardno) throws ApiException {
    // Unbinds by card number alone, with no phone number or SMS code, unlike bindCard.
    Object localVarPostBody = null;
    
    // verify the required parameter 'cardno' is set
    if (cardno == null) {
      throw new ApiException(400, "Missing the required parameter 'cardno' when calling logoutCard");
    }
    
    // create path and map variables
    String localVarPath = "/card/logoutcard".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
      // This is the only form field, so the POST body carries just cardno.
      localVarFormParams.put("cardno", ApiClient.parameterToString(cardno));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ?(CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
}
