/*
 * Places a phone call for a Weex script, first asking for the call permission when it is missing.
 * invoke stores the number and callback in fields so that realCall can run either right away or
 * later from onPermissionsGranted. That later path starts when EasyPermissions routes the request
 * result back through onRequestPermissionsResult. Every outcome reaches the script as a map whose
 * "result" is "success" or "error", sometimes with a "message".
 */
package com.belvabex.mpweex.module.communication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.belvabex.mpweex.easypermissions.EasyPermissions;
import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WXCallModule extends WXSDKEngine.DestroyableModule implements EasyPermissions.PermissionCallbacks {

    /**
     * Kept across the permission round trip; each invoke overwrites both this and mNumber.
     */
    private JSCallback mCallback;
    private String mNumber;
    private String[] mPerms = {Manifest.permission.CALL_PHONE};

    /**
     * Matched in onPermissionsGranted so that only this module's request leads to a call.
     */
    private static final int REQUEST_CALL = 259;

    @JSMethod(uiThread = true)
    public void invoke(String number, JSCallback callback) {
        mNumber = number;
        mCallback = callback;

        if (EasyPermissions.hasPermissions(mWXSDKInstance.getContext(), mPerms)) {
            realCall();
        } else {
            // The context is cast to AppCompatActivity, so the module must run inside such an
            // activity for the permission prompt to appear.
            EasyPermissions.requestPermissions((AppCompatActivity)mWXSDKInstance.getContext(),
                    mWXSDKInstance.getContext().getResources().getString(R.string.mpweex_call_perms),
                    REQUEST_CALL, mPerms);
        }
    }

    @Override
    public void destroy() {
        if (null != mCallback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", "error");
            params.put("message", "unknown");
            mCallback.invoke(params);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to EasyPermissions with this module as the PermissionCallbacks
        // receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Re-checks that every permission in mPerms is held before dialing, rather than trusting
        // the granted list alone.
        if (EasyPermissions.hasPermissions(mWXSDKInstance.getContext(), mPerms)) {
            if (requestCode == REQUEST_CALL) {
                realCall();
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Reports only result "error", with no message, to the stored callback.
        if (null != mCallback) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("result", "error");
            mCallback.invoke(params);
        }
    }

    @SuppressLint("MissingPermission")
    public void realCall() {
        // Null, empty or pattern-failing numbers skip the call and report "illegal number".
        if (!TextUtils.isEmpty(mNumber) && isPhone(mNumber)) {
            try {
                Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mNumber));
                // NEW_TASK lets the call start from a context that may not be an activity.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mWXSDKInstance.getContext().startActivity(it);
                if (null != mCallback) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("result", "success");
                    mCallback.invoke(params);
                }
            } catch (Exception e) {
                if (null != mCallback) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("result", "error");
                    params.put("message", e.getMessage());
                    mCallback.invoke(params);
                }
            }
        } else {
            if (null != mCallback) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("result", "error");
                params.put("message", "illegal number");
                mCallback.invoke(params);
            }
        }
    }

    public static boolean isPhone(String string) {
        // Accepts an optional leading "+" and then one or more digits, "-", "#", "*", ".", "(" or
        // ")". For example, "(010)-1234#5" matches, while "+86 138" fails on the space and a lone
        // "+" fails for lack of digits.
        Pattern pattern = Pattern.compile("^\\+?[\\d\\-\\#\\*\\.\\(\\)]+$");
        Matcher matcher = pattern.matcher(string);
        return matcher.matches();
    }
}
