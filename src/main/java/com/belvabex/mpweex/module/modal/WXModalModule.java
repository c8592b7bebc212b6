/*
 * Shows toasts and modal dialogs for script callers, and keeps at most one dialog open at a time.
 * alert, confirm and prompt read their text from the options object, fall back to resource strings
 * for empty button labels, and build the dialog through createDialog, which turns button presses
 * into callback replies. progress shows a progress dialog that reports only cancellation. Each
 * dialog passes through tracking(), which first dismisses any dialog still showing and then
 * records the new one. dismiss() and destroy() share that same cleanup.
 */
package com.belvabex.mpweex.module.modal;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.dialog.DialogUtils;
import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.utils.WXLogUtils;

import java.util.HashMap;
import java.util.Map;

public class WXModalModule extends WXSDKEngine.DestroyableModule {

    public static final String TITLE = "title";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";
    public static final String RESULT = "result";
    public static final String DURATION = "duration";
    public static final String WIDTH = "width";
    public static final String OK_TITLE = "okTitle";
    public static final String CANCEL_TITLE = "cancelTitle";
    public static final String DEFAULT = "default";
    public static final String HINT = "hint";

    private static final String SUCCESS = "success";
    private static final String CANCEL = "cancel";

    /**
     * Only tracking() sets this and only its dismiss listener clears it; destroy() dismisses the
     * dialog but leaves the reference for that listener to clear.
     */
    private Dialog activeDialog;

    @JSMethod(uiThread = true)
    public void toast(JSONObject options) {
        // Defaults used when options is null or parsing throws; an empty message makes the method
        // return without showing anything.
        int duration = 0;
        String message = "";
        try {
            if (options != null) {
                message = options.getString(MESSAGE);
                if (options.containsKey(DURATION)) {
                    // A DURATION key with a null value makes this unboxing throw, which the catch
                    // below logs; any message read before that is kept.
                    duration = options.getInteger(DURATION);
                }
            }
        } catch (Exception e) {
            WXLogUtils.e("[WXModalUIModule] alert param parse error ", e);
        }
        // A null options object leaves message empty, so returning here means the gravity read
        // below always runs on non-null options.
        if (TextUtils.isEmpty(message)) {
            WXLogUtils.e("[WXModalUIModule] toast param parse is null ");
            return;
        }

        // Reduces the duration to a 0/1 flag: a duration of 4 gives 1, while 3 or the default 0
        // gives 0.
        int duration_toast = (duration > 3 ? 1 : 0);
        // Passed through unchanged and null when the key is absent.
        String style = options.getString("gravity");
        DialogUtils.showToast(mWXSDKInstance.getContext(), duration_toast,style,message);
    }

    /**
     * Builds and returns the dialog through DialogUtils. The listener turns a button press into a
     * callback reply whose shape depends on the flag DialogUtils passes: a bare "success" or
     * "cancel" string, or a map holding that word under "result" and the entered text under
     * "data".
     */
    private Dialog createDialog(final String title,
                                final String message,
                                final String okTitle,
                                final String cancelTitle,
                                final String defaultValue,
                                final String hint,
                                boolean withInput,
                                final JSCallback callback) {
        return DialogUtils.showInputDialog(mWXSDKInstance.getContext(),
                title,
                message,
                okTitle,
                cancelTitle,
                defaultValue,
                hint,
                withInput,
                new DialogUtils.DialogActionListener() {
                    @Override
                    public void onConfirm(boolean hasVaule, String value) {
                        // With no callback, the press still closes the dialog through DialogUtils,
                        // but nothing is reported.
                        if (null != callback) {
                            if (!hasVaule) {
                                //alert confirm
                                callback.invoke(SUCCESS);
                            } else {
                                //prompt confirm
                                Map<String, Object> data = new HashMap<>();
                                data.put(RESULT, SUCCESS);
                                data.put(DATA, value);
                                callback.invoke(data);
                            }
                        }
                    }

                    @Override
                    public void onCancel(boolean hasValue, String value) {
                        if (null != callback) {
                            if (!hasValue) {
                                //confirm cancel
                                callback.invoke(CANCEL);
                            } else {
                                //prompt cancel
                                Map<String, Object> data = new HashMap<>();
                                data.put(RESULT, CANCEL);
                                data.put(DATA, value);
                                callback.invoke(data);
                            }
                        }
                    }
                });
    }

    /********************* 插件方法 *********************/
    /** alert 插件方法 */
    @JSMethod(uiThread = true)
    public void alert(JSONObject options, final JSCallback callback) {
        // Dialogs need an Activity context, so other contexts only log and return, and the
        // callback is never invoked.
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            WXLogUtils.e("[WXModalUIModule] when call alert mWXSDKInstance.getContext() must " +
                    "instanceof Activity");
            return;
        }

