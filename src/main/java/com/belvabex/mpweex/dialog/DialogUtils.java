/*
 * Builds and shows three kinds of UI feedback from static methods: a styled confirm or input
 * dialog, a progress dialog and a position-aware toast. Each dialog method inflates its layout
 * into a themed Dialog. It fills in or hides views depending on which strings are empty, wires the
 * callbacks, shows the dialog and returns it so the caller can dismiss it later. The toast method
 * keeps one Toast in a static field and reuses it across calls. Every public method except dipToPx
 * is static synchronized, so calls from different threads are serialized on the class lock.
 */
package com.belvabex.mpweex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.weex.R;

/**
 * 弹窗相关工具类
 */
public class DialogUtils {

    /**
     * 缓存的toast，用于自定义显示内容
     */
    private static Toast toast = null;

    /**
     * 弹窗动作监听器
     */
    public interface DialogActionListener {
        /**
         * useInput echoes the showInput flag the dialog was built with, and value is the edit
         * field's current text at the moment of the callback.
         */
        void onConfirm(boolean useInput, String value);

        /**
         * Called for the negative button and also when the dialog itself is cancelled, for example
         * by the back key.
         */
        void onCancel(boolean useInput, String value);
    }

    /**
     * 显示输入弹窗
     *
     * @param context
     * @param title
     * @param msg
     * @param positiveText
     * @param negativeText
     * @param defaultValue
     * @param hint
     * @param showInput    是否显示输入框
     * @param listener     弹窗动作监听器
     * @return
     */
    public static synchronized Dialog showInputDialog(Context context, String title, String msg, String positiveText,
                                                      String negativeText, String defaultValue, String hint, boolean showInput,
                                                      DialogActionListener listener) {
        //实例化dialog
        Dialog dialog = new Dialog(context, R.style.mpweexDialogTheme);
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.mpweex_dialog, null);
        dialog.setContentView(dialogContentView);
        // Title, message and both buttons below are shown only for a non-empty string and set to
        // GONE otherwise, so null and an empty string behave alike and the hidden views take no
        // layout space.
        TextView titleView = (TextView) dialogContentView.findViewById(R.id.mpweexDialogTitle);
        TextView contentView = (TextView) dialogContentView.findViewById(R.id.mpweexDialogMessage);
        Button negativeButton = (Button) dialogContentView.findViewById(R.id.mpweexDialogCancelBtn);
        Button positiveButton = (Button) dialogContentView.findViewById(R.id.mpweexDialogOKBtn);
        EditText editText = (EditText) dialogContentView.findViewById(R.id.mpweexDialogEdit);
        //设置键盘按键监听器
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done key confirms and closes the dialog; other IME actions fall
                // through. Returning false leaves the action unconsumed, so default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (listener != null) {
                        //确定键回调
                        listener.onConfirm(showInput, editText.getText().toString());
                    }
                    dialog.dismiss();
                }
                return false;
            }
        });

        //设置标题
        if (!android.text.TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        //设置文本内容
        if (!android.text.TextUtils.isEmpty(msg)) {
            contentView.setText(msg);
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        //设置positiveButton的文字内容和事件
        if (!android.text.TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm reports the edit text even when the field is hidden, and the dialog
                    // is dismissed after the listener returns, whether or not a listener was
                    // given.
                    if (listener != null) {
                        listener.onConfirm(showInput, editText.getText().toString());
                    }
                    dialog.dismiss();
                }
            });
        } else {
            // Without positive text there is no confirm button, so a confirm can then only come
            // from the Done key in the input field.
            positiveButton.setVisibility(View.GONE);
        }

        // 设置negativeButton的文字内容和事件
        if (!android.text.TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(showInput, editText.getText().toString());
                    }
                    dialog.dismiss();
                }
            });
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        //设置输入框
        if (showInput) {
            //设置默认值
            if (!android.text.TextUtils.isEmpty(defaultValue)) {
                // defaultValue and hint are applied only when showInput is true; empty values
                // leave the layout's own text and hint in place.
                editText.setText(defaultValue);
            }
            //设置提示信息
            if (!android.text.TextUtils.isEmpty(hint)) {
                editText.setHint(hint);
            }
            //显示输入框
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }

        //设置dialog中断监听器
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //中断回调
                if (listener != null) {
                    // The buttons call dismiss(), which does not fire this listener, so a button
                    // press does not also report a cancel; this path covers cancels such as the
                    // back key.
                    listener.onCancel(showInput, editText.getText().toString());
                }
                dialog.dismiss();
            }
        });

        //设置点击外部不允许取消dialog  true代表可取消，false代表不可取消
        dialog.setCanceledOnTouchOutside(false);

        //显示dialog
        dialog.show();

        //设置dialog宽度为屏幕宽度的85%
        Window window = dialog.getWindow();
        // The width is changed on the window attributes after show(), and the height keeps
        // whatever those attributes already hold.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //获取屏幕宽度
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide display gives (int)(1080 * 0.85F) = 918 pixels.
        int width = (int) (display.widthPixels * 0.85F);
        layoutParams.width = width;
        window.setAttributes(layoutParams);

        // The returned dialog is already showing; callers can keep it to dismiss it or check its
        // state.
        return dialog;
    }

    /**
     * 显示加载中弹窗
     *
     * @param context
     * @param msg
     * @return
     */
    public static synchronized Dialog showProgressDialog(Context context, String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        //实例化进度条
        Dialog progressDialog = new Dialog(context, R.style.mpweexProgressDialogTheme);
        //设置进度条样式
        View dialogContentView = LayoutInflater.from(context).inflate(R.layout.mpweex_progress_dialog, null);
        // An empty or null msg leaves the message view with the layout's own text.
        TextView messageView = (TextView) dialogContentView.findViewById(R.id.mpweexDialogMessage);
        if (!TextUtils.isEmpty(msg)) {
            messageView.setText(msg);
        }
        // Touches outside never cancel. Whether the back key cancels follows the cancelable
        // argument, and the listener below fires only on such a cancel.
        progressDialog.setCanceledOnTouchOutside(false);
        //设置dialog是否可以取消 true代表可以取消，false代表不可以取消
        progressDialog.setCancelable(cancelable);
        progressDialog.setContentView(dialogContentView);
        //设置dialog中断监听器
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                //中断回调
                if (cancelListener != null) {
                    // The DialogInterface passed on is the progress dialog itself.
                    cancelListener.onCancel(dialog);
                }
            }
        });
        // 显示进度条
        progressDialog.show();
        return progressDialog;
    }

    /**
     * 显示toast
     *
     * @param context  上下文
     * @param duration 显示时长
     * @param position 显示位置
     * @param message  显示内容
     */
    public static synchronized void showToast(Context context, int duration, String position, String message) {
        //保证使用单例
        if (toast == null) {
            // The first call's context and message create the cached Toast. Later calls keep that
            // object and change only its duration and text, so their context argument is used only
            // for the offset measurements below.
            toast = Toast.makeText(context, message, duration);
        } else {
            //设置显示时长
            toast.setDuration(duration);
            //设置显示内容
            toast.setText(message);
        }

        // position is compared case-sensitively: "center" and "top" get their own gravity, and
        // anything else, including null, places the toast at the bottom.
        if ("center".equals(position)) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else if ("top".equals(position)) {
            TypedArray actionBarSizeTypedArray = context.obtainStyledAttributes(new int[]{
                    android.R.attr.actionBarSize});
            // Reads the theme's action bar height in pixels, or 0 if the theme lacks it. For
            // example, 56dp at density 3 gives 168 px, and adding 32dp = 96 px yields a top offset
            // of 264 px.
            float h = actionBarSizeTypedArray.getDimension(0, 0);
            toast.setGravity(Gravity.TOP, 0, (int) h + DialogUtils.dipToPx(context, 32));
        } else {
            // The bottom placement sits 32dp above the bottom edge.
            toast.setGravity(Gravity.BOTTOM, 0, DialogUtils.dipToPx(context, 32));
        }

        //显示toast
        toast.show();
    }

    /**
     * dip转为PX
     *
     * @param context
     * @param dip
     * @return
     */
    public static int dipToPx(Context context, int dip) {
        // The cast truncates the float result toward zero. For example, 32dip at density 2.625 is
        // 84.0, giving 84, and 3dip at density 1.5 is 4.5, giving 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }


}
