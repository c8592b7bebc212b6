/*
 * Wraps the payment endpoints under "/pay" as blocking Java calls, one public method per endpoint,
 * all sent through the one ApiClient held in a field. Each method follows the same order. First it
 * rejects null required arguments with a locally thrown ApiException. It then picks a fixed
 * content type and puts the arguments either into form fields for POST or into query pairs for
 * GET. Finally it calls invokeApi and hands the returned string to ApiClient.deserialize, which
 * builds one model or, with "array", a list. A null response string becomes a null result instead
 * of an error, so every caller has to handle null.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.AlipayModel;
import io.swagger.client.model.BcspayModel;
import io.swagger.client.model.CardSecuremoneyInfoModel;
import io.swagger.client.model.CmpayModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.CompleteRecordModel;
import io.swagger.client.model.FrozenOrderModel;
import io.swagger.client.model.PaycompanyModel;
import io.swagger.client.model.RechargeInfoModel;
import io.swagger.client.model.RevieworderModel;
import io.swagger.client.model.TradeRecordModel;
import io.swagger.client.model.TransfersRecordModel;
import io.swagger.client.model.WxpayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayApi {
  /**
   * Client behind every request in this class; set once in the constructor and never reassigned
   * here, so getApiClient returns that same object each time.
   */
  ApiClient apiClient;

  /**
   * Takes the client from ApiClient.getInstance() instead of accepting one as an argument, so
   * which client is used depends entirely on that factory.
   */
  public PayApi() {
    this.apiClient = io.swagger.client.ApiClient.getInstance();
  }

  /**
   * No request method in this class fills its own header map; each passes an empty one, so this
   * method is the only way this class hands a header value to the client.
   */
  public void setHeader(String headerKey,String headerValue)
  {
    this.getApiClient().addHeader(headerKey, headerValue);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * 支付宝支付
   * @param amount 金额
   * @return AlipayModel
   */
  public AlipayModel aliPay(Integer amount) throws ApiException {
    // The body stays null on every path here; the amount travels as a form field instead.
    Object localVarPostBody = null;

    // verify the required parameter 'amount' is set
    if (amount == null) {
       // Raised before any request is built, so a null amount never reaches the server; the 400
       // code is set locally and does not come from an HTTP response.
       throw new ApiException(400, "Missing the required parameter 'amount' when calling aliPay");
    }

    // create path and map variables
    String localVarPath = "/pay/alipay".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The path literal above contains no "{format}" placeholder, so replaceAll leaves
    // "/pay/alipay" unchanged; the same holds for every path in this class.
    final String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    // The array has exactly one element, so this always yields
    // "application/x-www-form-urlencoded"; the JSON fallback would apply only to an empty array.
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // Since the content type is fixed just above, this branch always runs, and it is the only
    // place the amount enters the request.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      // The form map holds only strings, so the Integer is turned to text by
      // ApiClient.parameterToString under the field name "amount".
      localVarFormParams.put("amount", ApiClient.parameterToString(amount));
    }

    
    try {
      // invokeApi gets the POST method, the empty query list and header map, the null body and the
      // one-entry form map, and returns the response body as a string.
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // An empty second argument asks deserialize for a single object, unlike the "array" used by
      // the list methods; a null response string gives a null AlipayModel.
      return localVarResponse != null ? (AlipayModel) ApiClient.deserialize(localVarResponse, "", AlipayModel.class) : null;
    } catch (ApiException ex) {
      // Rethrown unchanged, so any ApiException raised in the try reaches the caller with its
      // original code and message.
      throw ex;
    }
  }
  
  /**
   * bcs 支付
   * @param amount 金额
   * @return BcspayModel
   */
  public BcspayModel bcsPay(Integer amount) throws ApiException {
    // Same flow as aliPay, differing only in the "/pay/bcspay" path and the BcspayModel result
    // type.
    Object localVarPostBody = null;

    // verify the required parameter 'amount' is set
    if (amount == null) {
       throw new ApiException(400, "Missing the required parameter 'amount' when calling bcsPay");
    }

    // create path and map variables
    String localVarPath = "/pay/bcspay".replaceAll("\\{format\\}","json");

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

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      // As in aliPay, the amount is sent only as a form field, never in the query list.
      localVarFormParams.put("amount", ApiClient.parameterToString(amount));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (BcspayModel) ApiClient.deserialize(localVarResponse, "", BcspayModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 检查订单
   * @param tradeno 订单号
   * @param paychannel 支付渠道
   * @return CommonModel
   */
  public CommonModel checkOrder(String tradeno, String paychannel) throws ApiException {
    // Needs both arguments; tradeno is checked first, so when both are null the exception names
    // tradeno.
    Object localVarPostBody = null;

    // verify the required parameter 'tradeno' is set
    if (tradeno == null) {
       throw new ApiException(400, "Missing the required parameter 'tradeno' when calling checkOrder");
    }
    
    // verify the required parameter 'paychannel' is set
    if (paychannel == null) {
       throw new ApiException(400, "Missing the required parameter 'paychannel' when calling checkOrder");
    }
    

    // create path and map variables
    String localVarPath = "/pay/checkorder".replaceAll("\\{format\\}","json");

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

    // Always true for the fixed form content type, so both fields are always sent in the POST
    // body.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      // The two keys differ, so neither put overwrites the other and the form map ends with two
      // entries.
      localVarFormParams.put("tradeno", ApiClient.parameterToString(tradeno));
      localVarFormParams.put("paychannel", ApiClient.parameterToString(paychannel));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The response is read as one CommonModel, the same result type that setTransfers returns.
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 移动支付
   * @param amount 金额
   * @return CmpayModel
   */
  public CmpayModel cmPay(Integer amount) throws ApiException {
    // Same flow as aliPay and wxPay, here against "/pay/cmpay" with a CmpayModel result.
    Object localVarPostBody = null;

    // verify the required parameter 'amount' is set
    if (amount == null) {
       throw new ApiException(400, "Missing the required parameter 'amount' when calling cmPay");
    }

    // create path and map variables
    String localVarPath = "/pay/cmpay".replaceAll("\\{format\\}","json");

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

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("amount", ApiClient.parameterToString(amount));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (CmpayModel) ApiClient.deserialize(localVarResponse, "", CmpayModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 完成记录信息
   * @param outtradeno 外部订单号
   * @return CompleteRecordModel
   */
  public CompleteRecordModel getCompleteRecordInfo(String outtradeno) throws ApiException {
    // A GET request: the order number goes into the query list, and no form body is sent.
    Object localVarPostBody = null;

    // verify the required parameter 'outtradeno' is set
    if (outtradeno == null) {
       throw new ApiException(400, "Missing the required parameter 'outtradeno' when calling getCompleterecordinfo");
    }
    

    // create path and map variables
    String localVarPath = "/pay/completerecordinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // parameterToPairs with an empty first argument builds the pairs for outtradeno; addAll
    // appends them to the still-empty query list.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "outtradeno", outtradeno));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    // Resolves to "application/json" for this GET even though the body stays null.
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The content type is JSON, so this empty branch never runs; the form map passed on stays
    // empty.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A single CompleteRecordModel is built from the response, or null when the response string
      // is null.
      return localVarResponse != null ? (CompleteRecordModel) ApiClient.deserialize(localVarResponse, "", CompleteRecordModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 配置信息
   *  获取配置信息
   * @param type 类型
   * @return List<PaycompanyModel>
   */
  public List<PaycompanyModel> getPayConfig(Integer type) throws ApiException {
    // Returns a list, so the response is read with "array" below, unlike the single-object
    // methods.
    Object localVarPostBody = null;

    // verify the required parameter 'type' is set
    if (type == null) {
       throw new ApiException(400, "Missing the required parameter 'type' when calling getPayconfig");
    }
    

    // create path and map variables
    String localVarPath = "/pay/payconfig".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The required type value is the only query pair this request carries.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "type", type));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      // GET with the one-pair query list, the null body and the empty header and form maps.
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The "array" argument makes deserialize build a list of PaycompanyModel; the cast is
      // unchecked, so a response of another shape fails only when the list elements are used.
      return localVarResponse != null ? (List<PaycompanyModel>) ApiClient.deserialize(localVarResponse, "array", PaycompanyModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 充值信息
   *  根据订单号得到充值信息
   * @param outtradeno 订单号
   * @return RechargeInfoModel
   */
  public RechargeInfoModel getRechargeInfo(String outtradeno) throws ApiException {
    // Same GET shape as getCompleteRecordInfo: one required outtradeno sent as a query pair, with
    // a different path and result type.
    Object localVarPostBody = null;

    // verify the required parameter 'outtradeno' is set
    if (outtradeno == null) {
       throw new ApiException(400, "Missing the required parameter 'outtradeno' when calling getRechargeinfo");
    }
    

    // create path and map variables
    String localVarPath = "/pay/rechargeinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The order number travels in the query string under the key "outtradeno".
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "outtradeno", outtradeno));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Returns null instead of throwing when the response string is null.
      return localVarResponse != null ? (RechargeInfoModel) ApiClient.deserialize(localVarResponse, "", RechargeInfoModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 交易记录
   * @param tradetype 交易类型
   * @param limit 数量
   * @param offset 偏移量
   * @return List<TradeRecordModel>
   */
  public List<TradeRecordModel> getTradeRecordList(Integer tradetype, Integer limit, Integer offset) throws ApiException {
    // All three arguments are required and checked in parameter order, so the first null one is
    // the one named in the exception.
    Object localVarPostBody = null;

    // verify the required parameter 'tradetype' is set
    if (tradetype == null) {
       throw new ApiException(400, "Missing the required parameter 'tradetype' when calling getTraderecordlist");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
       throw new ApiException(400, "Missing the required parameter 'limit' when calling getTraderecordlist");
    }
    
    // verify the required parameter 'offset' is set
    if (offset == null) {
       throw new ApiException(400, "Missing the required parameter 'offset' when calling getTraderecordlist");
    }
    

    // create path and map variables
    String localVarPath = "/pay/traderecordlist".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Pairs are appended in the order tradetype, limit, offset, and the ArrayList keeps that
    // order; for tradetype 1, limit 20, offset 40 the list holds three pairs in that sequence.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "tradetype", tradetype));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Read as a list with "array", just as getPayConfig reads its response.
      return localVarResponse != null ? (List<TradeRecordModel>) ApiClient.deserialize(localVarResponse, "array", TradeRecordModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 提现信息
   *  根据订单号得到提现信息
   * @param tradeno 订单号
   * @return TransfersRecordModel
   */
  public TransfersRecordModel getTransfersInfo(String tradeno) throws ApiException {
    // The order number here is named tradeno, not outtradeno, and it is sent under that key.
    Object localVarPostBody = null;

    // verify the required parameter 'tradeno' is set
    if (tradeno == null) {
       throw new ApiException(400, "Missing the required parameter 'tradeno' when calling getTransfersinfo");
    }
    

    // create path and map variables
    String localVarPath = "/pay/transfersinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // tradeno is the single query pair of this GET.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "tradeno", tradeno));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A single TransfersRecordModel is built, the same model type that getTransfersList returns
      // as list elements.
      return localVarResponse != null ? (TransfersRecordModel) ApiClient.deserialize(localVarResponse, "", TransfersRecordModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 提现列表
   * @param offset 偏移量
   * @param limit 数量
   * @return List<TransfersRecordModel>
   */
  public List<TransfersRecordModel> getTransfersList(Integer offset, Integer limit) throws ApiException {
    // Takes offset before limit, the reverse of getTradeRecordList and getRevieworderList, so
    // positional calls must follow each signature exactly.
    Object localVarPostBody = null;

    // verify the required parameter 'offset' is set
    if (offset == null) {
       throw new ApiException(400, "Missing the required parameter 'offset' when calling getTransferslist");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
       throw new ApiException(400, "Missing the required parameter 'limit' when calling getTransferslist");
    }
    

    // create path and map variables
    String localVarPath = "/pay/transferslist".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // The query list gets offset first and then limit, matching the argument order.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Each list element is deserialized as TransfersRecordModel.
      return localVarResponse != null ? (List<TransfersRecordModel>) ApiClient.deserialize(localVarResponse, "array", TransfersRecordModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 冻结订单
   *  冻结订单列表
   * @param offset 偏移量
   * @param limit 数量
   * @return List<FrozenOrderModel>
   */
  public List<FrozenOrderModel> getFrozenOrderList(Integer offset, Integer limit) throws ApiException {
    // Same argument order and null checks as getTransfersList, against "/pay/frozenorder".
    Object localVarPostBody = null;

    // verify the required parameter 'offset' is set
    if (offset == null) {
       throw new ApiException(400, "Missing the required parameter 'offset' when calling getfrozenorderlist");
    }
    
    // verify the required parameter 'limit' is set
    if (limit == null) {
       throw new ApiException(400, "Missing the required parameter 'limit' when calling getfrozenorderlist");
    }
    

    // create path and map variables
    String localVarPath = "/pay/frozenorder".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // header params
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // form params
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // Two query pairs, offset then limit, and no form fields.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Each element of the returned list is deserialized as FrozenOrderModel.
      return localVarResponse != null ? (List<FrozenOrderModel>) ApiClient.deserialize(localVarResponse, "array", FrozenOrderModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 提现
   * @param paychannel 提现渠道
   * @param amount 提现金额
   * @return CommonModel
   */
  public CommonModel setTransfers(String paychannel, Integer amount) throws ApiException {
    // A POST with two required form fields; paychannel is checked before amount.
    Object localVarPostBody = null;

    // verify the required parameter 'paychannel' is set
    if (paychannel == null) {
       throw new ApiException(400, "Missing the required parameter 'paychannel' when calling setTransfers");
    }
    
    // verify the required parameter 'amount' is set
    if (amount == null) {
       throw new ApiException(400, "Missing the required parameter 'amount' when calling setTransfers");
    }
    

    // create path and map variables
    String localVarPath = "/pay/transfers".replaceAll("\\{format\\}","json");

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

    // Always true for the fixed form content type, so both fields go into the body.
    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      // The channel string passes through parameterToString like the Integer amount, so both
      // values enter the map in the same way.
      localVarFormParams.put("paychannel", ApiClient.parameterToString(paychannel));
      localVarFormParams.put("amount", ApiClient.parameterToString(amount));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Returns a CommonModel, or null when the response string is null.
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 微信支付
   * @param amount 金额
   * @return WxpayModel
   */
  public WxpayModel wxPay(Integer amount) throws ApiException {
    // Same flow as aliPay, here against "/pay/wxpay" with a WxpayModel result.
    Object localVarPostBody = null;

    // verify the required parameter 'amount' is set
    if (amount == null) {
       throw new ApiException(400, "Missing the required parameter 'amount' when calling wxPay");
    }

    // create path and map variables
    String localVarPath = "/pay/wxpay".replaceAll("\\{format\\}","json");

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

    if (localVarContentType.equals("application/x-www-form-urlencoded")) {
      // The amount travels only as the form field "amount".
      localVarFormParams.put("amount", ApiClient.parameterToString(amount));
    }

    
    try {
      String localVarResponse = apiClient.invokeApi(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (WxpayModel) ApiClient.deserialize(localVarResponse, "", WxpayModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }
  
  /**
   * 复核订单列表
   * @param limit 数量
   * @param offset 偏移量
   * @return List<RevieworderModel>
   */
  public List<RevieworderModel> getRevieworderList(Integer limit, Integer offset) throws ApiException {
    // Written without the path, content-type and form variables used elsewhere, but it sends the
    // same kind of GET: query pairs, a null body, fresh empty header and form maps, and a JSON
    // content type.
    if (limit == null) {
       throw new ApiException(400, "Missing the required parameter 'limit' when calling getRevieworderlist");
    }
    // Checked after limit, so when both are null the exception names limit.
    if (offset == null) {
       throw new ApiException(400, "Missing the required parameter 'offset' when calling getRevieworderlist");
    }
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // Appended limit first, then offset, following this method's own argument order.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "offset", offset));
    // The path is passed as a literal, with no placeholder replacement step.
    String localVarResponse = apiClient.invokeApi("/pay/revieworderlist", "GET", localVarQueryParams, null, new HashMap<String, String>(), new HashMap<String, String>(), "application/json");
    // Without a try/catch an ApiException propagates directly, the same outcome the rethrowing
    // catch blocks give in the other methods.
    return localVarResponse != null ? (List<RevieworderModel>) ApiClient.deserialize(localVarResponse, "array", RevieworderModel.class) : null;
  }

  /**
   * 特殊卡保险费记录详情
   * @param outtradeno 订单号
   * @return CardSecuremoneyInfoModel
   */
  public CardSecuremoneyInfoModel getCardSecuremoneyInfo(String outtradeno) throws ApiException {
    // The only required argument; a null value stops the call before any request is made.
    if (outtradeno == null) {
       throw new ApiException(400, "Missing the required parameter 'outtradeno' when calling getCardsecuremoneyinfo");
    }
    // Built straight from parameterToPairs through the ArrayList copy constructor, which gives the
    // same one-pair list that addAll on an empty list would.
    List<Pair> localVarQueryParams = new ArrayList<Pair>(ApiClient.parameterToPairs("", "outtradeno", outtradeno));
    // GET to "/pay/cardsecuremoneyinfo" with empty header and form maps and a null body.
    String localVarResponse = apiClient.invokeApi("/pay/cardsecuremoneyinfo", "GET", localVarQueryParams, null, new HashMap<String, String>(), new HashMap<String, String>(), "application/json");
    // Reads a single CardSecuremoneyInfoModel, or returns null when the response string is null.
    return localVarResponse != null ? (CardSecuremoneyInfoModel) ApiClient.deserialize(localVarResponse, "", CardSecuremoneyInfoModel.class) : null;
  }

}
