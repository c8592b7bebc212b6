// Stand-in for the China Mobile (CMCC) open pay SDK (com.cmcc.wallet.openpay, not served;
// billing). No CMCC wallet can be had, so a payment answers "cancelled" (-1) to the listener on the
// main thread, unless a test's own call to setPaid(true) makes the next ones paid (0). The wallet's
// record of the trades it paid is what a backend asks about an order: hasPaid.
package com.cmcc.wallet.openpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MocamOpenPayManager {

    private static final MocamOpenPayManager instance = new MocamOpenPayManager();

    private volatile boolean paid;
    private final Set<String> paidTrades = ConcurrentHashMap.newKeySet();
    private MocamOpenPayListener listener;

    public static MocamOpenPayManager getInstance() {
        return instance;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean hasPaid(String tradeNo) {
        return paidTrades.contains(tradeNo);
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
        if (done) {
            paidTrades.add(tradeNo);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onMocamPayResponse(done ? 0 : -1, "200", "{}");
            }
        });
    }
}
