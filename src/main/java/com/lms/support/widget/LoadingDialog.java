/*
 * Keeps at most one loading indicator in a static instance: showLoading creates and shows a new
 * LoadingDialog only when none is showing, starting the image animation once the dialog appears,
 * and dismissLoading closes it and clears the reference. Both do nothing visible when the given
 * Activity, or the dialog's own Activity, is finishing. The dialog dims the screen behind it and
 * wraps its content.
 */
package com.lms.support.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.csewallet.R;

public class LoadingDialog extends Dialog {
    private String message;
    private boolean cancelable;
    private TextView messageView;
    /**
     * Static so the OnShowListener in showLoadingInternal can reach it; each new dialog overwrites
     * it with its own image view.
     */
    private static ImageView loadingImage;
    private static LoadingDialog instance;
    private static Handler handler;

    public LoadingDialog(Context context, boolean cancelable, String message) {
        super(context);
        this.cancelable = cancelable;
        this.message = message;

        // The theme is set on the context before setContentView so the layout is inflated with it.
        getContext().setTheme(android.R.style.Theme_InputMethod);
        setContentView(R.layout.layout_dialog_loading);
        if (!TextUtils.isEmpty(this.message)) {
            messageView = (TextView) findViewById(R.id.show_message);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(this.message);
        }
        loadingImage = (ImageView) findViewById(R.id.customLoadingImg);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Plain assignment, not a bitwise or, so FLAG_DIM_BEHIND becomes the only window flag; a
        // dimAmount of 0.5 darkens the content behind by half.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        dialogWindow.setAttributes(lp);
        dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With cancelable true, Back shows the message as a toast and is consumed so the dialog
        // stays; both showLoading overloads pass false, so Back falls through to the default
        // Dialog handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && cancelable) {
            ToastUtils.showToast(getContext(), message);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void showLoading(Context context) {
        showLoadingInternal(context, null, false);

    }

    public static void showLoading(Context context, String message) {
        showLoadingInternal(context, message, false);
    }

    private static void showLoadingInternal(Context context, String message, boolean cancelable) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A call while a dialog is showing is ignored, so a second showLoading with a different
        // message leaves the visible text unchanged.
        if (null == instance || !instance.isShowing()) {
            instance = new LoadingDialog(context, cancelable, message);
            instance.setOnShowListener(new OnShowListener() {

                // The drawable of customLoadingImg must be an AnimationDrawable for this cast, and
                // it is started only once the dialog is shown.
                @Override
                public void onShow(DialogInterface dialog) {
                    ((AnimationDrawable) loadingImage.getDrawable()).start();
                }
            });
            instance.show();
        }
    }

    /**
     * 关闭加载框；传入的activity或加载框所在的activity正在结束时只清除引用
     */
    public static void dismissLoading(Context context) {
        try {
            // When the caller is finishing, the reference is dropped without calling dismiss.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                instance = null;
                return;
            }
            if (null != instance && instance.isShowing()) {
                Context c = instance.getContext();
                if (c != null && c instanceof Activity && ((Activity) c).isFinishing()) {
                    instance = null;
                    return;
                }
                instance.dismiss();
                instance = null;
            }
        } catch (Exception e) {
            // Any exception from the dismiss path is printed and the reference still cleared, so
            // the next showLoading builds a fresh dialog.
            e.printStackTrace();
            instance = null;
        }
    }
}
