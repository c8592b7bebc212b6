/*
 * Maps a few server error codes to fixed texts and turns a request result into a message to show.
 */
package com.alronor.csewallet.config;

import android.text.TextUtils;

import io.swagger.client.ApiException;

/**
 * Server error codes the screens handle themselves, and the text shown for a failed request.
 */
public enum ErrorMessages {
    USER_NOTMONEY(1009, "余额不足"),
    WITHDRAW_ERROR(1030, "已有提现申请"),
    WITHDRAW_AUDITING(1031, "提现审核中");

    private final int code;
    private final String message;

    ErrorMessages(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * The text for a task result: the message of a known code, else the server's message, else a
     * network error.
     */
    public static String getMessage(Object result) {
        // Any other result, null included, gets the network-error text.
        if (result instanceof ApiException) {
            ApiException e = (ApiException) result;
            // A known code takes priority over the server's own message; for example, code 1031
            // gives WITHDRAW_AUDITING's text.
            for (ErrorMessages error : values()) {
                if (error.code == e.getCode()) {
                    return error.message;
                }
            }
            // A null or empty server message falls through to the network-error text.
            if (!TextUtils.isEmpty(e.getMessage())) {
                return e.getMessage();
            }
        }
        return "网络异常";
    }

    public static String getErrorMessage(Object result) {
        return getMessage(result);
    }
}
