/*
 * Runs fingerprint authentication through the platform FingerprintManager, shows progress in an
 * icon view and a hint view, and reports the outcome to an AuthListener. startListening begins a
 * scan only when the hardware is present and a fingerprint is enrolled, and stopListening cancels
 * the scan and marks the cancel as deliberate. A failed match shows an error that a delayed task
 * resets to the default hint. Success shows a success state and notifies the listener after a
 * short pause. System errors notify the listener unless this helper cancelled the scan.
 */
package com.alronor.csewallet.common;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.support.annotation.RequiresApi;
import android.widget.TextView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * How long a failure message stays visible before resetHintTask restores the default hint.
     */
    private static final long ERROR_DELAY_MS = 1600;
    /**
     * Pause that keeps the success state on screen before onFingerprintSuccess is called.
     */
    private static final long SUCCESS_DELAY_MS = 800;

    private final FingerprintManager fingerprintManager;

    private final IconTextView iconView;
    private final TextView hintView;
    private CancellationSignal cancellationSignal;
    private final AuthListener listener;
    /**
     * Set by stopListening so that the error callback the platform sends for a cancelled scan is
     * not passed on as a failure.
     */
    private boolean cancelled;

    public interface AuthListener {
        void onFingerprintSuccess();

        void onFingerprintError();
    }

    public FingerprintHelper(FingerprintManager fingerprintManager, IconTextView iconView, TextView hintView, AuthListener listener) {
        this.fingerprintManager = fingerprintManager;
        this.iconView = iconView;
        this.hintView = hintView;
        this.listener = listener;
    }

    public boolean isFingerprintAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Without hardware or an enrolled fingerprint nothing starts, and neither listener method
        // is called.
        if (!isFingerprintAvailable()) {
            return;
        }

        // Each scan gets a fresh signal, and cancelled is reset so that errors from this scan are
        // reported again.
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        fingerprintManager.authenticate(null, cancellationSignal, 0 /* flags */, this, null);
        iconView.setTextColor(iconView.getResources().getColor(R.color.textDefualt3, null));
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        if (!cancelled) {
            // Posting through the icon view's handler delivers the callback as a later message on
            // the UI thread.
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listener.onFingerprintError();
                }
            }, 0);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    }

    @Override
    public void onAuthenticationFailed() {
        showError(iconView.getResources().getString(R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Drops any pending reset from an earlier failure so it cannot overwrite the success
        // state.
        hintView.removeCallbacks(resetHintTask);
        iconView.setText(R.string.icon_zhiwen);
        iconView.setTextColor(iconView.getResources().getColor(R.color.colorAccent, null));
        hintView.setTextColor(hintView.getResources().getColor(R.color.colorAccent, null));
        hintView.setText(hintView.getResources().getString(R.string.fingerprint_success));


        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onFingerprintSuccess();
            }
        }, SUCCESS_DELAY_MS);
    }

    private void showError(CharSequence error) {
        iconView.setText(R.string.icon_czsb);
        iconView.setTextColor(iconView.getResources().getColor(R.color.red, null));
        hintView.setText(error);
        hintView.setTextColor(hintView.getResources().getColor(R.color.textDefualt3, null));
        hintView.removeCallbacks(resetHintTask);
        hintView.postDelayed(resetHintTask, ERROR_DELAY_MS);
    }

    /**
     * Field initializers run during construction, so this task exists before any callback can
     * reach showError, even though it is declared last.
     */
    private Runnable resetHintTask = new Runnable() {
        @Override
        public void run() {
            hintView.setTextColor(hintView.getResources().getColor(R.color.textDefualt3, null));
            hintView.setText(hintView.getResources().getString(R.string.fingerprint_hint));
            iconView.setText(R.string.icon_zhiwen);
            iconView.setTextColor(iconView.getResources().getColor(R.color.textDefualt3, null));
        }
    };

}
