/*
 * Shows an alert built from string resources. The fragment cannot be closed by back or an outside
 * touch, so the positive button is the only way out.
 */
package com.alronor.csewallet.common.Dialog.Withdrawal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.alronor.csewallet.R;

/**
 * Tells that the withdrawal was applied for and is under audit; its one button closes it and
 * calls the listener.
 */
public class WithdrawalApplyDialog extends DialogFragment {

    public interface OnWithdrawalConfirmListener {
        void onConfirmed();
    }

    private OnWithdrawalConfirmListener listener;

    public void setListener(OnWithdrawalConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set on the fragment, which applies it to the dialog it shows.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.withdrawal_title)
                .setMessage(R.string.withdrawal_apply_1)
                .setPositiveButton(R.string.finish, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes itself when this button is pressed; the listener,
                        // when set, is called as well.
                        if (listener != null) {
                            listener.onConfirmed();
                        }
                    }
                })
                .create();
    }
}
