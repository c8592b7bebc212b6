/*
 * Wraps one TiShiDialog for an activity. show2 sets the texts and shows the dialog in a fading
 * fragment transaction, and dismiss closes it. Any exception from either step is reported as a
 * short toast instead of being thrown.
 */
package com.alronor.csewallet.common.Dialog;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.widget.Toast;

import com.alronor.csewallet.common.Dialog.Detail.TiShiDialog;

public class TiShiDialogController {
    private Activity activity;
    private TiShiDialog dialog = null;

    public TiShiDialogController(Activity activity) {
        this.activity = activity;
        // Every show2 call reuses this one instance, so each call replaces the previous texts
        // before showing.
        dialog = new TiShiDialog();
    }

    public void show2(String title,String detail,String confirmText,String cancelText) {
        try {
           FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            dialog.setContent(title,detail,confirmText,cancelText);
            dialog.show(transaction, "tag");
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Toast.makeText(activity, "关闭弹窗错误", Toast.LENGTH_SHORT).show();
        }
    }
}
