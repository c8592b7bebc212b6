/*
 * Checks that a value survives SharedPrefsHelper.writePrefs followed by readPrefs. The Timer
 * accessor keeps one long under "last_timer": one instance writes 42, and a fresh instance reads
 * it back through Robolectric's application context.
 */
package com.lms.support.util;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsHelperTest {

    static class Timer implements SharedPrefsHelper.PrefsAccessor {
        long lastTimer;

        public void read(SharedPreferences preferences) {
            // An absent key reads as 0, the same value reset sets.
            lastTimer = preferences.getLong("last_timer", 0);
        }

        public void write(SharedPreferences.Editor editor) {
            editor.putLong("last_timer", lastTimer);
        }

        public String getPrefsName() {
            return "last_timer_time";
        }

        public void reset() {
            lastTimer = 0;
        }
    }

    @Test
    public void writesAndReadsBack() {
        Timer saved = new Timer();
        saved.lastTimer = 42L;
        SharedPrefsHelper.writePrefs(RuntimeEnvironment.getApplication(), saved);
        // A new instance starts at 0, so a 42 here can only come from storage.
        Timer loaded = new Timer();
        SharedPrefsHelper.readPrefs(RuntimeEnvironment.getApplication(), loaded);
        assertEquals(42L, loaded.lastTimer);
    }
}
