/*
 * Static helpers over PackageManager and ActivityManager. They install and uninstall apps through
 * system intents, copy package data into AppInfo, check for or launch an app by its launch intent,
 * open its settings page and share text. They also test whether the app is in the background and
 * whether this is its main process. isAppInstalled and launchApp share getLaunchIntent, so both
 * treat an app without a launcher entry the same way.
 */
package com.lms.support.util2;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackageUtils {

    // 不让创建
    private PackageUtils() {
        // Throwing here blocks instantiation, even through reflection.
        throw new UnsupportedOperationException("u can't fuck me...");
    }

    /**
     * 安装APK
     */
    public static void installApkPath(Context context, String apkAbsolutePath) {
        // The path must be non-null, since it goes straight into new File.
        installApkFile(context, new File(apkAbsolutePath));
    }

    /**
     * 安装APK
     */
    public static void installApkFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A file Uri typed as a package archive lets the system package installer open it.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a non-Activity context, such as the download receiver.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 卸载程序
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void uninstallApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_DELETE);
        // The package scheme targets one app, for example "package:com.example.app".
        Uri packageURI = Uri.parse("package:" + packageName);
        intent.setData(packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static AppInfo getAppInfo(Context context) {
        // Stays null when the lookup of the app's own package throws NameNotFoundException.
        AppInfo appInfo = null;
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            // Looks up this app's own package through the application context, with no extra
            // flags.
            pi = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pi != null) {
            appInfo = buildAppInfo(pm, pi);
        }

        return appInfo;
    }

    private static AppInfo buildAppInfo(PackageManager pm, PackageInfo packageInfo) {
        ApplicationInfo ai = packageInfo.applicationInfo;
        // The label and icon are loaded from the package's resources on every call.
        String name = ai.loadLabel(pm).toString();
        Drawable icon = ai.loadIcon(pm);
        String packageName = packageInfo.packageName;
        String sourceDir = packageInfo.applicationInfo.sourceDir;
        String versionName = packageInfo.versionName;
        int versionCode = packageInfo.versionCode;
        // True when the FLAG_SYSTEM bit is clear; userInstalled below uses the same test, so both
        // fields always hold the same value.
        boolean userApp = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM;
        boolean userInstalled = (packageInfo.applicationInfo.flags & ApplicationInfo
                .FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM;
        return new AppInfo(name, icon, packageName, sourceDir, versionName, versionCode, userApp, userInstalled);
    }

    public static List<AppInfo> getInstalledApps(Context context) {
        List<AppInfo> mAppInfos = new ArrayList<AppInfo>();
        PackageManager pm = context.getPackageManager();
        // Flags 0 returns basic data for every installed package, and buildAppInfo then loads a
        // label and icon for each one.
        List<PackageInfo> packInfos = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packInfos) {
            if (packageInfo != null) {
                AppInfo appInfo = buildAppInfo(pm, packageInfo);
                mAppInfos.add(appInfo);
            }
        }

        return mAppInfos;
    }

    private static Intent getLaunchIntent(Context context, String packageName) {

        PackageManager pm = context.getPackageManager();
        // Null when the package is not installed or has no launcher activity.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        return intent;
    }

    /**
     * 判断某个App是否安装
     *
     * @param packageName 包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {

        // An installed app with no launcher activity therefore counts as not installed.
        return getLaunchIntent(context, packageName) != null;
    }

    /**
     * 启动某个App
     *
     * @param context       上下文
     * @param appPackageName App包名
     */
    public static boolean launchApp(Context context, String appPackageName) {

        // True only when a launch intent was found and started.
        boolean launch = false;
        Intent intent = getLaunchIntent(context, appPackageName);
        if (intent != null) {
            launch = true;
            context.startActivity(intent);
        }
        return launch;
    }

    /**
     * 打开应用的设置页面
     *
     * @param context       上下文
     * @param appPackageName 包名
     */
    public static void openAppSettings(Context context, String appPackageName) {
        Intent intent = new Intent();
        // No NEW_TASK flag is added here or in shareText, so both need an Activity context.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + appPackageName);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 分享文本内容
     *
     * @param content 内容
     */
    public static void shareText(Context context, String content) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        //内容
        intent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(intent);
    }

    /**
     * 判断App是否在后台运行
     *
     * @return 后台运行返回true，前台运行返回false
     */
    public static boolean isAppInBackground(Context context) {

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is requested, and an empty list reports the app as in the foreground.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // Background means the top activity belongs to another package, for example a top of
            // "com.other" while this app is "com.example.app".
            return !topActivity.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    /**
     * 判断当前进程是否为主进程
     *
     * @param context 上下文
     * @return true是主进程，false不是主进程
     */
    public static boolean isMainProcess(Context context) {

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // 获取运行中的进程，主进程处于运行状态
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        String packageName = context.getPackageName();
        int myPid = Process.myPid();
        boolean isMainProcess = false;
        for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
            // Both the pid and the name must match, so a secondary process named
            // "com.example.app:remote" reports false.
            if (info.pid == myPid && packageName.equals(info.processName)) {
                // 主进程名字和包名相同
                isMainProcess = true;
                break;
            }
        }
        return isMainProcess;
    }

    /**
     * A snapshot of one package's label, icon, identity, version and system-flag result, filled in
     * by buildAppInfo.
     */
    public static class AppInfo {
        private String name;
        private Drawable icon;
        private String packageName;
        private String sourceDir;
        private String versionName;
        private int versionCode;
        private boolean userApp;
        private boolean userInstalled;

        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public boolean isUserApp() {
            return userApp;
        }

        public void setUserApp(boolean userApp) {
            this.userApp = userApp;
        }

        public boolean isUserInstalled() {
            return userInstalled;
        }

        public void setUserInstalled(boolean userInstalled) {
            this.userInstalled = userInstalled;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The getter for packageName; no accessor named getPackageName exists.
         */
        public String getPackageName2() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getSourceDir() {
            return sourceDir;
        }

        public void setSourceDir(String sourceDir) {
            this.sourceDir = sourceDir;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * Assigns every field through its setter, so a subclass that overrides a setter would see
         * it called during construction.
         */
        public AppInfo(String name, Drawable icon, String packageName, String sourceDir, String versionName, int versionCode, boolean userApp, boolean userInstalled) {
            this.setName(name);
            this.setIcon(icon);
            this.setPackageName(packageName);
            this.setSourceDir(sourceDir);
            this.setVersionName(versionName);
            this.setVersionCode(versionCode);
            this.setUserApp(userApp);
            this.setUserInstalled(userInstalled);
        }
    }
}
