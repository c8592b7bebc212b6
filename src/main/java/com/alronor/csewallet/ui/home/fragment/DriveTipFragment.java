/*
 * Shows a fixed text message in a plain dialog. Its OK button has no listener, so tapping it only
 * dismisses the dialog. Being a DialogFragment, it is restored after rotation.
 */
package com.alronor.csewallet.ui.home.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * How to ride with the code: the help behind the scan tip of the ride-code screen.
 */
public class DriveTipFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("上车时将二维码对准扫码器，听到提示音即完成支付。")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
