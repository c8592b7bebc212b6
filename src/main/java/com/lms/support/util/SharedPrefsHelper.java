/*
 * Static helpers that open a private SharedPreferences file named by a PrefsAccessor and let the
 * accessor fill or read it, or wipe the file. Saves go through commit, which writes synchronously
 * before returning. Read and clear catch any exception and log it with the accessor's class name,
 * while write lets exceptions reach the caller.
 */
package com.lms.support.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper
{

    private SharedPrefsHelper()
    {
    }

    /**
     * The accessor adds its changes to one editor, and nothing is saved until commit runs after
     * write returns.
     */
    public static void writePrefs(Context context, PrefsAccessor prefsAccessor)
    {
        SharedPreferences preferences = context.getSharedPreferences(prefsAccessor.getPrefsName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        prefsAccessor.write(editor);
        editor.commit();
    }

    public static void readPrefs(Context context, PrefsAccessor prefsAccessor)
    {
        try
        {
            SharedPreferences preferences = context.getSharedPreferences(prefsAccessor.getPrefsName(), Context.MODE_PRIVATE);
            prefsAccessor.read(preferences);
        }
        catch (Exception e)
        {
            YiLogger.getInstance().errorThrowable(e, "read %s failed.", prefsAccessor.getClass().getSimpleName());
        }
    }

    public static void clearPrefs(Context context, PrefsAccessor prefsAccessor)
    {
        try
        {
            SharedPreferences preferences = context.getSharedPreferences(prefsAccessor.getPrefsName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // Removes every key in the file, not only the accessor's own; the accessor's fields
            // are left as they are, and reset is not called.
            editor.clear();
            editor.commit();
        }
        catch (Exception e)
        {
            YiLogger.getInstance().errorThrowable(e, "clear %s failed.", prefsAccessor.getClass().getSimpleName());
        }
    }

    /**
     * getPrefsName must return the same name each time so read, write and clear all reach the same
     * file.
     */
    public static interface PrefsAccessor
    {
        public void read(SharedPreferences preferences);

        public void write(SharedPreferences.Editor editor);

        public String getPrefsName();

        public void reset();
    }


}
