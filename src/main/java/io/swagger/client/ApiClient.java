/*
 * Each API call goes through invokeAPI. It joins host and path, points the URL at the configured
 * server, copies query pairs and non-null form fields into both the request and the signature
 * input, appends the sign, picks a body by method and content type, adds headers and runs the call
 * synchronously. basePath and the HTTP client are static and shared by every instance, while
 * default headers belong to one instance.
 */
package io.swagger.client;

import com.alronor.csewallet.util.ApiSigner;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends the API classes' requests to the backend over OkHttp and hands back the response text.
 * The server comes from one setting, the base path (system property "csewallet.api.basePath" or
 * {@link #setBasePath}); a base URL that an API class names itself keeps its path but goes to the
 * host of that setting. Every request carries the "sign" of ApiSigner. A non-2xx answer becomes
 * ApiException with the code and message of its {code, message} body.
 */
public class ApiClient {
  private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
  private static final OkHttpClient httpClient = new OkHttpClient();
  /**
   * Static, so setBasePath changes the target of every instance, including ones already created.
   */
  private static String basePath = System.getProperty("csewallet.api.basePath", "http://127.0.0.1:8080/api");
  /**
   * Created lazily under the class lock. getInstance returns this same object, while create gives
   * a separate client with its own headers.
   */
  private static ApiClient defaultApiClient;

  /**
   * Sent with every request of this instance. The call's headerParams are applied after these, so
   * a call header with the same name wins.
   */
  private final Map<String, String> defaultHeaderMap = new HashMap<String, String>();

  public static synchronized ApiClient getDefaultApiClient() {
    if (defaultApiClient == null) {
      defaultApiClient = new ApiClient();
    }
    return defaultApiClient;
  }

  public static ApiClient getInstance() {
    return getDefaultApiClient();
  }

  public static ApiClient create() {
    return new ApiClient();
  }

  public static String getBasePath() {
    return basePath;
  }

  public static void setBasePath(String path) {
    basePath = path;
  }

  public void addDefaultHeader(String key, String value) {
    // setHeader and addHeader do the same thing; a repeated key replaces the old value.
    defaultHeaderMap.put(key, value);
  }

  public void setHeader(String key, String value) {
    addDefaultHeader(key, value);
  }

  public void addHeader(String key, String value) {
    addDefaultHeader(key, value);
  }

  public static String parameterToString(Object param) {
    return param == null ? "" : String.valueOf(param);
  }

  /**
   * collectionFormat is ignored, and a collection becomes one pair holding its String.valueOf
   * text. A null value or an empty name yields no pair, so optional parameters left null are
   * omitted.
   */
  public static List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
    if (name == null || name.isEmpty() || value == null) {
      return Collections.emptyList();
    }
    return Collections.singletonList(new Pair(name, parameterToString(value)));
  }

  public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
    if ("array".equals(containerType)) {
      return JsonUtil.deserializeToList(json, cls);
    }
    return JsonUtil.deserializeToObject(json, cls);
  }

  public String invokeApi(String path, String method, List<Pair> queryParams, Object body,
      Map<String, String> headerParams, Map<String, String> formParams, String contentType) throws ApiException {
    return invokeAPI(basePath, path, method, queryParams, body, headerParams, formParams, contentType);
  }

  public String invokeAPI(String path, String method, List<Pair> queryParams, Object body,
      Map<String, String> headerParams, Map<String, String> formParams, String contentType) throws ApiException {
    return invokeAPI(basePath, path, method, queryParams, body, headerParams, formParams, contentType);
  }

  public String invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body,
      Map<String, String> headerParams, Map<String, String> formParams, String contentType) throws ApiException {
    // One trailing slash is removed, so a host ending in "/api/" and the path "/bus/x" join as
    // ".../api/bus/x".
    HttpUrl.Builder url = HttpUrl.parse(resolve(host.replaceAll("/$", "") + path)).newBuilder();

    HashMap<String, String> signArgs = new HashMap<String, String>();
    for (Pair pair : queryParams) {
      url.addQueryParameter(pair.getName(), pair.getValue());
      signArgs.put(pair.getName(), pair.getValue());
    }
    FormBody.Builder form = new FormBody.Builder();
    for (Map.Entry<String, String> param : formParams.entrySet()) {
      if (param.getValue() != null) {
        form.add(param.getKey(), param.getValue());
        signArgs.put(param.getKey(), param.getValue());
      }
    }
    // The signature covers the path and the query and form values, but not the host or method. It
    // is added last, after the values it covers.
    url.addQueryParameter("sign", sign(path, signArgs));

    RequestBody requestBody = null;
    // GET goes without a body. Other methods always get one, an empty JSON body when body is null,
    // because OkHttp rejects POST or PUT without a body.
    if (!"GET".equals(method)) {
      if ("application/x-www-form-urlencoded".equals(contentType)) {
        requestBody = form.build();
      } else {
        requestBody = RequestBody.create(JSON, body == null ? "" : JsonUtil.serialize(body));
      }
    }
    Request.Builder request = new Request.Builder().url(url.build()).method(method, requestBody);
    for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }
    for (Map.Entry<String, String> header : headerParams.entrySet()) {
      request.header(header.getKey(), header.getValue());
    }

    // Try-with-resources closes the response after its body is read. The ApiException from errorOf
    // is not an IOException, so it passes the catch unchanged.
    try (Response response = httpClient.newCall(request.build()).execute()) {
      String text = response.body() == null ? null : response.body().string();
      if (!response.isSuccessful()) {
        throw errorOf(response.code(), response.message(), text);
      }
      return text;
    } catch (IOException e) {
      // Transport failures carry code 0.
      throw new ApiException(0, e.getMessage());
    }
  }

  /**
   * The URL with the scheme, host and port of the base path setting in place of its own, so an
   * address named in the code reaches the configured server.
   */
  public static String resolve(String url) {
    HttpUrl server = HttpUrl.parse(basePath);
    return HttpUrl.parse(url).newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
        .build().toString();
  }

  /** The error body {code, message} of a failed answer; the HTTP status where it has none. */
  private static ApiException errorOf(int status, String reason, String text) {
    try {
      // Missing text, non-object JSON or a missing "code" all throw and fall back to the HTTP
      // status and reason. A body code replaces the status: 500 with {"code":1001} gives code
      // 1001.
      JsonObject error = JsonParser.parseString(text).getAsJsonObject();
      return new ApiException(error.get("code").getAsInt(),
          error.has("message") ? error.get("message").getAsString() : reason);
    } catch (RuntimeException e) {
      return new ApiException(status, reason);
    }
  }

  /**
   * The request's signature from ApiSigner. Its keys come from the native SecurityTransfer
   * library; where that library cannot be loaded the request goes without a signature.
   */
  private static String sign(String path, HashMap<String, String> args) {
    try {
      return ApiSigner.buildSignedQuery(path, args);
    } catch (LinkageError e) {
      // The sign parameter is then sent empty.
      return "";
    }
  }
}
