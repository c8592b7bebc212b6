/*
 * Wraps the user-account requests under /users: three GETs read profile, balance and third-party
 * authorization, and eleven form POSTs change credentials, phone, profile, third-party binding,
 * account and area. Every method follows the same steps: reject null required arguments with
 * ApiException 400, fill query pairs or form fields, call ApiClient.invokeAPI, then deserialize
 * the JSON text into the named model. When the reply is null, the method returns null. login only
 * forwards to userLogin. Apart from the client taken at construction, no state is shared between
 * calls in this class.
 */
package io.swagger.client.api;

import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.Pair;
import io.swagger.client.model.AccountOpenModel;
import io.swagger.client.model.BalanceModel;
import io.swagger.client.model.CheckPhonenoModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.LoginModel;
import io.swagger.client.model.SuccessModel;
import io.swagger.client.model.ThirduserauthModel;
import io.swagger.client.model.UsersModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the /users endpoints: login, register, password, phone, profile, balance and
 * the third-party (WeChat) account used for withdrawals.
 */
public class UsersApi {
  /**
   * Client used by every request here. It is set from ApiClient.getDefaultApiClient() and has
   * package access, so other classes in io.swagger.client.api can swap it.
   */
  ApiClient apiClient;

  public UsersApi() {
    // The client is taken once, at construction; a different client returned later by
    // getDefaultApiClient is not picked up by an existing instance.
    apiClient = ApiClient.getDefaultApiClient();
  }

