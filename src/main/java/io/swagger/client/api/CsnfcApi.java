/*
 * Wraps the /csnfc endpoints of a remote service as blocking Java calls that each return a
 * deserialized model. Every method follows the same path. It first rejects any null required
 * argument with an ApiException coded 400, before any request is made. It then builds a fixed path
 * and places the arguments in form fields, a JSON body or query pairs, depending on the endpoint.
 * Finally it hands everything to apiClient.invokeAPI and deserializes the string that comes back.
 * The apiClient field is the only state, and setHeader writes into that same client, which every
 * method here calls. A null response string becomes a null return, not an error.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.AlipayModel;
import io.swagger.client.model.BcspayModel;
import io.swagger.client.model.CmpayModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.CsnfcauthModel;
import io.swagger.client.model.CsnfcauthresponseModel;
import io.swagger.client.model.CsnfcconfirmModel;
import io.swagger.client.model.CsnfcquancunrecordModel;
import io.swagger.client.model.WxpayModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CsnfcApi {
  /**
   * Every method in this class sends through this client. The field is package-private and not
   * final, so code in io.swagger.client.api can replace it, and a replacement affects all later
   * calls on this instance.
   */
  ApiClient apiClient;

  public CsnfcApi() {
    // The client comes from ApiClient.create(), and nothing here configures it further. The base
    // address and other settings are whatever create() sets up.
    apiClient = ApiClient.create();
  }

  public void setHeader(String key,String value){
    // Delegates straight to the client, so the header is held by apiClient rather than by this
    // class. All nine endpoint methods on this instance call that same client.
    this.getApiClient().setHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  
    /**
     * @param cardno Required parameter
     * @param amount Required parameter
     * @return AlipayModel
     */
    public AlipayModel aliPay(String cardno, Integer amount) throws ApiException {

        // Checks run in parameter order and stop at the first failure, so with both cardno and
        // amount null the message names cardno. No request is sent in either case.
        if (cardno == null) {
            throw new ApiException(400, "Missing the required parameter 'cardno' when calling aliPay");
        }
        
        // Only null is refused. Zero, a negative amount or any other Integer passes through to the
        // server unchanged.
        if (amount == null) {
            throw new ApiException(400, "Missing the required parameter 'amount' when calling aliPay");
        }
        

        // create path and map variables
        String path = "/csnfc/alipay".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        // Nothing in this method adds to headerParams or queryParams, so both reach invokeAPI
        // empty.
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    // Only one content type is listed, so the ternary below always picks form encoding here. The
    // application/json fallback would apply only to an empty array.
    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // This is true for this endpoint, so cardno and amount travel as form fields while the body
    // argument stays null. The Integer amount is turned into text by parameterToString before it
    // goes into the map.
    if("application/x-www-form-urlencoded".equals(contentType) ) {
        formParams.put("cardno", ApiClient.parameterToString(cardno));
        formParams.put("amount", ApiClient.parameterToString(amount));
    }

        try {
            // A POST with a null body, so the form map is the whole payload. An ApiException
            // thrown by invokeAPI reaches the caller unchanged through the catch below.
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
            // A null response string yields a null model instead of an exception, so callers must
            // check the result before using it.
            if(localVarResponse != null){
                
                // The empty second argument asks for a single object, in contrast with the "array"
                // passed by getCsnfcQuancunrecordlist for its list result.
                return (AlipayModel) ApiClient.deserialize(localVarResponse, "", AlipayModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param cardno Required parameter
     * @param amount Required parameter
     * @return BcspayModel
     */
    public BcspayModel bcsPay(String cardno, Integer amount) throws ApiException {

        // Same validation, form encoding and null handling as aliPay. Only the path /csnfc/bcspay
        // and the result type BcspayModel differ.
        if (cardno == null) {
            throw new ApiException(400, "Missing the required parameter 'cardno' when calling bcsPay");
        }
        
        if (amount == null) {
            throw new ApiException(400, "Missing the required parameter 'amount' when calling bcsPay");
        }
        

        // create path and map variables
        String path = "/csnfc/bcspay".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
        formParams.put("cardno", ApiClient.parameterToString(cardno));
        formParams.put("amount", ApiClient.parameterToString(amount));
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                return (BcspayModel) ApiClient.deserialize(localVarResponse, "", BcspayModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param cardno Required parameter
     * @param tradeno Required parameter
     * @param paychannel Required parameter
     * @return CommonModel
     */
    public CommonModel checkOrder(String cardno, String tradeno, String paychannel) throws ApiException {

        // All three arguments are required and are checked in the order cardno, tradeno,
        // paychannel. paychannel is free text and is not compared against any set of values here.
        if (cardno == null) {
            throw new ApiException(400, "Missing the required parameter 'cardno' when calling checkOrder");
        }
        
        if (tradeno == null) {
            throw new ApiException(400, "Missing the required parameter 'tradeno' when calling checkOrder");
        }
        
        if (paychannel == null) {
            throw new ApiException(400, "Missing the required parameter 'paychannel' when calling checkOrder");
        }
        

        // create path and map variables
        String path = "/csnfc/checkorder".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // Three form fields are sent. All three arguments are already Strings, so parameterToString
    // only passes them on into the map.
    if("application/x-www-form-urlencoded".equals(contentType) ) {
        formParams.put("cardno", ApiClient.parameterToString(cardno));
        formParams.put("tradeno", ApiClient.parameterToString(tradeno));
        formParams.put("paychannel", ApiClient.parameterToString(paychannel));
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                // The reply is read as a CommonModel, the same type that csnfcConfirm returns.
                return (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param cardno Required parameter
     * @param amount Required parameter
     * @return CmpayModel
     */
    public CmpayModel cmPay(String cardno, Integer amount) throws ApiException {

        // Same shape as aliPay, posting cardno and amount as form fields to /csnfc/cmpay and
        // reading a CmpayModel.
        if (cardno == null) {
            throw new ApiException(400, "Missing the required parameter 'cardno' when calling cmPay");
        }
        
        if (amount == null) {
            throw new ApiException(400, "Missing the required parameter 'amount' when calling cmPay");
        }
        

        // create path and map variables
        String path = "/csnfc/cmpay".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
        formParams.put("cardno", ApiClient.parameterToString(cardno));
        formParams.put("amount", ApiClient.parameterToString(amount));
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                return (CmpayModel) ApiClient.deserialize(localVarResponse, "", CmpayModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param body Required parameter
     * @return CsnfcauthresponseModel
     */
    public CsnfcauthresponseModel csnfcAuth(CsnfcauthModel body) throws ApiException {

        // Only the body reference is checked. Its fields are not inspected here, so an object with
        // empty fields is still sent.
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling csnfcAuth");
        }
        

        // create path and map variables
        String path = "/csnfc/auth".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    // JSON is declared, so the form branch below is empty and formParams reaches invokeAPI with no
    // entries.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
    }

        try {
            // The model object itself is passed as the body argument, and turning it into JSON is
            // left to invokeAPI. This is the first method here to send a non-null body.
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, body, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                // The reply type CsnfcauthresponseModel is distinct from the request type
                // CsnfcauthModel.
                return (CsnfcauthresponseModel) ApiClient.deserialize(localVarResponse, "", CsnfcauthresponseModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param body Required parameter
     * @return CommonModel
     */
    public CommonModel csnfcConfirm(CsnfcconfirmModel body) throws ApiException {

        // Mirrors csnfcAuth: a CsnfcconfirmModel body is posted as JSON to /csnfc/confirm, and the
        // answer is read as a CommonModel.
        if (body == null) {
            throw new ApiException(400, "Missing the required parameter 'body' when calling csnfcConfirm");
        }
        

        // create path and map variables
        String path = "/csnfc/confirm".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, body, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                return (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param cardno Required parameter
     * @param type Required parameter
     * @return List
     */
    public List<CsnfcquancunrecordModel> getCsnfcQuancunrecordlist(String cardno, Integer type) throws ApiException {

        // Same first-null-wins order as the other methods: cardno is checked before type.
        if (cardno == null) {
            throw new ApiException(400, "Missing the required parameter 'cardno' when calling getCsnfcQuancunrecordlist");
        }
        
        if (type == null) {
            throw new ApiException(400, "Missing the required parameter 'type' when calling getCsnfcQuancunrecordlist");
        }
        

        // create path and map variables
        String path = "/csnfc/quancunrecordlist".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Each value goes into the query string rather than a form field. The empty first argument
        // is the collection format, and it is passed for single values, so cardno is appended
        // first and type second.
        queryParams.addAll(ApiClient.parameterToPairs("", "cardno", cardno));

        queryParams.addAll(ApiClient.parameterToPairs("", "type", type));

    // The JSON content type is declared even though this GET sends no body.
    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
    }

        try {
            // This is the only GET in this class. The arguments travel in queryParams, the body is
            // null and the form map stays empty.
            String localVarResponse = apiClient.invokeAPI(path, "GET", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                // "array" goes with the raw List cast. Because of generic erasure, that cast does
                // not check at run time that the elements really are CsnfcquancunrecordModel.
                return (List) ApiClient.deserialize(localVarResponse, "array", CsnfcquancunrecordModel.class);
            } else {
                // A null response gives null here, not an empty list, so callers iterating the
                // result need a null check.
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @param cardno Required parameter
     * @param amount Required parameter
     * @return WxpayModel
     */
    public WxpayModel wxPay(String cardno, Integer amount) throws ApiException {

        // Same as aliPay, posting cardno and amount as form fields to /csnfc/wxpay and reading a
        // WxpayModel.
        if (cardno == null) {
            throw new ApiException(400, "Missing the required parameter 'cardno' when calling wxPay");
        }
        
        if (amount == null) {
            throw new ApiException(400, "Missing the required parameter 'amount' when calling wxPay");
        }
        

        // create path and map variables
        String path = "/csnfc/wxpay".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
        formParams.put("cardno", ApiClient.parameterToString(cardno));
        formParams.put("amount", ApiClient.parameterToString(amount));
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                return (WxpayModel) ApiClient.deserialize(localVarResponse, "", WxpayModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }

}
