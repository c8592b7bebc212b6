/*
 * Holds a time-window check for when recharging is limited and a simple tip dialog to show during
 * that window. isLimitTime works independently of any instance, while show stores the context in a
 * static field and then builds and displays the dialog in one step.
 */
package com.alronor.csewallet.ui.recharge;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alronor.csewallet.R;

import java.util.Calendar;

public class ChargeLimitDialog {
    /**
     * Static, so it is shared by every instance and keeps the last context passed to show until it
     * is replaced.
     */
    private static Context context;
    private AlertDialog.Builder builder;
    private View view;
    private TextView confirmText;
    private AlertDialog dialog;

    /**
     * 判定当前是否在 23:30 到 00:30 之间
     */
    public static boolean isLimitTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Log.d("czh",hour+":" +minute);
        // Both ends are inclusive: 23:30 and 00:30 return true, while 23:29 and 00:31 return
        // false. Seconds are ignored, so 00:30:59 still counts.
        return ((hour == 23 && minute >= 30) || (hour == 0 && minute <= 30));
    }

    private void buildDialog() {
        builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.time_limit_tips_dialog,null);
        builder.setView(view);
        confirmText = (TextView) view.findViewById(R.id.confirm_text);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field dialog is assigned by builder.show() below; a click can only reach
                // here after the dialog is visible, so it is already set.
                dialog.dismiss();
            }
        });
        dialog = builder.show();
    }
    public void show(Context context) {
        ChargeLimitDialog.context = context;
        buildDialog();
    }
}
