/*
 * Sets up the Weex engine for the app and opens mini-program pages in WXIndexActivity. initEngine
 * must run first: it initializes the SDK, adds the app's name and group as custom options, and
 * registers the mask component and the device modules under the names pages use. openPage builds a
 * fastjson params object from the mpid, an optional redirect URL and an optional page path. It
 * adds fixed metadata and a theme for known mpids and swaps in the nav theme during the promotion
 * window. It then hands params and pageParams to the activity as intent extras.
 */
package com.belvabex.mpweex;

import io.swagger.client.ApiClient;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.belvabex.mpweex.custom.component.MaskComponent;
import com.belvabex.mpweex.module.accelerometer.WXAccelerometerModule;
import com.belvabex.mpweex.module.actionsheet.WXActionSheetModule;
import com.belvabex.mpweex.module.battery.WXBatteryModule;
import com.belvabex.mpweex.module.communication.WXCallModule;
import com.belvabex.mpweex.module.communication.WXEmailModule;
import com.belvabex.mpweex.module.communication.WXSmsModule;
import com.belvabex.mpweex.module.compass.WXCompassModule;
import com.belvabex.mpweex.module.geo.WXGeoModule;
import com.belvabex.mpweex.module.modal.WXModalModule;
import com.belvabex.mpweex.module.permissions.WXPermissionsModule;
import com.belvabex.mpweex.module.qrcode.WXQrcodeModule;
import com.belvabex.mpweex.module.scan.WXScanModule;
import com.belvabex.mpweex.module.screen.WXScreenModule;
import com.belvabex.mpweex.module.vibration.WXVibrationModule;
import com.belvabex.mpweex.module.volume.WXVolumeModule;
import com.belvabex.mpweex.ui.WXIndexActivity;
import com.taobao.weex.InitConfig;
import com.taobao.weex.R;
import com.taobao.weex.WXSDKEngine;

import java.util.Calendar;
import java.util.Date;

public class MpWeexLauncher {
    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, reached through getInstance.
     */
    private static MpWeexLauncher instance = new MpWeexLauncher();

    private MpWeexLauncher() {
    }

    public static MpWeexLauncher getInstance() {
        return instance;
    }

    public void initEngine(Application application, InitConfig config) {
        // The SDK is initialized before the try, so that still happens if reading the app label
        // below fails.
        WXSDKEngine.initialize(application, config);
        try {
            PackageManager packageManager = application.getPackageManager();
            // Everything from here to the last registration shares one try, so an exception at any
            // step is dropped and the options, component and modules after it are not registered.
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            // labelRes is 0 when the manifest label is a plain string rather than a resource;
            // getString then throws and none of the registrations below are reached.
            WXSDKEngine.addCustomOptions("appName", application.getResources().getString(labelRes));
            WXSDKEngine.addCustomOptions("appGroup", "com.belvabex.mpweex");

            // Pages refer to the component and each module by these string names, so renaming one
            // breaks pages that use the old name.
            WXSDKEngine.registerComponent("mask", MaskComponent.class);

            //底部选择
            WXSDKEngine.registerModule("actionSheet", WXActionSheetModule.class);
            WXSDKEngine.registerModule("modal", WXModalModule.class);

            //震动、音量
            WXSDKEngine.registerModule("vibration", WXVibrationModule.class);
            WXSDKEngine.registerModule("volume", WXVolumeModule.class);

            //电池、屏幕
            WXSDKEngine.registerModule("battery", WXBatteryModule.class);
            WXSDKEngine.registerModule("screen", WXScreenModule.class);

            //权限、二维码、扫码
            WXSDKEngine.registerModule("permissions", WXPermissionsModule.class);
            WXSDKEngine.registerModule("qrcode", WXQrcodeModule.class);
            WXSDKEngine.registerModule("scan", WXScanModule.class);

            //定位
            WXSDKEngine.registerModule("geo", WXGeoModule.class);

            //电话、短信、邮件
            WXSDKEngine.registerModule("call", WXCallModule.class);
            WXSDKEngine.registerModule("sms", WXSmsModule.class);
            WXSDKEngine.registerModule("email", WXEmailModule.class);

            //指南针、加速计
            WXSDKEngine.registerModule("compass", WXCompassModule.class);
            WXSDKEngine.registerModule("accelerometer", WXAccelerometerModule.class);
        } catch (Exception e) {
        }
    }

