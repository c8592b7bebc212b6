/*
 * Keeps the running application in a static field so any code can reach a Context. On start it
 * loads the saved UserSession from preferences, sets up the share service and the mini-program
 * engine with its image, location, bank and socket adapters, and registers the liveBus module. The
 * base class decides when onInitialized runs, and both override flags turn its optional steps on.
 * processPendingConfirms can be called any time after start and does its work off the caller's
 * thread.
 */
package com.alronor.csewallet;

import android.content.Context;

import com.alronor.csewallet.dao3.CsnfcconfirmDao;
import com.alronor.csewallet.mpweex.AmapLocationHandler;
import com.alronor.csewallet.mpweex.AmapLocator;
import com.alronor.csewallet.mpweex.WXLiveBusModule;
import com.alronor.csewallet.mpweex.WeexImageAdapter;
import com.alronor.csewallet.mpweex.WeexWebSocketFactory;
import com.belvabex.mpweex.MpWeexLauncher;
import com.lms.support.app.YiApplication;
import com.taobao.weex.InitConfig;
import com.taobao.weex.WXSDKEngine;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.umeng.socialize.UMShareAPI;

import io.swagger.client.ApiException;
import io.swagger.client.api.CsnfcApi;
import io.swagger.client.model.CsnfcconfirmModel;

import java.util.List;

/**
 * The application: keeps the process-wide context, loads the saved session and starts the
 * outside services the screens use.
 */
public class App extends YiApplication {

    /**
     * Set only in onCreate and null before it, so getInstance and getContext return null if called
     * earlier.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * Dereferences instance, so a call before onCreate throws NullPointerException instead of
     * returning null.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        // The database and the helpers reach the context through getContext(), so it is set
        // before anything else runs.
        instance = this;
        super.onCreate();
    }

    @Override
    protected void onInitialized() {
        // 读取保存的登录信息和首次启动标志
        SharedPrefsHelper.readPrefs(this, UserSession.getInstance());
        // 友盟分享
        UMShareAPI.get(this);
        // 小程序引擎
        MpWeexLauncher.getInstance().initEngine(this, new InitConfig.Builder()
                .setImgAdapter(new WeexImageAdapter())
                .setLocationProvider(new AmapLocator())
                .setBankAdapter(new AmapLocationHandler(this))
                .setWebSocketAdapterFactory(new WeexWebSocketFactory())
                .build());
        // The string "liveBus" is the name mini-program scripts use to reach this module, so
        // renaming it cuts them off.
        WXSDKEngine.registerModule("liveBus", WXLiveBusModule.class);
    }

    @Override
    protected boolean shouldInitBootstrap() {
        return true;
    }

    @Override
    protected boolean shouldConfigureLogger() {
        return true;
    }

    /**
     * Uploads the NFC top-up confirmations that failed earlier, in the background; each one sent
     * is marked uploaded, the rest wait for the next call.
     */
    public void processPendingConfirms() {
        // Each call starts its own thread, so the network calls never block the caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CsnfcconfirmDao confirmDao = new CsnfcconfirmDao();
                List<CsnfcconfirmModel> pending = confirmDao.queryPending(10);
                // A null from the DAO means there is nothing to send, and the thread ends before
                // building the API client.
                if (pending == null) {
                    return;
                }
                CsnfcApi csnfcApi = new CsnfcApi();
                for (CsnfcconfirmModel model : pending) {
                    try {
                        // markUploaded runs only after confirm returns, so a row whose upload
                        // throws stays pending for a later call while the loop goes on.
                        csnfcApi.csnfcConfirm(model);
                        confirmDao.markUploaded(model);
                    } catch (ApiException e) {
                        // Only ApiException is caught here; any other exception ends the thread
                        // and leaves the remaining rows for the next call.
                        YiLogger.getInstance().error("csnfcConfirm:" + e.getMessage());
                    }
                }
            }
        }).start();
    }
}
