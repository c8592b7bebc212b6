/*
 * Handles the app's screen transitions: finishing a login, choosing how a secure action is
 * verified, opening bus line, station and transfer screens, and handing a station to an outside
 * map app. onLoginSuccess fills UserSession and the local user table, which ApiSigner later reads
 * when signing requests. The verification methods read the current UserSettingModel and then show
 * a fingerprint or gesture check, send the user to create a gesture, or open the VerifyType's
 * screen directly. openSecureAction runs the action with no check at all. Screens needing the
 * network show the no-network toast instead while offline.
 */
package com.alronor.csewallet.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.NetworkUtils;
import com.lms.support.util2.PackageUtils;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.RsaKeyHelper;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.dao3.UserSettingDao;
import com.alronor.csewallet.config.VerifyType;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.model.UserSettingModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.line.LineDetailActivity;
import com.alronor.csewallet.ui.bus.site.SiteDetailActivity;
import com.alronor.csewallet.ui.bus.transfer.TransferSearchActivity;
import com.alronor.csewallet.ui.home.DriveByQrActivity;
import com.alronor.csewallet.ui.login.ForgetPwdActivity;
import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.ui.mine.safe.ChangePhoneActivity;
import com.alronor.csewallet.ui.mine.safe.CreateGestureActivity;
import com.alronor.csewallet.ui.mine.safe.GestureCheckActivity;
import com.alronor.csewallet.ui.mine.safe.fragment.FingerValidationFragment;
import com.alronor.csewallet.ui.mine.safe.fragment.GestureErrorFragment;

import io.swagger.client.model.BusStationModel;
import io.swagger.client.model.LoginModel;
import io.swagger.client.model.UsersModel;

import java.net.URISyntaxException;

public class NavigationHelper {

    /**
     * Expects a LoginModel with a non-null user. Stores the login in memory, in the database and
     * in shared preferences, then replaces the current screen with MainActivity.
     */
    public void onLoginSuccess(Activity activity, String tinyPwd, LoginModel loginModel) {
        UserSession userSession = UserSession.getInstance();
        String securityinfo = loginModel.getSecurityinfo();
        YiLogger.getInstance().info("securityinfo:" + securityinfo);
        // ApiSigner decrypts this security info with RsaKeyHelper to get the secret it signs with.
        userSession.setSecurityInfo(loginModel.getSecurityinfo());
        UsersModel user = loginModel.getUser();
        // save user to local database
        UserDao userDao = new UserDao();
        // Deleting by phone before inserting keeps one row per phone, so a repeat login replaces
        // the old record. ApiSigner finds its salt through UserDao.findToken with this same phone
        // number.
        userDao.deleteByPhone(user.getPhoneno());
        userDao.insert(user);
        userSession.setLogin(true);
        userSession.setUno(user.getUno());
        userSession.setPhoneNo(user.getPhoneno());
        userSession.setLoginName(user.getPhoneno());
        userSession.setPrivateKey(user.getPrivatekey());
        userSession.setPublicKey(user.getPublickey());
        userSession.setSalt(user.getSalt());

        // The tiny password is stored encrypted, and only when one was given; an empty one leaves
        // the earlier session value untouched.
        if (!StringUtils.isEmpty(tinyPwd)) {
            userSession.setTinyPwd(RsaKeyHelper.encrypt(tinyPwd));
        }
        // Written after every field is set, so the saved preferences match the finished session.
        SharedPrefsHelper.writePrefs(activity, userSession);

        // Reports the sign-in to analytics with the user number as the account id.
        com.umeng.analytics.MobclickAgent.onProfileSignIn(String.valueOf(user.getUno()));

        Intent mainIntent = new Intent(activity, MainActivity.class);
        // finish() takes the login screen off the back stack, so Back from MainActivity does not
        // return to it. islogin marks the start as following a login.
        mainIntent.putExtra("islogin", true);
        activity.startActivity(mainIntent);
        activity.finish();
    }

    /**
     * lastMode 0 matches none of the mode branches, so only the stored fingerprint and gesture
     * switches decide.
     */
    public void startVerification(BaseActivity activity, VerifyType verifyType) {
        startVerificationWithMode(activity, verifyType, 0);
    }

