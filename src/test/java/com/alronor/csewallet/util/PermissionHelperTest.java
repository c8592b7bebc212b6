/*
 * Tests PermissionHelper's callbacks on a bare AppCompatActivity. The helper asks for permissions
 * with its own REQUEST_CODE and answers onRequestPermissionsResult only for that code: granted
 * calls onGranted, denied calls onDenied and also shows a dialog. A permission already held calls
 * onGranted at once, with no result to wait for. The calls list records each callback by name, in
 * order.
 */
package com.alronor.csewallet.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v7.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final List<String> calls = new ArrayList<>();
    private AppCompatActivity activity;
    private PermissionHelper helper;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        helper = new PermissionHelper(activity);
        helper.setCallback(new PermissionHelper.PermissionCallback() {
            public void onGranted() {
                calls.add("granted");
            }

            public void onDenied() {
                calls.add("denied");
            }
        });
    }

    @Test
    public void callsBackFromThePermissionResult() {
        helper.requestPermissions(CAMERA);
        assertEquals(PermissionHelper.REQUEST_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A result under any other request code is ignored, which is why calls ends with only two
        // entries.
        helper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE + 1, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        helper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});
        helper.onRequestPermissionsResult(PermissionHelper.REQUEST_CODE, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("[granted, denied]", calls.toString());
        // A denial also leaves a dialog open.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantsAtOnceWhenAlreadyHeld() {
        // The permission is granted on the application before the request, so the helper has no
        // reason to ask.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        helper.requestPermissions(CAMERA);
        assertEquals("[granted]", calls.toString());
    }
}
