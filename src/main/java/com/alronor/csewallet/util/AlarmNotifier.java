/*
 * Plays a short vibration and the default notification sound as one alert, through the single
 * instance returned by getInstance. Calls made within one second of the last accepted call are
 * dropped. The audio manager, vibrator and ringtone are looked up on first use and kept in fields,
 * so later alerts reuse them. In silent ringer mode there is neither vibration nor sound.
 */
package com.alronor.csewallet.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

import com.alronor.csewallet.App;

import com.lms.support.util.YiLogger;

public class AlarmNotifier {
    private static final AlarmNotifier instance = new AlarmNotifier();

    private Ringtone ringtone = null;
    private AudioManager audioManager;
    private Vibrator vibrator;
    /**
     * Wall-clock time of the last call that passed the one-second check. It starts at zero, so the
     * first call always goes through.
     */
    private long lastAlertTime;

    private AlarmNotifier() {

    }

    public static AlarmNotifier getInstance() {
        return instance;
    }

    public void alert() {
        if (System.currentTimeMillis() - lastAlertTime < 1000) {
            return;
        }
        try {
            // The time is stored before the silent-mode check, so a call made while silent still
            // blocks any further call for one second.
            lastAlertTime = System.currentTimeMillis();
            if (audioManager == null) {
                audioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                YiLogger.getInstance().error("in slient mode now");
                return;
            }
            if (vibrator == null) {
                vibrator = (Vibrator) App.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Vibrator pattern: start at once, vibrate 180 ms, pause 80 ms, then vibrate 120 ms.
            // The repeat index of -1 plays it only once.
            long[] pattern = {0, 180, 80, 120};
            vibrator.vibrate(pattern, -1);
            // If no ringtone can be resolved, the method returns after vibrating. Because the
            // field stays null, the lookup is tried again on the next alert.
            if (ringtone == null) {
                Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                ringtone = RingtoneManager.getRingtone(App.getContext(), uri);
                if (ringtone == null) {
                    YiLogger.getInstance().debugMessage("cant find ringtone at:" + uri.getPath());
                    return;
                }
            }
            // A ringtone still sounding from an earlier alert is left to finish and is not
            // restarted.
            if (!ringtone.isPlaying()) {
                String vendor = Build.MANUFACTURER;
                ringtone.play();

                // Stop the ringtone after 3 seconds on Samsung devices
                if (vendor != null && vendor.toLowerCase().contains("samsung")) {
                    // The stop runs on a separate thread after a three-second sleep, so alert
                    // returns at once. Any exception on that thread is swallowed.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(3000);
                                if (ringtone.isPlaying()) {
                                    ringtone.stop();
                                }
                            } catch (Exception e) {
                            }
                        }
                    };
                    thread.start();
                }
            }
        } catch (Exception e) {
            // A failure from any of the system services is printed, and the rest of the alert is
            // skipped.
            e.printStackTrace();
        }
    }
}