    /**
     * Branches are tried in this order: fingerprint switched on, gesture switched on, lastMode 1
     * with a stored fingerprint, lastMode 2 with a stored gesture, and lastMode 2 without one.
     * With no settings row and lastMode 2, CreateGestureActivity opens with is_event. With no
     * settings row and lastMode 0, the target screen opens unchecked.
     */
    public void startVerificationWithMode(BaseActivity activity, VerifyType verifyType,
                                          int lastMode) {
        UserSettingDao userSettingDao = new UserSettingDao();
        UserSettingModel userSettingModel = userSettingDao.getCurrent();
        // The switches are compared to 1. Any other value, or a missing settings row, moves on to
        // the lastMode cases.
        if (userSettingModel != null && userSettingModel.getIsFingerPrint() == 1) {
            FingerValidationFragment fragment = (FingerValidationFragment) FingerValidationFragment
                    .instantiate(activity,
                            FingerValidationFragment.class.getName());
            Bundle args = new Bundle();
            args.putSerializable("type", verifyType);
            fragment.setArguments(args);
            fragment.show(activity.getSupportFragmentManager(), "fingerValidationFragment");
        } else if (userSettingModel != null && userSettingModel.getIsGesture() == 1) {
            showGestureCheck(activity, userSettingDao, verifyType);
        } else if (lastMode == 1 && userSettingModel != null && !TextUtils
                .isEmpty(userSettingModel.getFinger())) {
            FingerValidationFragment fragment = (FingerValidationFragment) FingerValidationFragment
                    .instantiate(activity,
                            FingerValidationFragment.class.getName());
            Bundle args = new Bundle();
            args.putSerializable("type", verifyType);
            fragment.setArguments(args);
            fragment.show(activity.getSupportFragmentManager(), "fingerValidationFragment");
        } else if (lastMode == 2 && userSettingModel != null && !TextUtils
                .isEmpty(userSettingModel.getGesture())) {
            showGestureCheck(activity, userSettingDao, verifyType);
        } else if (lastMode == 2 && (userSettingModel == null || TextUtils
                .isEmpty(userSettingModel.getGesture()))) {
            // is_event is set whenever a gesture is created during verification; the plain
            // CHANGE_GESTURE case starts the same screen without it.
            Intent intent = new Intent(activity, CreateGestureActivity.class);
            intent.putExtra("is_event", true);
            activity.startActivity(intent);
        } else {
            // No verification is set up, so the action for the VerifyType runs at once. A type
            // without a case here starts nothing.
            switch (verifyType) {
                case DRIVE_CAR:
                    activity.startActivity(new Intent(activity, DriveByQrActivity.class));
                    break;
                case CHANGE_PHONE:
                    activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
                    break;
                case CHANGE_LOGIN_PWD:
                    activity.startActivity(
                            new Intent(activity, ForgetPwdActivity.class).putExtra("type", 2));
                    break;
                case FINGER_STATUS:
                    // Opens no screen; posts a FingerCheckedEvent on the default EventBus for
                    // subscribers to act on.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FingerValidationFragment.FingerCheckedEvent());
                    break;
                case GESTURE_STATUS:
                    // A stored gesture is still checked here. openSecureAction instead posts
                    // GestureCheckedEvent for this same case.
                    if (userSettingModel != null && !TextUtils.isEmpty(userSettingModel.getGesture())) {
                        showGestureCheck(activity, userSettingDao, verifyType);
                    } else {
                        Intent intent = new Intent(activity, CreateGestureActivity.class);
                        intent.putExtra("is_event", true);
                        activity.startActivity(intent);
                    }
                    break;
                case CHANGE_GESTURE:
                    activity.startActivity(new Intent(activity, CreateGestureActivity.class));
                    break;
                case FORGOT_PWD:
                    activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
                    break;

            }
        }

    }

