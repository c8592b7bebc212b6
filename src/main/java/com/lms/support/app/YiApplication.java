/*
 * Runs a fixed startup sequence when the application is created: optional logger setup, storage
 * directory setup, optional bootstrap, then the subclass hook. Subclasses choose the optional
 * steps through the two abstract flags. Timestamps printed to stdout mark each stage.
 */
package com.lms.support.app;

import android.app.Application;

import com.lms.support.util.Bootstrap;
import com.lms.support.util.StorageDirs;
import com.lms.support.util.YiLogger;

public abstract class YiApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("app1:"+System.currentTimeMillis());
        if (shouldConfigureLogger()) {
            configureLogger();
        }
        // Runs on every start whatever the flags say, and always before bootstrap and
        // onInitialized.
        StorageDirs.getInstance().init(YiApplication.this);
        if (shouldInitBootstrap()) {
            initBootstrap();
        }
        System.out.println("app2:"+System.currentTimeMillis());
        // Called last, after storage and any bootstrap have been set up.
        onInitialized();
        System.out.println("app3:"+System.currentTimeMillis());
    }

    private void configureLogger() {
        String packageName = getApplicationContext().getPackageName();
        // The tag keeps the last package segment including its dot: "com.example.app" gives
        // lastIndexOf 11, so the tag is ".appLog".
        YiLogger.defaultTag = packageName.substring(getApplicationContext().getPackageName().lastIndexOf(".") ,
                packageName.length()) + "Log";
        YiLogger.debugEnabled = true;
        YiLogger.errorEnabled = true;
        YiLogger.infoEnabled = true;
        YiLogger.warnEnabled = true;
        YiLogger.verboseEnabled = true;
    }

    private void initBootstrap() {
        Bootstrap.getInstance().init(getApplicationContext());
    }

    protected abstract void onInitialized();

    protected abstract boolean shouldInitBootstrap();

    protected abstract boolean shouldConfigureLogger();

}
