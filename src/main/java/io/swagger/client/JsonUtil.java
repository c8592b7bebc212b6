/*
 * Every method delegates to one shared Gson instance; the extra names are aliases of serialize,
 * deserializeToObject and deserializeToList.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON for the models and the API client, through Gson (keys from the models' @SerializedName).
 */
public class JsonUtil {
  /**
   * Gson instances are thread-safe, so one is reused for all calls.
   */
  private static final Gson gson = new Gson();

  public static String serialize(Object obj) {
    return gson.toJson(obj);
  }

  public static String toJson(Object obj) {
    return serialize(obj);
  }

  public static <T> T deserializeToObject(String json, Class<T> cls) {
    // Null or empty json gives null rather than an exception.
    return gson.fromJson(json, cls);
  }

  @SuppressWarnings("unchecked")
  public static <T> List<T> deserializeToList(String json, Class<T> cls) {
    // The parameterized List type makes Gson build elements of cls; a raw List would yield maps.
    return (List<T>) gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
  }

  public static <T> T deserialize(String json, Class<T> cls) {
    return deserializeToObject(json, cls);
  }

  public static <T> T fromJson(String json, Class<T> cls) {
    return deserializeToObject(json, cls);
  }

  public static <T> List<T> fromListJson(String json, Class<T> cls) {
    return deserializeToList(json, cls);
  }

  public static <T> List<T> fromJsonList(String json, Class<T> cls) {
    return deserializeToList(json, cls);
  }
}
