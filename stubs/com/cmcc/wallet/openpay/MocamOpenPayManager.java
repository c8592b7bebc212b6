// Stand-in for the China Mobile (CMCC) open pay SDK (com.cmcc.wallet.openpay, not served;
// billing). No CMCC wallet can be had, so a payment answers "cancelled" (-1) to the listener on the
// main thread, unless a test's own call to setPaid(true) makes the next ones paid (0).
package com.cmcc.wallet.openpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MocamOpenPayManager {

    private static final MocamOpenPayManager instance = new MocamOpenPayManager();

    private volatile boolean paid;
    private MocamOpenPayListener listener;

    public static MocamOpenPayManager getInstance() {
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setMocamOpenPayListener(MocamOpenPayListener listener) {
        this.listener = listener;
    }

    public void pay(Activity activity, String payParam, String tradeNo) {
        final MocamOpenPayListener target = listener;
        final boolean done = paid;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onMocamPayResponse(done ? 0 : -1, "200", "{}");
            }
        });
    }
}