  /**
   * 用户信息
   * @return UsersModel
   */
  public UsersModel getUserInfo() throws ApiException {
    // No arguments are sent, so the path alone identifies the request. The body stays null, as in
    // every method of this class.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/users/userinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/json"
    };
    // With one entry in the array the ternary always yields application/json; the fallback applies
    // only to an empty array.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The empty kind string makes deserialize return a single UsersModel.
      return localVarResponse != null ? (UsersModel) ApiClient.deserialize(localVarResponse, "", UsersModel.class) : null;
    } catch (ApiException ex) {
      // The catch only rethrows, so the ApiException from invokeAPI reaches the caller with its
      // original code and message.
      throw ex;
    }
  }

  /**
   * 用户余额
   * @return BalanceModel
   */
  public BalanceModel getBalance() throws ApiException {
    // Same shape as getUserInfo: a GET with no parameters, here to /users/balance.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/users/balance".replaceAll("\\{format\\}","json");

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
      // A null reply gives a null BalanceModel, so callers that read a balance must guard against
      // it.
      return localVarResponse != null ? (BalanceModel) ApiClient.deserialize(localVarResponse, "", BalanceModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 第三方授权信息
   * @param channel Required parameter
   * @return ThirduserauthModel
   */
  public ThirduserauthModel getThirduserauth(String channel) throws ApiException {
    // As in every method here, the checks run before any list or map is filled, so a rejected call
    // does no further work and sends nothing.
    Object localVarPostBody = null;
    
    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException(400, "Missing the required parameter 'channel' when calling getThirduserauth");
    }
    
    // create path and map variables
    String localVarPath = "/users/thirduserauth".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();
    // channel is sent as a query pair of the GET, not put into the form map.
    localVarQueryParams.addAll(ApiClient.parameterToPairs("", "channel", channel));

    String[] localVarContentTypes = {
      "application/json"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      
    }

    try {
      // Example: getThirduserauth(c) sends a GET to /users/thirduserauth with the single query
      // pair channel c.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "GET", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (ThirduserauthModel) ApiClient.deserialize(localVarResponse, "", ThirduserauthModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 绑定第三方账号
   * @param openid Required parameter
   * @param channel Required parameter
   * @param accesstoken Required parameter
   * @return CommonModel
   */
  public CommonModel setThirdUserAuth(String openid, String channel, String accesstoken) throws ApiException {
    // No body object is used; the POST data travels only in the form map.
    Object localVarPostBody = null;
    
    // verify the required parameter 'openid' is set
    if (openid == null) {
      // The three checks run in the order openid, channel, accesstoken. A null in any of them
      // stops the call with code 400.
      throw new ApiException(400, "Missing the required parameter 'openid' when calling setThirdUserAuth");
    }
    
    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException(400, "Missing the required parameter 'channel' when calling setThirdUserAuth");
    }
    
    // verify the required parameter 'accesstoken' is set
    if (accesstoken == null) {
      throw new ApiException(400, "Missing the required parameter 'accesstoken' when calling setThirdUserAuth");
    }
    
    // create path and map variables
    String localVarPath = "/users/setthirduserauth".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    // The header map stays empty; this method adds no headers of its own.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    // This array selects the form content type, which the if below relies on to fill the fields.
    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // All three values are sent as form fields; the query list stays empty.
      localVarFormParams.put("openid", ApiClient.parameterToString(openid));
      localVarFormParams.put("channel", ApiClient.parameterToString(channel));
      localVarFormParams.put("accesstoken", ApiClient.parameterToString(accesstoken));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply is read as one CommonModel; a null reply returns null.
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      // Rethrown unchanged, as in every method of this class; no retry or mapping of the error
      // happens here.
      throw ex;
    }
  }

  /**
   * 解绑第三方账号
   * @param openid Required parameter
   * @param channel Required parameter
   * @return CommonModel
   */
  public CommonModel logoutThirduserauth(String openid, String channel) throws ApiException {
    // Same pattern as setThirdUserAuth without accesstoken: two required values posted as form
    // fields.
    Object localVarPostBody = null;
    
    // verify the required parameter 'openid' is set
    if (openid == null) {
      // openid is checked before channel, so with both null the message names openid.
      throw new ApiException(400, "Missing the required parameter 'openid' when calling logoutThirduserauth");
    }
    
    // verify the required parameter 'channel' is set
    if (channel == null) {
      throw new ApiException(400, "Missing the required parameter 'channel' when calling logoutThirduserauth");
    }
    
    // create path and map variables
    String localVarPath = "/users/logoutthirduserauth".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // Both values go as form fields of the POST to /users/logoutthirduserauth.
      localVarFormParams.put("openid", ApiClient.parameterToString(openid));
      localVarFormParams.put("channel", ApiClient.parameterToString(channel));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 修改用户信息
   * @param nickname Required parameter
   * @param avatar Optional parameter
   * @param gender Optional parameter
   * @return CommonModel
   */
  public CommonModel setUserInfo(String nickname, String avatar, Integer gender) throws ApiException {
    // Example: setUserInfo(n, null, 1) passes the check and puts nickname n, avatar null and
    // gender 1 into the form.
    Object localVarPostBody = null;
    
    // verify the required parameter 'nickname' is set
    if (nickname == null) {
      // Only nickname is required; avatar and gender are optional and are not checked.
      throw new ApiException(400, "Missing the required parameter 'nickname' when calling setUserInfo");
    }
    
    // create path and map variables
    String localVarPath = "/users/setuserinfo".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("nickname", ApiClient.parameterToString(nickname));
      // avatar and gender are stored even when null; how a null is rendered is left to
      // ApiClient.parameterToString.
      localVarFormParams.put("avatar", ApiClient.parameterToString(avatar));
      localVarFormParams.put("gender", ApiClient.parameterToString(gender));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Returns a CommonModel rather than an updated UsersModel, so fresh profile data has to come
      // from a separate getUserInfo call.
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 更换手机号
   * @param phoneno Required parameter
   * @param smscode Required parameter
   * @param token Required parameter
   * @return CommonModel
   */
  public CommonModel setUserNewPhone(String phoneno, Integer smscode, String token) throws ApiException {
    // The three required values are checked in the order phoneno, smscode, token before any
    // request.
    Object localVarPostBody = null;
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling setUserNewPhone");
    }
    
    // verify the required parameter 'smscode' is set
    if (smscode == null) {
      // smscode is an Integer, so a caller holding the code as text must parse it first, and
      // leading zeros do not survive: "004321" parses to 4321.
      throw new ApiException(400, "Missing the required parameter 'smscode' when calling setUserNewPhone");
    }
    
    // verify the required parameter 'token' is set
    if (token == null) {
      // token is required as well and is sent with phoneno and smscode as a form field, not as a
      // header.
      throw new ApiException(400, "Missing the required parameter 'token' when calling setUserNewPhone");
    }
    
    // create path and map variables
    String localVarPath = "/users/setnewphone".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // All three values go in the form; the query list is left empty, so none of them is added
      // after the path.
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("smscode", ApiClient.parameterToString(smscode));
      localVarFormParams.put("token", ApiClient.parameterToString(token));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 重置密码
   * @param phoneno Required parameter
   * @param smscode Required parameter
   * @param password Required parameter
   * @return CommonModel
   */
  public CommonModel resetPwd(String phoneno, Integer smscode, String password) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      // resetPwd checks phoneno, smscode and password in that order. It takes no token, so the
      // request carries only these three values.
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling resetPwd");
    }
    
    // verify the required parameter 'smscode' is set
    if (smscode == null) {
      throw new ApiException(400, "Missing the required parameter 'smscode' when calling resetPwd");
    }
    
    // verify the required parameter 'password' is set
    if (password == null) {
      throw new ApiException(400, "Missing the required parameter 'password' when calling resetPwd");
    }
    
    // create path and map variables
    String localVarPath = "/users/resetpwd".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // password is passed through parameterToString by this method and sent as a form field.
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("smscode", ApiClient.parameterToString(smscode));
      localVarFormParams.put("password", ApiClient.parameterToString(password));
    }

    try {
      // Same POST and CommonModel handling as setUserNewPhone, here to /users/resetpwd.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (CommonModel) ApiClient.deserialize(localVarResponse, "", CommonModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 用户注册
   * @param phoneno Required parameter
   * @param password Required parameter
   * @param smscode Required parameter
   * @param pushtoken Optional parameter
   * @param deviceid Optional parameter
   * @return LoginModel
   */
  public LoginModel userRegister(String phoneno, String password, Integer smscode, String pushtoken, String deviceid) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      // phoneno, password and smscode are required and checked in that order; pushtoken and
      // deviceid are optional.
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling userRegister");
    }
    
    // verify the required parameter 'password' is set
    if (password == null) {
      throw new ApiException(400, "Missing the required parameter 'password' when calling userRegister");
    }
    
    // verify the required parameter 'smscode' is set
    if (smscode == null) {
      throw new ApiException(400, "Missing the required parameter 'smscode' when calling userRegister");
    }
    
    // create path and map variables
    String localVarPath = "/users/register".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    // The single form entry makes the if below true, so all five fields are filled; this method
    // has no JSON body path.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("password", ApiClient.parameterToString(password));
      localVarFormParams.put("smscode", ApiClient.parameterToString(smscode));
      // The optional pushtoken and deviceid are put into the form even when null.
      localVarFormParams.put("pushtoken", ApiClient.parameterToString(pushtoken));
      localVarFormParams.put("deviceid", ApiClient.parameterToString(deviceid));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // A reply is read as a LoginModel, the same type userLogin returns.
      return localVarResponse != null ? (LoginModel) ApiClient.deserialize(localVarResponse, "", LoginModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 用户登录 (type 0 password, 1 SMS code, 2 token)
   * @param phoneno Required parameter
   * @param password Required parameter
   * @param type Required parameter
   * @param code Optional parameter
   * @param pushtoken Optional parameter
   * @param deviceid Optional parameter
   * @return LoginModel
   */
  public LoginModel userLogin(String phoneno, String password, Integer type, String code, String pushtoken, String deviceid) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling userLogin");
    }
    
    // verify the required parameter 'password' is set
    if (password == null) {
      // The null checks do not look at type: phoneno, password and type are required for every
      // value of type, while code is never checked.
      throw new ApiException(400, "Missing the required parameter 'password' when calling userLogin");
    }
    
    // verify the required parameter 'type' is set
    if (type == null) {
      throw new ApiException(400, "Missing the required parameter 'type' when calling userLogin");
    }
    
    // create path and map variables
    String localVarPath = "/users/login".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    // Because this resolves to the form content type, the six put calls below run; under any other
    // type they would be skipped.
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      localVarFormParams.put("password", ApiClient.parameterToString(password));
      localVarFormParams.put("type", ApiClient.parameterToString(type));
      // code, pushtoken and deviceid are optional and are stored even when null.
      localVarFormParams.put("code", ApiClient.parameterToString(code));
      localVarFormParams.put("pushtoken", ApiClient.parameterToString(pushtoken));
      localVarFormParams.put("deviceid", ApiClient.parameterToString(deviceid));
    }

    try {
      // All six fields go in one form POST to /users/login; the query and header maps stay empty.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      return localVarResponse != null ? (LoginModel) ApiClient.deserialize(localVarResponse, "", LoginModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 校验短信验证码
   * @param smscode Required parameter
   * @return CheckPhonenoModel
   */
  public CheckPhonenoModel updatePhone(Integer smscode) throws ApiException {
    // The request goes to /users/checksmscode and carries only smscode; no phone number is sent
    // with it.
    Object localVarPostBody = null;
    
    // verify the required parameter 'smscode' is set
    if (smscode == null) {
      throw new ApiException(400, "Missing the required parameter 'smscode' when calling updatePhone");
    }
    
    // create path and map variables
    String localVarPath = "/users/checksmscode".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // Example: updatePhone(4321) posts one form field, smscode, holding the text
      // parameterToString gives for 4321.
      localVarFormParams.put("smscode", ApiClient.parameterToString(smscode));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply is read as a CheckPhonenoModel rather than a CommonModel.
      return localVarResponse != null ? (CheckPhonenoModel) ApiClient.deserialize(localVarResponse, "", CheckPhonenoModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 开通三类户
   * @param idno may be empty
   * @param certtypecode Required parameter
   * @param realname may be empty
   * @param phoneno Required parameter
   * @return AccountOpenModel
   */
  public AccountOpenModel openAccount(String idno, String certtypecode, String realname, String phoneno) throws ApiException {
    Object localVarPostBody = null;
    // idno and realname may be empty: a user without an account has none yet (the bank page asks)

    // verify the required parameter 'certtypecode' is set
    if (certtypecode == null) {
      // Only certtypecode and phoneno are checked, in that order; idno and realname pass through
      // unchecked.
      throw new ApiException(400, "Missing the required parameter 'certtypecode' when calling openAccount");
    }
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling openAccount");
    }
    
    // create path and map variables
    String localVarPath = "/users/openaccount".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // idno and realname are stored in the form even when null, next to the two required values.
      localVarFormParams.put("idno", ApiClient.parameterToString(idno));
      localVarFormParams.put("certtypecode", ApiClient.parameterToString(certtypecode));
      localVarFormParams.put("realname", ApiClient.parameterToString(realname));
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply becomes an AccountOpenModel, or null if invokeAPI returns null.
      return localVarResponse != null ? (AccountOpenModel) ApiClient.deserialize(localVarResponse, "", AccountOpenModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 修改用户所在城市及公交公司
   * @param uid Required parameter
   * @param citycode Required parameter
   * @param cartoonid Required parameter
   * @return UsersModel
   */
  public UsersModel updateUserArea(String uid, Integer citycode, Integer cartoonid) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'uid' is set
    if (uid == null) {
      // uid, citycode and cartoonid are all required and are checked in that order.
      throw new ApiException(400, "Missing the required parameter 'uid' when calling updateUserArea");
    }
    
    // verify the required parameter 'citycode' is set
    if (citycode == null) {
      throw new ApiException(400, "Missing the required parameter 'citycode' when calling updateUserArea");
    }
    
    // verify the required parameter 'cartoonid' is set
    if (cartoonid == null) {
      throw new ApiException(400, "Missing the required parameter 'cartoonid' when calling updateUserArea");
    }
    
    // create path and map variables
    String localVarPath = "/users/updatearea".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      // uid is a String while citycode and cartoonid are Integers; parameterToString turns all
      // three into form strings.
      localVarFormParams.put("uid", ApiClient.parameterToString(uid));
      localVarFormParams.put("citycode", ApiClient.parameterToString(citycode));
      localVarFormParams.put("cartoonid", ApiClient.parameterToString(cartoonid));
    }

    try {
      // Posts the three fields to /users/updatearea with empty query and header maps.
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // Unlike the other POSTs in this class, the reply here is read as a UsersModel.
      return localVarResponse != null ? (UsersModel) ApiClient.deserialize(localVarResponse, "", UsersModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * 检查能否切换城市
   * @param phoneno Required parameter
   * @param type Required parameter
   * @return SuccessModel
   */
  public SuccessModel checkSwitchArea(String phoneno, Integer type) throws ApiException {
    Object localVarPostBody = null;
    
    // verify the required parameter 'phoneno' is set
    if (phoneno == null) {
      // phoneno and type are both required; type is an Integer whose values this method does not
      // check.
      throw new ApiException(400, "Missing the required parameter 'phoneno' when calling checkSwitchArea");
    }
    
    // verify the required parameter 'type' is set
    if (type == null) {
      throw new ApiException(400, "Missing the required parameter 'type' when calling checkSwitchArea");
    }
    
    // create path and map variables
    String localVarPath = "/users/checkswitcharea".replaceAll("\\{format\\}","json");

    // query params
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, String> localVarFormParams = new HashMap<String, String>();

    String[] localVarContentTypes = {
      "application/x-www-form-urlencoded"
    };
    String localVarContentType = localVarContentTypes.length > 0 ? localVarContentTypes[0] : "application/json";

    if(localVarContentType.equals("application/x-www-form-urlencoded")) {
      localVarFormParams.put("phoneno", ApiClient.parameterToString(phoneno));
      // Both values go as form fields of a POST to /users/checkswitcharea.
      localVarFormParams.put("type", ApiClient.parameterToString(type));
    }

    try {
      String localVarResponse = apiClient.invokeAPI(localVarPath, "POST", localVarQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarContentType);
      // The reply is read as a SuccessModel, a type no other method in this class returns.
      return localVarResponse != null ? (SuccessModel) ApiClient.deserialize(localVarResponse, "", SuccessModel.class) : null;
    } catch (ApiException ex) {
      throw ex;
    }
  }

  /**
   * Same as userLogin.
   */
  public LoginModel login(String phoneno, String password, Integer type, String code, String pushtoken, String deviceid) throws ApiException {
    // Forwards every argument unchanged, so login and userLogin send the same request and share
    // the same null checks.
    return userLogin(phoneno, password, type, code, pushtoken, deviceid);
  }

}