        String title = "";
        String message = "";
        String okTitle = "";
        try {
            if (options != null) {
                title = options.getString(TITLE);
                message = options.getString(MESSAGE);
                okTitle = options.getString(OK_TITLE);
            }
        } catch (Exception e) {
            WXLogUtils.e("[WXModalUIModule] alert param parse error ", e);
        }
        // Turns a missing or null message into an empty string so the dialog gets non-null text.
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        if (TextUtils.isEmpty(okTitle)) {
            okTitle = mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_ok);
        }
        // Passes null for the cancel title, default value and hint, and false for input, so only
        // the OK label is set.
        tracking(createDialog(title,
                message,
                okTitle,
                null,
                null,
                null,
                false,
                callback));
    }

    /** confirm 插件方法 */
    @JSMethod(uiThread = true)
    public void confirm(JSONObject options, final JSCallback callback) {
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            WXLogUtils.e("[WXModalUIModule] when call confirm mWXSDKInstance.getContext() must " +
                    "instanceof Activity");
            return;
        }

        String title = "";
        String message = "";
        String okTitle = "";
        // This "cancel" default survives only when options is null; otherwise getString overwrites
        // it, and an absent key gives null, which the check below replaces with the resource
        // string.
        String cancelTitle = CANCEL;
        try {
            if (options != null) {
                title = options.getString(TITLE);
                message = options.getString(MESSAGE);
                okTitle = options.getString(OK_TITLE);
                cancelTitle = options.getString(CANCEL_TITLE);
            }
        } catch (Exception e) {
            WXLogUtils.e("[WXModalUIModule] confirm param parse error ", e);
        }
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        if (TextUtils.isEmpty(okTitle)) {
            okTitle = mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_ok);
        }
        if (TextUtils.isEmpty(cancelTitle)) {
            cancelTitle = mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_cancel);
        }
        tracking(createDialog(title,
                message,
                okTitle,
                cancelTitle,
                null,
                null,
                false,
                callback));
    }

    /** prompt 插件方法 */
    @JSMethod(uiThread = true)
    public void prompt(JSONObject options, final JSCallback callback) {
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            WXLogUtils.e("when call prompt mWXSDKInstance.getContext() must instanceof Activity");
            return;
        }

        // Same parsing as confirm, plus the default text and hint for the input field.
        String title = "";
        String message = "";
        String defaultValue = "";
        String okTitle = "";
        String cancelTitle = CANCEL;
        String hint = "";
        try {
            if (options != null) {
                title = options.getString(TITLE);
                message = options.getString(MESSAGE);
                okTitle = options.getString(OK_TITLE);
                cancelTitle = options.getString(CANCEL_TITLE);
                defaultValue = options.getString(DEFAULT);
                hint = options.getString(HINT);
            }
        } catch (Exception e) {
            WXLogUtils.e("[WXModalUIModule] confirm param parse error ", e);
        }
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        if (TextUtils.isEmpty(okTitle)) {
            okTitle = mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_ok);
        }
        if (TextUtils.isEmpty(cancelTitle)) {
            cancelTitle = mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_cancel);
        }
        // The only caller that passes true for input, which lets a confirm or cancel reply carry
        // the entered text.
        tracking(createDialog(title,
                message,
                okTitle,
                cancelTitle,
                defaultValue,
                hint,
                true,
                callback));
    }

    /** progress 插件方法 */
    @JSMethod(uiThread = true)
    public void progress(JSONObject newOptions, final JSCallback callback) {
        if (!(mWXSDKInstance.getContext() instanceof Activity)) {
            WXLogUtils.e("when call progress mWXSDKInstance.getContext() must instanceof " +
                    "Activity");
            return;
        }

        // Boolean rather than boolean, so an absent key yields null, which is then treated as not
        // cancelable.
        Boolean cancelable = newOptions.getBoolean("cancelable");
        if(null == cancelable){
            cancelable = false;
        }
        // The message may be null here, because there is no fallback for it as in the other
        // dialogs.
        tracking(DialogUtils.showProgressDialog(mWXSDKInstance.getContext(),
                newOptions.getString(MESSAGE),
                cancelable,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (null != callback) {
                            callback.invoke(CANCEL);
                        }
                    }
                }));
    }

    @JSMethod(uiThread = true)
    public void dismiss() {
        // Closes whatever dialog is tracked by reusing the lifecycle cleanup.
        destroy();
    }

    private void tracking(Dialog dialog) {
        // Dismisses any dialog still showing before the field is overwritten, so at most one
        // tracked dialog is visible.
        destroy();
        activeDialog = dialog;
        activeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The identity check means a dismissal of an earlier dialog that arrives after the
                // field has been reassigned cannot clear the newer dialog's reference.
                if (activeDialog == dialog) {
                    activeDialog = null;
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Dismisses only a showing dialog; the field itself is cleared by the dismiss listener
        // installed in tracking().
        if (activeDialog != null && activeDialog.isShowing()) {
            WXLogUtils.w("Dismiss the active dialog");
            activeDialog.dismiss();
        }
    }

}
