/*
 * Acts as the launch screen. It asks for storage read and write permissions: on grant it posts a
 * delayed message, and on denial it closes. After one second the message handler routes to
 * GuideActivity on the first launch and to MainActivity afterwards, then finishes. The permission
 * result reaches the helper only because onRequestPermissionsResult forwards it. onDestroy removes
 * any pending message so navigation cannot fire after the screen is gone.
 */
package com.alronor.csewallet.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.lms.support.util.SharedPrefsHelper;
import com.alronor.csewallet.util.PermissionHelper;
import com.tencent.android.tpush.XGPushManager;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.ui.main.MainActivity;

public class SplashActivity extends Activity {

    private static final int MSG_NEXT = 1;
    /**
     * Pause in milliseconds between a granted permission and leaving the splash: 1000 ms, so one
     * second.
     */
    private static final int DELAY_MILLIS = 1000;
    PermissionHelper permissionHelper;

    /**
     * Created on the main thread with the no-argument constructor, so its messages are handled on
     * that thread's looper, where starting activities is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_NEXT:
                    goToNextPage();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prints the wall-clock time at which the splash was created.
        System.out.println("splash:" + System.currentTimeMillis());

        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // The only place MSG_NEXT is posted, so the app moves on only after permissions
                // are granted.
                handler.sendEmptyMessageDelayed(MSG_NEXT, DELAY_MILLIS);
            }

            @Override
            public void onDenied() {
                finish();
            }
        });
        // The helper gets the outcome through the forwarding in onRequestPermissionsResult below,
        // and that outcome is what triggers the callbacks above.
        permissionHelper.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});

        // If XGPushManager.onActivityStarted returns non-null while this activity is not the root
        // of its task, the splash closes itself. Any MSG_NEXT already queued is then dropped in
        // onDestroy.
        if (XGPushManager.onActivityStarted(this) != null) {
            if (!this.isTaskRoot()) {
                finish();
            }
        }
    }

    /**
     * 进入下一个页面
     */
    private void goToNextPage() {

        Intent intent;
        UserSession userSession = UserSession.getInstance();
        // The first-launch flag is cleared and written through SharedPrefsHelper before the guide
        // starts, so every later launch goes straight to MainActivity.
        if (userSession.isFirstLaunch()) {
            intent = new Intent(this, GuideActivity.class);
            userSession.setFirstLaunch(false);
            SharedPrefsHelper.writePrefs(this,userSession);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward, PermissionHelper never learns the result and neither callback
        // runs.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a MSG_NEXT still waiting in its one-second delay, so goToNextPage is not called
        // on a destroyed activity.
        handler.removeMessages(MSG_NEXT);
    }
}
