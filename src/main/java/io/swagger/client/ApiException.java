/*
 * A checked exception that carries a numeric code next to its message.
 */
package io.swagger.client;

/**
 * A failed API call: either a required argument missing before the request (code 400), or the
 * server's {code, message} error body.
 */
public class ApiException extends Exception {
  /**
   * Stays 0 for the no-argument constructor and for transport failures raised by ApiClient.
   */
  private int code = 0;

  public ApiException() {
  }

  public ApiException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
