/*
 * Shows a one-button message dialog through a single process-wide instance, created lazily by a
 * compare-and-set loop. show records the context, then either inflates the layout and builds a new
 * AlertDialog or, when called again with the same context, only swaps the message and reshows the
 * existing dialog. The confirm button dismisses the dialog.
 */
package com.alronor.csewallet.ui.main;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alronor.csewallet.R;

import java.util.concurrent.atomic.AtomicReference;

public class NotifyDialog {
    private TextView messageText;
    private Button confirmButton;
    private AlertDialog dialog;
    private View view;
    private static Context context;
    private AlertDialog.Builder builder;

    private static final AtomicReference<NotifyDialog> INSTANCE = new AtomicReference<NotifyDialog>();

    public static NotifyDialog getInstance() {
        // When two threads race, compareAndSet stores only one instance; the loser loops, reads
        // the stored one and returns it.
        for (; ; ) {
            NotifyDialog instance = INSTANCE.get();

            if (instance != null)
                return instance;

            instance = new NotifyDialog();

            if (INSTANCE.compareAndSet(null, instance))
                return instance;
        }
    }

    private void initDialog(String message) {
        // Built from the static context, so show must assign it before calling this.
        builder = new AlertDialog.Builder(context);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_nofity_pay,null);
        builder.setView(view);

        messageText = (TextView)view.findViewById(R.id.dialog_bus_stop_txt);
        confirmButton = (Button)view.findViewById(R.id.dialog_confirm_btn);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the dialog field when tapped, so it dismisses the dialog most recently
                // created by show.
                dialog.dismiss();

            }
        });

        messageText.setText(message);
    }

    public void show(Context context, String message) {
        // The context field is static, and it is used whenever the dialog is built.
        boolean sameContext = NotifyDialog.context == context;
        this.context = context;

        // Later calls with the same context reuse the existing dialog and only swap its text; a
        // different context rebuilds it.
        if (builder == null || dialog == null || !sameContext) {
            initDialog(message);
            dialog = builder.show();
        } else {
            messageText.setText(message);
            dialog.show();
        }

    }


}