    /**
     * Runs the action for the VerifyType without verification. It matches the fallback switch
     * above except for GESTURE_STATUS, which posts GestureCheckedEvent when a gesture exists
     * instead of showing the check.
     */
    public void openSecureAction(BaseActivity activity, VerifyType verifyType) {
        switch (verifyType) {
            case DRIVE_CAR:
                activity.startActivity(new Intent(activity, DriveByQrActivity.class));
                break;
            case CHANGE_PHONE:
                activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
                break;
            case CHANGE_LOGIN_PWD:
                activity.startActivity(new Intent(activity, ForgetPwdActivity.class).putExtra("type", 2));
                break;
            case FINGER_STATUS:
                org.greenrobot.eventbus.EventBus.getDefault().post(new FingerValidationFragment.FingerCheckedEvent());
                break;
            case GESTURE_STATUS:
                UserSettingDao userSettingDao = new UserSettingDao();
                UserSettingModel userSettingModel = userSettingDao.getCurrent();
                if (userSettingModel != null && !TextUtils.isEmpty(userSettingModel.getGesture())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GestureCheckActivity.GestureCheckedEvent());
                } else {
                    Intent intent = new Intent(activity, CreateGestureActivity.class);
                    intent.putExtra("is_event", true);
                    activity.startActivity(intent);
                }
                break;
            case CHANGE_GESTURE:
                activity.startActivity(new Intent(activity, CreateGestureActivity.class));
                break;
            case FORGOT_PWD:
                activity.startActivity(new Intent(activity, ForgetPwdActivity.class));
                break;
        }
    }

    public void showGestureCheck(BaseActivity activity, UserSettingDao userSettingDao,
                                 VerifyType verifyType) {
        // Reads the settings row again, so it must exist; every caller above gets here only with a
        // non-null row. A count of 4 shows the check, while 5 or more shows GestureErrorFragment.
        if (userSettingDao.getCurrent().getGestureCheckCount() < 5) {
            GestureCheckActivity gestureCheckActivity = (GestureCheckActivity) GestureCheckActivity
                    .instantiate
                            (activity,
                                    GestureCheckActivity.class.getName());
            Bundle args = new Bundle();
            args.putSerializable("type", verifyType);
            gestureCheckActivity.setArguments(args);
            gestureCheckActivity
                    .showDialog(activity.getSupportFragmentManager(),
                            "gestureCheckActivity");
        } else {
            GestureErrorFragment gestureErrorFragment = (GestureErrorFragment) GestureErrorFragment
                    .instantiate(activity,
                            GestureErrorFragment.class.getName());
            Bundle args = new Bundle();
            args.putSerializable("type", verifyType);
            gestureErrorFragment.setArguments(args);
            gestureErrorFragment.show(activity.getSupportFragmentManager(), "GestureErrorFragment");

        }
    }

    /**
     * Toasts only while the network is unavailable; when online nothing happens.
     */
    public void showNoNetworkToastIndexed(Activity activity, int currentPage, int totalPages) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, activity.getString(R.string.no_network));
        }
    }

    public void showNoNetworkToast(Activity activity) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, activity.getString(R.string.no_network));
        }
    }

    /**
     * Both transfer methods open TransferSearchActivity. They differ only in the extra key that
     * carries the model: transferSearchModel or transferNoteModel.
     */
    public void openTransferSearch(Activity activity, TransferSearchModel transferSearchModel) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, TransferSearchActivity.class);
            intent.putExtra("transferSearchModel", transferSearchModel);
            activity.startActivity(intent);
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.no_network));
        }
    }

    public void openTransferNote (Activity activity, TransferNoteModel transferNoteModel) {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            Intent intent = new Intent(activity, TransferSearchActivity.class);
            intent.putExtra("transferNoteModel", transferNoteModel);
            activity.startActivity(intent);
        } else {
            ToastUtils.showToast(activity, activity.getString(R.string.no_network));
        }
    }

    /**
     * Passes lineid and isup as int extras, with no network check, unlike the transfer screens.
     */
    public void openLine(Activity activity, int lineid, int isup) {
        Intent intent = new Intent(activity, LineDetailActivity.class);
        intent.putExtra("lineid", lineid);
        intent.putExtra("isup", isup);
        activity.startActivity(intent);
    }

    /**
     * The station goes in as the busStationModel extra; no network check is made.
     */
    public void openStation(Activity activity, BusStationModel station) {
        Intent intent = new Intent(activity, SiteDetailActivity.class);
        intent.putExtra("busStationModel", station);
        activity.startActivity(intent);
    }

    /** Lets the user pick Baidu or Gaode and navigates to the station with it. */
    public void navigate(final Activity activity, final BusStationModel station) {
        // The listener sends index 0, the first name here, to navigateByBaidu and every other
        // index to navigateByGaode.
        CharSequence[] items = {activity.getString(R.string.baidu_map), activity.getString(R.string.gaode_map)};
        DialogHelper.showListDialog(activity, activity.getString(R.string.select_nav), items, new DialogHelper.ItemSelectListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, int which, boolean cancelled) {
                if (which == 0) {
                    // The station holds its coordinates as strings, parsed with Double.valueOf,
                    // which throws on text that is not a number.
                    navigateByBaidu(activity, Double.valueOf(station.getLat()), Double.valueOf(station.getLon()));
                } else {
                    navigateByGaode(activity, Double.valueOf(station.getLat()), Double.valueOf(station.getLon()));
                }
            }
        });
    }

    public void navigateByBaidu(Activity activity, double destLat, double destLon) {
        // The app is looked up by package name; when it is missing, only a toast is shown.
        if (PackageUtils.isAppInstalled(activity, "com.baidu.BaiduMap")) {
            Intent intent;
            try {
                // Intent.getIntent parses an intent: URI naming the scheme and target package,
                // with the destination given as "lat,lon". A parse failure prints the stack trace
                // and starts nothing.
                intent = Intent
                        .getIntent(
                                "intent://map/navi?location=" + destLat + "," + destLon
                                        + "&type=TIME&src=thirdapp" +
                                        ".navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu" +
                                        ".BaiduMap;end");
            activity.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showToast(activity, R.string.nav_baidu_none);
        }
    }

    public void navigateByGaode(Activity activity, double lat, double lon) {
        if (PackageUtils.isAppInstalled(activity, "com.autonavi.minimap")) {
            // The coordinates go in as lat and lon query parameters of the app's own URI scheme.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("androidamap://navi?sourceApplication=amap&poiname=fangheng&poiid=BGVIS&lat="
                            + lat
                            + "&lon="
                            + lon
                            + "&dev=0&style=2"));
            // setPackage restricts the VIEW intent to that app, so no chooser or other app can
            // take it.
            intent.setPackage("com.autonavi.minimap");
            activity.startActivity(intent);
        } else {
            ToastUtils.showToast(activity, R.string.nav_gaode_none);
        }
    }


}
