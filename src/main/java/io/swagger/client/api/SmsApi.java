/*
 * Requests an SMS code with a form POST to /users/sendsmscode. phoneno and type must be non-null,
 * extra is passed along as given, and the reply is read as one CommonModel.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.CommonModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the SMS code endpoint (users/sendsmscode in ApiSigner's path list).
 * Type: 1 register, 2 password reset, 3 SMS login, 4 verify, 5 change phone, 7 bind card
 * (extra = card number).
 */
public class SmsApi {
  ApiClient apiClient;

  public SmsApi() {
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 发送短信验证码
   * @param phoneno Required parameter
   * @param type Required parameter
   * @param extra Optional parameter
   * @return CommonModel
   */
  public CommonModel sendMsg(String phoneno, Integer type, String extra) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling sendMsg");
    }
    
    // verify the required parameter 'type' is set
    if (type == null) {
      // Only phoneno and type are checked; extra is never validated and may be null.
      throw new ApiException(400, "Missing the required parameter 'type' when calling sendMsg");
    }
    
    // create path and map variables
    String localVarPath = "/users/sendsmscode".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    // The form fields are filled only because the chosen content type is the form one. If the
    // array's first entry were changed to JSON, the POST would go out with no fields at all.
    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("type", ApiClient.parameterToString(type));
      // extra is stored even when null; what the server then receives depends on how
      // ApiClient.parameterToString renders null.
      localVarFormParams.put("extra", ApiClient.parameterToString(extra));
    }

    try {
      // The query list and header map stay empty and the body is null, so the form map is the only
      // carrier of the three values.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

}
