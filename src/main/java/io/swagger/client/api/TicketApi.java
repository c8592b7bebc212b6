/*
 * Reads ticket data with GET requests only. Two detail lookups are keyed by token and outtradeno,
 * two lists take no parameters, and a record list is keyed by ticketid. Each method checks its
 * required arguments for null and passes the rest as query pairs to ApiClient.invokeAPI. The reply
 * is deserialized into one model, or into a list when the "array" kind is used, and a null reply
 * always yields null.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.MyTicketRecordModel;
import io.swagger.client.model.PayTicketRecordInfoModel;
import io.swagger.client.model.RechargeTicketInfoModel;
import io.swagger.client.model.TicketListModel;
import io.swagger.client.model.TradeRecordModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the ticket endpoints.
 */
public class TicketApi {
  /**
   * Client shared by all five methods, obtained from ApiClient.getDefaultApiClient() in the
   * constructor.
   */
  ApiClient apiClient;

  public TicketApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 购买计次票记录详情
   * @param token Required parameter
   * @param outtradeno Required parameter
   * @return RechargeTicketInfoModel
   */
  public RechargeTicketInfoModel getRechargeTicketInfo(String token, String outtradeno) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'token' is set
    if (token == null) {
      // token is checked before outtradeno, so when both are null the message names token.
      throw new ApiException(400, "Missing the required parameter 'token' when calling getRechargeTicketInfo");
    }
    
    // verify the required parameter 'outtradeno' is set
    if (outtradeno == null) {
      throw new ApiException(400, "Missing the required parameter 'outtradeno' when calling getRechargeTicketInfo");
    }
    
    // create path and map variables
    String localVarPath = "/ticket/rechargeticketinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // The token travels as a query pair, not as a header; the header map stays empty.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "outtradeno", outtradeno));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply is a single RechargeTicketInfoModel because the kind string is empty.
      return localVarResponse != null ? (RechargeTicketInfoModel) ApiClient.deserialize(localVarResponse, "", RechargeTicketInfoModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 计次票消费记录详情
   * @param token Required parameter
   * @param outtradeno Required parameter
   * @return PayTicketRecordInfoModel
   */
  public PayTicketRecordInfoModel getPayTicketRecordInfo(String token, String outtradeno) throws ApiException {
    // Runs the same checks in the same order as getRechargeTicketInfo. The request is assembled
    // inline, with empty header and form maps and no catch block.
    if (token == null) {
      throw new ApiException(400, "Missing the required parameter 'token' when calling getPayTicketRecordInfo");
    }
    if (outtradeno == null) {
      throw new ApiException(400, "Missing the required parameter 'outtradeno' when calling getPayTicketRecordInfo");
    }
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "token", token));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "outtradeno", outtradeno));
    // Path, method and content type are passed as literals; the token and outtradeno pairs are the
    // only request data.
    String localVarResponse = apiClient.invokeAPI("/ticket/payticketrecordinfo", "GET", localVarQueryParams, null, new HashMap<String, String>(), new HashMap<String, String>(), "application/json");
    return localVarResponse != null ? (PayTicketRecordInfoModel) ApiClient.deserialize(localVarResponse, "", PayTicketRecordInfoModel.class) : null;
  }

  /**
   * 在售计次票（本地与外地）
   * @return TicketListModel
   */
  public TicketListModel getTicketList() throws ApiException {
    // No parameters are sent; the reply is one TicketListModel, or null when invokeAPI returns
    // null.
    String localVarResponse = apiClient.invokeAPI("/ticket/ticketlist", "GET", new ArrayList<Pair>(), null, new HashMap<String, String>(), new HashMap<String, String>(), "application/json");
    return localVarResponse != null ? (TicketListModel) ApiClient.deserialize(localVarResponse, "", TicketListModel.class) : null;
  }

  /**
   * 我的计次票
   * @return List<MyTicketRecordModel>
   */
  public List<MyTicketRecordModel> getMyTicketList() throws ApiException {
    // Also takes no parameters, but the reply is read as a list through the "array" kind, with
    // MyTicketRecordModel as the element type.
    String localVarResponse = apiClient.invokeAPI("/ticket/myticketlist", "GET", new ArrayList<Pair>(), null, new HashMap<String, String>(), new HashMap<String, String>(), "application/json");
    return localVarResponse != null ? (List<MyTicketRecordModel>) ApiClient.deserialize(localVarResponse, "array", MyTicketRecordModel.class) : null;
  }

  /**
   * 计次票交易记录
   * @param ticketid Required parameter
   * @param lastid 上一页最后一条记录的编号，0 为第一页
   * @param limit 条数
   * @return List<TradeRecordModel>
   */
  public List<TradeRecordModel> getTicketRecordList(Integer ticketid, Integer lastid, Integer limit) throws ApiException {
    // Only ticketid is required; lastid and limit are not checked and are passed on even when
    // null.
    if (ticketid == null) {
      throw new ApiException(400, "Missing the required parameter 'ticketid' when calling getTicketRecordList");
    }
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "ticketid", ticketid));
    // Example: getTicketRecordList(7, 0, 20) sends ticketid 7, lastid 0 and limit 20 as query
    // pairs, in that order.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "lastid", lastid));
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "limit", limit));
    String localVarResponse = apiClient.invokeAPI("/ticket/ticketrecordlist", "GET", localVarQueryParams, null, new HashMap<String, String>(), new HashMap<String, String>(), "application/json");
    // Each element of the reply becomes a TradeRecordModel; the cast to the list type is
    // unchecked.
    return localVarResponse != null ? (List<TradeRecordModel>) ApiClient.deserialize(localVarResponse, "array", TradeRecordModel.class) : null;
  }

}
