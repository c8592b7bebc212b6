/*
 * Holds one process-wide DbHelper built from the application context. getInstance rebuilds both
 * the manager and the helper whenever either is null, so a call after close opens a fresh helper.
 */
package com.alronor.csewallet.db;

import com.alronor.csewallet.App;

public class DbManager {
    private static DbManager instance;
    private static DbHelper helper;

    private DbManager() {
    }

    public static DbManager getInstance() {
        if (instance == null || helper == null) {
            synchronized (DbManager.class) {
                if (instance == null || helper == null) {
                    instance = new DbManager();
                    createHelper();
                }
            }
        }
        return instance;
    }

    private static void createHelper() {
        helper = new DbHelper(App.getContext());
    }

    public DbHelper getHelper() {
        return helper;
    }

    /**
     * helper is cleared only after close succeeds, so the next getInstance creates a new one.
     */
    public void close() {
        if (helper != null) {
            try {
                helper.close();
                helper = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
