/*
 * Checks and requests Android runtime permissions for script callers and reports each outcome as a
 * four-key map. checkPermission only reads the current grant. requestPermission may first show a
 * rationale dialog and then hands off to requestPermissionInner, which stores the callback under a
 * fresh request code and asks the Activity. The system result comes back through
 * onRequestPermissionsResult, which finds the callback by that code, replies once and removes it.
 * destroy() fails every callback still waiting.
 */
package com.belvabex.mpweex.module.permissions;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class WXPermissionsModule extends WXSDKEngine.DestroyableModule {

    /********************* 权限返回状态约定 *********************/
    interface PermissionState {
        /**
         * Values of the "state" key: SUCCESS means the check or request finished, and "granted"
         * holds the answer; CANCEL and FAILED always come with granted false.
         */
        String SUCCESS = "success";
        String FAILED = "failed";
        String CANCEL = "cancel";
    }

    private class PermissionInfo extends HashMap<String, Object> {
        PermissionInfo(String permission, boolean tag, String state, String msg) {
            // Capacity 4 matches the four keys put below; a null msg is stored as a null value
            // under "message".
            super(4);
            put("permission", permission);
            put("granted", tag);
            put("state", state);
            put("message", msg);
        }
    }

    /********************* onRequestPermissionsResult 处理 *********************/

    private SparseArray<JSCallback> callbacks;
    /**
     * request call code，used onRequestPermissionsResult
     */
    private static AtomicInteger codeGenerator = new AtomicInteger(100);

    /**
     * Pending callbacks are kept per module instance, keyed by codes from a static counter that
     * starts at 100, so codes stay distinct across all instances in the process.
     */
    public WXPermissionsModule() {
        callbacks = new SparseArray<>();
    }

    /********************* 插件方法 *********************/
    /** check 插件方法 */
    @JSMethod
    public void checkPermission(final String permission, final JSCallback callback) {
        boolean granted = true;
        // Below API 23 the grant is checked for this process's pid and uid; from API 23 on
        // checkSelfPermission is used. Either way the state is SUCCESS, and only "granted" varies.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            granted = (mWXSDKInstance.getContext().checkPermission(permission, Process.myPid(), Process
                    .myUid()) == PackageManager.PERMISSION_GRANTED);
        } else {
            if (mWXSDKInstance.getContext().checkSelfPermission(permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.invoke(
                new PermissionInfo(permission, granted, PermissionState.SUCCESS, null));
    }

    /** request 插件方法 */
    @JSMethod
    public void requestPermission(final String permission, Map<String, String> prompt, final JSCallback callback) {
        // Without a callback there is nowhere to report, so nothing is checked or requested.
        if (callback == null) {
            return;
        }
        final Context cx = mWXSDKInstance.getContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //Android6.0以下版本，使用旧api方式进行判断
            boolean result = (cx.checkPermission(permission, Process.myPid(), Process.myUid()) ==
                    PackageManager.PERMISSION_GRANTED);
            // On these versions the result is final; no request is made and no callback is stored.
            callback.invoke(new PermissionInfo(permission, result, PermissionState.SUCCESS, null));
        } else {
            //Android6.0以上，使用新接口进行判断
            if (cx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                //拥有权限，返回成功
                callback.invoke(new PermissionInfo(permission, true, PermissionState.SUCCESS, null));
            } else {
                //无权限，可以尝试打开dialog提示用户并赋予权限
                if (cx instanceof Activity) {
                    //判断是否需要提示，使用shouldShowRequestPermissionRationale方法，
                    // 如果返回true，需要展示重申权限的dialog
                    if (shouldShowRequestPermissionRationale((Activity) cx, permission)
                            && prompt != null && prompt.size() > 0) {
                        //可以展示dialog
                        String title = prompt.get("title");
                        String message = prompt.get("message");
                        String okTitle = prompt.get("okTitle");
                        // Empty button labels fall back to resource strings; title and message get
                        // no fallback.
                        if (TextUtils.isEmpty(okTitle)) {
                            okTitle = cx.getString(R.string.mpweex_ok);
                        }
                        String cancelTitle = prompt.get("cancelTitle");
                        if (TextUtils.isEmpty(cancelTitle)) {
                            cancelTitle = cx.getString(R.string.mpweex_cancel);
                        }
                        // The custom dialog is shown only when a message is present; with no
                        // message the code skips the dialog and goes straight to the system
                        // request below.
                        if (!TextUtils.isEmpty(message)) {
                            Dialog activeDialog = new Dialog(mWXSDKInstance.getContext(), R.style.mpweexDialogTheme);
                            View layout = LayoutInflater.from(mWXSDKInstance.getContext()).inflate(R.layout
                                    .mpweex_dialog, null);
                            activeDialog.setContentView(layout);

                            TextView showTitle = (TextView) layout.findViewById(R.id
                                    .mpweexDialogTitle);
                            TextView showMsgTxt = (TextView) layout.findViewById(R.id
                                    .mpweexDialogMessage);
                            Button cancelBtn = (Button) layout.findViewById(R.id
                                    .mpweexDialogCancelBtn);
                            Button okBtn = (Button) layout.findViewById(R.id.mpweexDialogOKBtn);
                            EditText promptString = (EditText) layout.findViewById(R.id
                                    .mpweexDialogEdit);

                            if (!TextUtils.isEmpty(title)) {
                                showTitle.setText(title);
                                showTitle.setVisibility(View.VISIBLE);
                            } else {
                                showTitle.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(message)) {
                                showMsgTxt.setText(message);
                                showMsgTxt.setVisibility(View.VISIBLE);
                            } else {
                                showMsgTxt.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(okTitle)) {
                                okBtn.setText(okTitle);
                                okBtn.setVisibility(View.VISIBLE);
                                okBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View view) {
                                        //执行权限申请
                                        requestPermissionInner(cx, permission, callback);
                                        // The request is started before the dialog closes; closing
                                        // with dismiss() does not fire the cancel listener set
                                        // below, so the callback gets one reply.
                                        activeDialog.dismiss();
                                    }
                                });
                            } else {
                                okBtn.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(cancelTitle)) {
                                cancelBtn.setText(cancelTitle);
                                cancelBtn.setVisibility(View.VISIBLE);
                                cancelBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(final View view) {
                                        //返回拒绝状态
                                        callback.invoke(new PermissionInfo(permission, false,
                                                PermissionState
                                                .CANCEL, "request canceled"));
                                        // This also uses dismiss(), not cancel(), so the cancel
                                        // listener does not report a second CANCEL.
                                        activeDialog.dismiss();
                                    }
                                });
                            } else {
                                cancelBtn.setVisibility(View.GONE);
                            }

                            //移除输入框
                            promptString.setVisibility(View.GONE);

                            // Covers the dialog being cancelled without a button press, for
                            // example with the back key, and reports the same CANCEL result as the
                            // cancel button.
                            activeDialog.setOnCancelListener(new DialogInterface.OnCancelListener
                                    () {
                                @Override
                                public void onCancel(final DialogInterface dialogInterface) {
                                    //返回拒绝状态
                                    callback.invoke(new PermissionInfo(permission, false,
                                            PermissionState
                                            .CANCEL, "request canceled"));
                                }
                            });
                            // A touch outside the dialog does not cancel it, so that path cannot
                            // end the request with a CANCEL reply.
                            activeDialog.setCanceledOnTouchOutside(false);
                            activeDialog.show();
                            Window window = activeDialog.getWindow();
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            int width = mWXSDKInstance.getContext().getResources().getDisplayMetrics()
                                    .widthPixels;
                            // Width is 85% of the screen width in pixels; on a 1080-pixel-wide
                            // screen it is 918.
                            attributes.width = (int) (width * 0.85f);
                            window.setAttributes(attributes);
                            // The system request waits for the dialog's OK.
                            return;
                        }
                    }
                    //开始执行权限申请
                    requestPermissionInner(cx, permission, callback);
                } else {
                    //框架内异常，无法拉起权限申请，返回失败
                    callback.invoke(
                            new PermissionInfo(permission, false, PermissionState.FAILED,
                                    cx.toString() +
                            " is " +
                            "not an Activity"));
                }
            }
        }
    }

    /********************* onRequestPermissionsResult 回调处理 *********************/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Lets the base class handle the result first, then matches it against this module's
        // stored callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        onRequestPermissionsResultInner(requestCode, permissions, grantResults);
    }

    /******************** 内部处理方法 *********************/

    /** 执行权限申请 */
    private void requestPermissionInner(Context cx, final String permission,
                                        final JSCallback callback) {
        try {
            // The callback is stored before requestPermissions is called, so it is already in
            // place when the result arrives.
            int requestCode = codeGenerator.getAndIncrement();
            callbacks.put(requestCode, callback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((Activity) cx).requestPermissions(new String[]{permission},
                        requestCode);
            } else {
                // Reports FAILED for versions below API 23.
                callback.invoke(new PermissionInfo(permission, false, PermissionState.FAILED,
                        "SDK version code less than 23"));
            }
        } catch (Exception e) {
            // Any exception here, such as a context that is not an Activity failing the cast,
            // becomes a FAILED reply carrying the exception text.
            callback.invoke(
                    new PermissionInfo(permission, false, PermissionState.FAILED, e.toString()));
        }
    }

    /** 工具方法，判断是否需要展示权限提示框 */
    private boolean shouldShowRequestPermissionRationale(final Activity cx, final String permission) {
        // The rationale query exists only from API 23, so older versions never show the custom
        // dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            return cx.shouldShowRequestPermissionRationale(permission);
        }
    }

    /** onRequestPermissionsResult 回调处理方法*/
    private void onRequestPermissionsResultInner(int requestCode, String[] permissions, int[] grantResults) {
        // A code with no stored callback, such as one already answered or cleared by destroy(), is
        // ignored.
        JSCallback callback = callbacks.get(requestCode);
        if (callback != null) {
            // Empty result arrays are reported as CANCEL with an empty permission name.
            if (permissions.length == 0 || grantResults.length == 0) {
                callback.invoke(new PermissionInfo("", false, PermissionState.CANCEL,
                        "request canceled"));
            } else {
                // Each request asks for one permission, so only the first entry is read.
                callback.invoke(new PermissionInfo(permissions[0],
                        grantResults[0] == PackageManager.PERMISSION_GRANTED,
                        PermissionState.SUCCESS, null));
            }
        }
        // Removing the entry whether or not a callback was found means each code is answered at
        // most once.
        callbacks.remove(requestCode);
    }

    @Override
    public void destroy() {
        // Each callback still waiting gets a FAILED reply, so no caller is left without an answer
        // when the module goes away.
        for (int i = 0; i < callbacks.size(); i++) {
            callbacks.valueAt(i).invoke(
                    new PermissionInfo("", false, PermissionState.FAILED, "Activity destroyed"));
        }
        // Clearing the map means any result that arrives later finds no callback.
        callbacks.clear();
    }

}