    public void openPage(Activity context, String mpid, String redirectUrl, String pagePath, String pageParams) {
        // A null or empty mpid opens nothing.
        if (TextUtils.isEmpty(mpid)) {
            return;
        }
        JSONObject params = new JSONObject();
        // This default is replaced by redirectUrl when that is non-empty; either way the value
        // then passes through ApiClient.resolve.
        params.put("baseUrl", "http://192.168.1.3:8081/dist");
        if (!TextUtils.isEmpty(redirectUrl)) {
            params.put("baseUrl", redirectUrl);
        }
        // The page host comes from the one server setting.
        params.put("baseUrl", ApiClient.resolve(params.getString("baseUrl")));
        // A null or empty pagePath falls back to /index.js.
        if (TextUtils.isEmpty(pagePath)) {
            params.put("page", "/index.js");
        } else {
            params.put("page", pagePath);
        }
        // Only these five mpids get app metadata; any other mpid leaves params with just baseUrl
        // and page, without an mpid key. Of the five, demo sets an empty theme, invitation a full
        // one, and the other three none.
        if ("com.belvabex.mpweex.demo".equals(mpid)) {
            params.put("mpid", mpid);
            params.put("appname", "示例小程序");
            params.put("appicon", "http://static.example:28080/logo_a.png");
            params.put("appdesc", "示例小程序官方演示");
            params.put("title", "示例小程序");
            params.put("company", "示例网络科技");
            params.put("category", "官方演示");
            JSONObject theme = new JSONObject();
            params.put("theme", theme);
        } else if ("com.belvabex.mpweex.cslivebus".equals(mpid)) {
            params.put("mpid", mpid);
            params.put("appname", "掌上公交");
            params.put("appicon", "http://static.example:28080/logo_a.png");
            params.put("appdesc", "样例公交运营商，掌上公交");
            params.put("title", "掌上公交");
            params.put("company", "样例公交运营商");
            params.put("category", "官方小程序");
        } else if ("com.belvabex.mpweex.invitation".equals(mpid)) {
            params.put("mpid", mpid);
            params.put("appname", "小程序邀请函");
            params.put("appicon", "http://static.example:28080/logo_a.png");
            params.put("appdesc", "示例小程序邀请函");
            params.put("title", "小程序邀请函");
            params.put("company", "示例网络科技");
            params.put("category", "官方小程序");
            JSONObject theme = new JSONObject();
            theme.put("navBarTintColor", "#FF000000");//标题颜色
            theme.put("navBarRightBgColor", "#FFFFFFFF");//右上角背景色
            theme.put("navBarRigntBorderWidth", 2);//右上角边框宽度
            theme.put("navBarRigntBorderColor", "#3F000000");//右上角边框边色
            theme.put("navBarRightSplitColor", "#6F000000");//右上角保留细线
            theme.put("navBarBgColor", "#FFFFFFFF");//导航栏背景色
            theme.put("statusBarBgColor", "#FFFFFFFF");//状态栏背景色
            theme.put("statusBarDarkTint", true);
            params.put("theme", theme);
        } else if ("com.belvabex.mpweex.bank".equals(mpid)) {
            params.put("mpid", mpid);
            params.put("appname", "银行电子账户");
            params.put("appicon", "http://static.example:28080/logo_a.png");
            params.put("appdesc", "公共交通及小程序支付体系");
            // The bank mini-program changes only its title by page: /bank_page.js gets the
            // account-opening title, and any other path gets the plain one.
            if ("/bank_page.js".equals(pagePath)) {
                params.put("title", "开通银行电子账户");
            } else {
                params.put("title", "银行电子账户");
            }
            params.put("company", "示例网络科技");
            params.put("category", "官方小程序");
        } else if ("com.belvabex.mpweex.qa".equals(mpid)) {
            params.put("mpid", mpid);
            params.put("appname", "常见问题");
            params.put("appicon", "http://static.example:28080/logo_a.png");
            params.put("appdesc", "一卡通业务常见问题");
            params.put("title", "常见问题");
            params.put("company", "样例公交运营商");
            params.put("category", "官方小程序");
        }
        // Checked after the mpid branches, so during the promotion window the nav theme replaces
        // whatever theme they set, including the invitation theme, and adds one for mpids that had
        // none.
        if (this.isPromotionActive()) {
            this.applyNavTheme(params);
        }
        Intent intent = new Intent(context, WXIndexActivity.class);
        // The activity receives the whole params object under the key params and the caller's
        // pageParams string as given.
        intent.putExtra("params", params);
        intent.putExtra("pageParams", pageParams);
        context.startActivity(intent);
        // Must follow startActivity directly so the bottom-in/out animations apply to this
        // transition instead of the default one.
        context.overridePendingTransition(R.anim.mpweex_bottom_in, R.anim.mpweex_bottom_out);
    }

    public boolean isPromotionActive() {
        // nowDate is taken before the same Calendar is overwritten with the window bounds; set()
        // leaves milliseconds as they were, so both bounds carry the current millisecond.
        Calendar nowCalendar = Calendar.getInstance();
        Date nowDate = nowCalendar.getTime();
        nowCalendar.set(2019, 1, 4, 0, 0, 0);
        Date startDate = nowCalendar.getTime();
        nowCalendar.set(2019, 1, 10, 23, 59, 59);
        Date endDate = nowCalendar.getTime();
        // Both bounds are exclusive: a time exactly equal to either bound counts as outside the
        // window.
        return nowDate.after(startDate) && nowDate.before(endDate);
    }

    public void applyNavTheme(JSONObject params) {
        // Builds a new theme and puts it over any existing one, so no key from an earlier theme
        // survives; for example, statusBarDarkTint from the invitation theme is dropped.
        JSONObject theme = new JSONObject();
        theme.put("navBarTintColor", "#FFFFFF");//标题颜色
        theme.put("navBarRightBgColor", "#3F000000");//右上角背景色
        theme.put("navBarRigntBorderWidth", 0);//右上角边框宽度
        theme.put("navBarRigntBorderColor", "#3F000000");//右上角边框边色
        theme.put("navBarRightSplitColor", "#6FFFFFFF");//右上角保留细线
        theme.put("navBarBgColor", "#FFdf253f");//导航栏背景色
        theme.put("statusBarBgColor", "#FFdf253f");//状态栏背景色
        params.put("theme", theme);
    }
}
