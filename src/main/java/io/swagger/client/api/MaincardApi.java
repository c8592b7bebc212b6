/*
 * Wraps the /maincard endpoints as blocking calls through one ApiClient held by each instance,
 * built the same way as CsnfcApi. Required arguments that are null are refused with an
 * ApiException coded 400 before any request. The arguments then go into form fields or query pairs
 * under a fixed path, and the string from invokeAPI is deserialized. applyCard is the only method
 * that posts form data, and checkCard sends a query parameter. cancelApply, getMaincardList and
 * getApplyInfo take no arguments, so they carry only what the client itself adds. A null response
 * string is returned as null.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.ApplyCardModel;
import io.swagger.client.model.CheckCardModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.MaincardModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaincardApi {
  /**
   * Every method in this class sends through this client. The field is package-private and not
   * final, so code in the same package can swap it for all later calls.
   */
  ApiClient apiClient;

  public MaincardApi() {
    // ApiClient.create() supplies the client, and nothing here configures it further.
    apiClient = ApiClient.create();
  }

  public void setHeader(String key,String value){
    // The header is stored on the client that all five endpoint methods of this instance call.
    this.getApiClient().setHeader(key, value);
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  
    /**
     * @param realname Required parameter
     * @param avatar Required parameter
     * @param cardname Required parameter
     * @param idno Required parameter
     * @param gender Required parameter
     * @param cardimga Required parameter
     * @param cardimgb Required parameter
     * @param inhandimg Required parameter
     * @param maincardid Required parameter
     * @param otherimg Optional parameter
     * @return CommonModel
     */
    public CommonModel applyCard(String realname, String avatar, String cardname, String idno, Integer gender, String cardimga, String cardimgb, String inhandimg, Integer maincardid, String otherimg) throws ApiException {

        // Nine of the ten arguments are required and are checked in declaration order, so the
        // message names the first null one. For example, it names realname when both realname and
        // idno are null.
        if (realname == null) {
            throw new ApiException(400, "Missing the required parameter 'realname' when calling applyCard");
        }
        
        if (avatar == null) {
            throw new ApiException(400, "Missing the required parameter 'avatar' when calling applyCard");
        }
        
        if (cardname == null) {
            throw new ApiException(400, "Missing the required parameter 'cardname' when calling applyCard");
        }
        
        if (idno == null) {
            throw new ApiException(400, "Missing the required parameter 'idno' when calling applyCard");
        }
        
        // gender and maincardid are Integers. Only null is refused, so zero or any other value
        // passes to the server unchanged.
        if (gender == null) {
            throw new ApiException(400, "Missing the required parameter 'gender' when calling applyCard");
        }
        
        if (cardimga == null) {
            throw new ApiException(400, "Missing the required parameter 'cardimga' when calling applyCard");
        }
        
        if (cardimgb == null) {
            throw new ApiException(400, "Missing the required parameter 'cardimgb' when calling applyCard");
        }
        
        if (inhandimg == null) {
            throw new ApiException(400, "Missing the required parameter 'inhandimg' when calling applyCard");
        }
        
        if (maincardid == null) {
            throw new ApiException(400, "Missing the required parameter 'maincardid' when calling applyCard");
        }
        

        // create path and map variables
        String path = "/maincard/apply".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/x-www-form-urlencoded"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    // The form branch is taken because form encoding is the only content type listed. All ten
    // fields go into the map with the argument names as keys.
    if("application/x-www-form-urlencoded".equals(contentType) ) {
        formParams.put("realname", ApiClient.parameterToString(realname));
        formParams.put("avatar", ApiClient.parameterToString(avatar));
        formParams.put("cardname", ApiClient.parameterToString(cardname));
        formParams.put("idno", ApiClient.parameterToString(idno));
        formParams.put("gender", ApiClient.parameterToString(gender));
        formParams.put("cardimga", ApiClient.parameterToString(cardimga));
        formParams.put("cardimgb", ApiClient.parameterToString(cardimgb));
        formParams.put("inhandimg", ApiClient.parameterToString(inhandimg));
        formParams.put("maincardid", ApiClient.parameterToString(maincardid));
        // otherimg skips the null checks above but is still put into the map like the required
        // fields. What a null otherimg becomes therefore depends on parameterToString.
        formParams.put("otherimg", ApiClient.parameterToString(otherimg));
    }

        try {
            // The ten fields are the entire POST payload: the body is null, and queryParams and
            // headerParams are empty.
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                return (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class);
            } else {
                // A null response string gives a null CommonModel rather than an exception.
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @return CommonModel
     */
    public CommonModel cancelApply() throws ApiException {

        

        // create path and map variables
        String path = "/maincard/cancelapply".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

    String[] contentTypes = {
      "application/json"
    };
    // With no arguments, the POST to /maincard/cancelapply sends an empty form map and a null
    // body. Any caller-specific context has to come from the client, for instance headers set
    // through setHeader.
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "POST", queryParams, null, headerParams, formParams, contentType);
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
     * @param idno Required parameter
     * @return CheckCardModel
     */
    public CheckCardModel checkCard(String idno) throws ApiException {

        // idno is the only input and must be non-null. Its format is not checked here.
        if (idno == null) {
            throw new ApiException(400, "Missing the required parameter 'idno' when calling checkCard");
        }
        

        // create path and map variables
        String path = "/maincard/checkcard".replaceAll("\\{format\\}","json");

        // query params
        List<Pair> queryParams = new ArrayList<Pair>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, String> formParams = new HashMap<String, String>();

        // Unlike applyCard, idno travels here in the query string of a GET, with the empty
        // collection format used for a single value.
        queryParams.addAll(ApiClient.parameterToPairs("", "idno", idno));

    String[] contentTypes = {
      "application/json"
    };
    String contentType = contentTypes.length > 0 ? contentTypes[0] : "application/json";

    if("application/x-www-form-urlencoded".equals(contentType) ) {
    }

        try {
            String localVarResponse = apiClient.invokeAPI(path, "GET", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                // The reply is read as a single CheckCardModel, hence the empty second argument.
                return (CheckCardModel) ApiClient.deserialize(localVarResponse, "", CheckCardModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @return List
     */
    public List<MaincardModel> getMaincardList() throws ApiException {

        

        // create path and map variables
        String path = "/maincard/maincardlist".replaceAll("\\{format\\}","json");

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
            // A GET with no query parameters, body or form fields.
            String localVarResponse = apiClient.invokeAPI(path, "GET", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                // "array" goes with the raw List cast, which does not check the element type at
                // run time. A null response string returns null rather than an empty list.
                return (List) ApiClient.deserialize(localVarResponse, "array", MaincardModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }


    /**
     * @return ApplyCardModel
     */
    public ApplyCardModel getApplyInfo() throws ApiException {

        

        // create path and map variables
        String path = "/maincard/applyinfo".replaceAll("\\{format\\}","json");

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
            // A GET with no inputs, so the reply depends only on the path and whatever the client
            // sends.
            String localVarResponse = apiClient.invokeAPI(path, "GET", queryParams, null, headerParams, formParams, contentType);
            if(localVarResponse != null){
                
                // The reply is read as one ApplyCardModel, and a null response string yields null.
                return (ApplyCardModel) ApiClient.deserialize(localVarResponse, "", ApplyCardModel.class);
            } else {
                return null;
            }
        } catch (ApiException ex) {
            throw ex;
        }
    }

}
