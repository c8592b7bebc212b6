/*
 * Drives the home screen: on view creation it binds views, registers with EventBus and starts
 * background requests (re-login with the saved password, advertisements, service info, notices,
 * version check) whose results update the banner, the notice badge and the locally stored user.
 * Each request is a TaskRequest whose getResult returns the API response or the caught
 * ApiException, and whose setResult branches on that object's type. The userStore field backs the
 * profile header and the click handlers, and onResume and onHiddenChanged redraw the header
 * whenever the fragment becomes visible. Card clicks lead to login, account opening, verification,
 * the wallet or Weex pages, chosen by session state and account flags.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.NetworkUtils;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.belvabex.mpweex.MpWeexLauncher;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.RsaKeyHelper;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.dao3.NoticeDao;
import com.alronor.csewallet.config.LimitConfig;
import com.alronor.csewallet.config.VerifyType;
import com.alronor.csewallet.common.Dialog.Notice.NoticeDialog;
import com.alronor.csewallet.common.Dialog.TiShiDialogController;
import com.alronor.csewallet.util.ApkUpdater;
import com.alronor.csewallet.util.AlarmNotifier;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.util.NameFormatter;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.model.event.LoginConflictEvent;
import com.alronor.csewallet.nfc.NFCActivity;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.home.NoticeActivity;
import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.main.BannerImageLoader;
import com.alronor.csewallet.ui.main.MainStub;
import com.alronor.csewallet.ui.main.MyActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.youth.banner.Banner;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.swagger.client.ApiException;
import io.swagger.client.api.AuthorizeApi;
import io.swagger.client.api.SysApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.AccountOpenModel;
import io.swagger.client.model.AdvertisementModel;
import io.swagger.client.model.AppVersionModel;
import io.swagger.client.model.AuthorizeModel;
import io.swagger.client.model.LoginModel;
import io.swagger.client.model.NoticeModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.UsersModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BaseFragment {
    /**
     * 服务器地址
     */
    public static final String SERVER_URL = "http://203.0.113.10:18080/lpms-frontendapi";

    /**
     * Badge on the notice icon: loadNotices shows a dot on it, and both notice click targets hide
     * it again.
     */
    @BindView(R.id.noticeIconTxt)
    BGABadgeTextView noticeIconTxt;
    @BindView(R.id.home_banner)
    Banner mBanner;
    @BindView(R.id.home_avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.home_login_tips_text)
    TextView mNameText;

    /**
     * Advertisements from the last successful load; banner click positions index into this list,
     * so it stays in the same order as the images handed to mBanner.update.
     */
    private List<AdvertisementModel> adList = new ArrayList<>();

    /**
     * Local drawable ids shown before any advertisement arrives; initBanner adds one entry.
     */
    private List<Integer> bannerImages = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Binding comes before initViews because every helper it calls touches the bound views.
        ButterKnife.bind(this, view);

        // Paired with the unregister in onDestroyView, so each created view registers exactly
        // once.
        EventBus.getDefault().register(this);

        initViews();

        return view;
    }

    /**
     * Created in initViews and used only for the maintenance-window message on the NFC card.
     */
    private TiShiDialogController alertDialog;

    private void initViews() {
        alertDialog = new TiShiDialogController(getActivity());

        // 统计用户分析数据
        reportUserAnalytics();
        // Runs after reportUserAnalytics because, for a logged-in session, that call is where
        // userStore is assigned, and login() reads it to find the saved token.
        login();

        // 初始化广告滚动条
        initBanner();

        loadServices();

        // 加载最新的通知
        loadNotices();

        checkAppVersion();
    }

    /**
     * 统计用户分析数据
     */
    public void reportUserAnalytics() {
        // Only a logged-in session is reported, and the uno value is sent as the analytics account
        // id only when it is non-empty.
        if (UserSession.getInstance().isLoggedIn()) {
            userStore = new UserDao();
            UsersModel currentUser = userStore.getCurrentUser();

            refreshUserProfile();

            if (!TextUtils.isEmpty(currentUser.getUno())) {
                // 用户帐号统计（亦是唯一标识）
                MobclickAgent.onProfileSignIn(String.valueOf(currentUser.getUno()));
            }
        }
    }

    /**
     * Fills the avatar and name header from the stored current user, or resets both when logged
     * out; called from reportUserAnalytics, onResume and after refreshUserInfo stores fresh server
     * data.
     */
    private void refreshUserProfile() {
        if (UserSession.getInstance().isLoggedIn()) {
            userStore = new UserDao();
            UsersModel currentUser = userStore.getCurrentUser();
            // 显示用户头像
            if (!TextUtils.isEmpty(currentUser.getAvatar())) {
                // The avatar loads only when an avatar key is set, turned into a displayable
                // address by OssManager.getMediumUrl; with no key the view keeps its current
                // image.
                ImageLoader.loadAvatar(getActivity(),
                        OssManager.getInstance().getMediumUrl(currentUser.getAvatar()),
                        mAvatarImg);
            }
            // 显示用户昵称
            String nickname = currentUser.getNickname();
            String realname = currentUser.getRealname();
            // A nickname equal to a non-empty real name goes through NameFormatter.formatName, any
            // other non-empty nickname is shown as is, and with no nickname the phone number is
            // shown through formatPhone. Example: nickname "Li" with realname "Li" gives
            // formatName("Li"); nickname "Li" with realname "Wang" shows "Li".
            if (!TextUtils.isEmpty(nickname)) {
                if (TextUtils.equals(nickname, realname) && !TextUtils.isEmpty(realname)) {
                    mNameText.setText(NameFormatter.formatName(nickname));
                } else {
                    mNameText.setText(nickname);
                }
            } else {
                mNameText.setText(NameFormatter.formatPhone(currentUser.getPhoneno()));
            }
        } else {
            // Logged out: the default avatar and the not-logged-in text replace whatever the
            // previous user left.
            mAvatarImg.setImageResource(R.mipmap.icon_default_avatar);
            mNameText.setText(R.string.login_not_yet);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        YiLogger.getInstance().info("onResume");

        // The header is redrawn at once from stored data below, and for a logged-in user
        // refreshUserInfo redraws it again after the server copy is saved.
        if (UserSession.getInstance().isLoggedIn()) {
            refreshUserInfo();
        }
        refreshUserProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Showing or hiding a fragment in a transaction does not call onResume, so becoming
        // visible reruns it here to refresh the header.
        if (!hidden) {
            onResume();
        }

        super.onHiddenChanged(hidden);
    }

    @Subscribe
    public void onMessageEvent(MainStub event) {
    }

    /**
     * Configures the banner, starts it on the local image list, then requests advertisements that
     * replace those images when they arrive.
     */
    private void initBanner() {
        // 设置图片加载器，图片加载器在BannerImageLoader中自定义
        mBanner.setImageLoader(new BannerImageLoader());
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Until advertisements load adList is empty, so a tap on the local image does
                // nothing; afterwards only ads with isjump 1 open anything.
                if (adList.size() > 0) {
                    AdvertisementModel model = adList.get(position);
                    if (model.getIsjump() == 1) {
                        // With isvalidate 1 a logged-in user gets the web page with "?phone=" and
                        // the session phone appended to weburl, and a logged-out user is sent to
                        // login instead; other ads open weburl unchanged.
                        if (model.getIsvalidate() == 1) {// 需要登录验证
                            if (UserSession.getInstance().isLoggedIn()) {
                                Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                                intent.putExtra("URL", model.getWeburl() + "?phone=" + UserSession.getInstance().getPhone());
                                intent.putExtra("type", CommonWebActivity.WebPageType.HOMEPAGE_BANNER);
                                intent.putExtra("IS_SHOW_TITLE", true);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        } else {// 不需要登录验证
                            Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                            intent.putExtra("URL", model.getWeburl());
                            intent.putExtra("type", CommonWebActivity.WebPageType.HOMEPAGE_BANNER);
                            intent.putExtra("IS_SHOW_TITLE", true);
                            startActivity(intent);
                        }

                    }
                }

            }
        });
        bannerImages.add(R.drawable.pic_home_ad);

        // 10000 ms, so each slide stays ten seconds.
        mBanner.setDelayTime(10000);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setBannerAnimation(Transformer.DepthPage);

        mBanner.setImages(bannerImages);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        loadAdvertisements();
    }

    /**
     * Requests up to 20 advertisements from offset 0 with imei 0. A List result replaces adList's
     * contents and is handed to the banner; an ApiException result is ignored, leaving the current
     * images.
     */
    private void loadAdvertisements() {
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;
                try {
                    SysApi sysApi = new SysApi();
                    int offset = 0;
                    int imei = 0;
                    int limit = 20;
                    result = sysApi.listAdvertisements(offset, imei, limit);
                } catch (ApiException e) {
                    result = e;
                }

                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof List) {
                    List<AdvertisementModel> list = (List<AdvertisementModel>) result;

                    adList.clear();
                    adList.addAll(list);
                    //设置图片网址或地址的集合
                    mBanner.update(adList);
                }
            }
        }));
    }

    /**
     * Assigned in reportUserAnalytics and refreshUserProfile, only while logged in;
     * refreshUserInfo, login, the click handlers and both account requests read it.
     */
    UserDao userStore;

    /**
     * Fetches the user from the server; the stored copy is updated before the header is redrawn so
     * refreshUserProfile reads the new values. Failures are only printed.
     */
    public void refreshUserInfo() {
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;
                UsersApi usersApi = new UsersApi();
                try {
                    result = usersApi.getUserInfo();
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof UsersModel) {
                    UsersModel usersModel = (UsersModel) result;
                    userStore.update(usersModel);
                    refreshUserProfile();
                }
            }
        }));

    }

    /**
     * Fetches the service info and saves it through a new ServiceDao; nothing on screen changes
     * and failures are dropped.
     */
    private void loadServices() {
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;
                SysApi sysApi = new SysApi();
                try {
                    result = sysApi.getService();
                } catch (ApiException e) {
                    result = e;
                }

                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof ServiceModel) {
                    ServiceModel serviceModel = (ServiceModel) result;
                    new ServiceDao().save(serviceModel);
                }
            }
        }));
    }

    /**
     * One handler for all bound buttons; most branches check the session first and send logged-out
     * users to LoginActivity.
     */
    @OnClick({R.id.byBusBtn, R.id.busNoticeLinear, R.id.home_avatar_img, R.id.home_login_tips_text,
            R.id.home_card_nfc_layout, R.id.home_card_wallet_layout,
            R.id.home_card_bank_layout, R.id.home_card_qa_layout,
            R.id.home_card_invitation_layout, R.id.noticeIconTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.byBusBtn:// 坐车按钮
                if (UserSession.getInstance().isLoggedIn()) {
                    // With isqrcode 0 the tap starts account opening; otherwise NavigationHelper
                    // starts DRIVE_CAR verification, which needs the host activity to be a
                    // BaseActivity.
                    if (userStore.getCurrentUser().getIsqrcode() == 0) {  // 未开户
                        openBankAccount();
                    } else {
                        NavigationHelper helper = new NavigationHelper();
                        helper.startVerification((BaseActivity) getActivity(), VerifyType.DRIVE_CAR);
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.busNoticeLinear:
            // Both notice entries open the notice list and clear the badge dot.
            case R.id.noticeIconTxt:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                noticeIconTxt.hiddenBadge();
                break;
            case R.id.home_avatar_img:
            case R.id.home_login_tips_text:
                if (UserSession.getInstance().isLoggedIn()) {
                    Intent profileIntent = new Intent(getActivity(), MyActivity.class);
                    startActivity(profileIntent);
                } else {
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.home_card_nfc_layout:
                // The maintenance check comes before the login check, so during the window even
                // logged-out users only see the message.
                if (DateFormatter.isInMaintenanceWindow(LimitConfig.pageSize, LimitConfig.timeoutSeconds,
                        LimitConfig.retryCount, LimitConfig.pageLimit)) {
                    alertDialog.show2("", "每天23：30-0：30是交易维护时间,请您稍后在来哦！～", "", "");
                } else {
                    if (UserSession.getInstance().isLoggedIn()) {
                        Intent loopMileageIntent = new Intent(getActivity(), NFCActivity.class);
                        startActivity(loopMileageIntent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.home_card_wallet_layout:
                if (UserSession.getInstance().isLoggedIn()) {
                    UsersModel currentUser = userStore.getCurrentUser();
                    // Wallet route: isqrcode 0 starts account opening; with an account, isiii 0
                    // opens PurseActivity and any other isiii fetches an authorization token and
                    // opens the bank page.
                    if (currentUser.getIsqrcode() == 0) {  // 未开户
                        openBankAccount();
                    } else { // 已开户
                        if (currentUser.getIsiii() == 0) {
                            Intent walletIntent = new Intent(getActivity(), PurseActivity.class);
                            startActivity(walletIntent);
                        } else {
                            openAuthorizedBank();
                        }

                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.home_card_bank_layout:
                // 以呼叫 weex 页面的方式打开其他资源.
                MpWeexLauncher.getInstance().openPage(getActivity(), "com.belvabex.mpweex.bank",
                        "http://www.weex-pages.example/mpweex", "/bank.js", "{}");
                break;
            case R.id.home_card_qa_layout:
                // 以呼叫 weex 页面的方式打开其他资源.
                MpWeexLauncher.getInstance().openPage(getActivity(), "com.belvabex.mpweex.qa",
                        "http://203.0.113.20/livebus", "", "{}");
                break;
            case R.id.home_card_invitation_layout:
                // 以呼叫 weex 页面的方式打开其他资源.
                MpWeexLauncher.getInstance().openPage(getActivity(), "com.belvabex.mpweex.invitation",
                        "http://www.weex-pages.example/mpweex", "/invitation.js", "{}");
                break;
        }
    }

    /**
     * Shows a loading dialog, submits an account-opening request built from the stored user, then
     * closes the dialog and either opens the bank Weex page at the returned account-opening
     * address or toasts the error.
     */
    private void openBankAccount() {
        LoadingDialog.showLoading(getActivity());
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;

                try {
                    UsersApi usersApi = new UsersApi();

                    UsersModel currentUser = userStore.getCurrentUser();

                    // The certificate type is "01" whenever an id number is present; a null or
                    // empty id number sends an empty type.
                    String certTypeCode = TextUtils.isEmpty(currentUser.getIdno()) ? "" : "01";

                    result = usersApi.openAccount(currentUser.getIdno(),
                            certTypeCode,
                            currentUser.getRealname(),
                            currentUser.getPhoneno());
                } catch (ApiException e) {
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                // Dismissed before branching so the dialog closes on success, error and any other
                // result.
                LoadingDialog.dismissLoading(getActivity());

                if (result instanceof AccountOpenModel) {
                    AccountOpenModel accountOpenModel = (AccountOpenModel) result;

                    // The returned address is passed to the page as the href field of the
                    // parameter JSON.
                    MpWeexLauncher.getInstance().openPage(getActivity(), "com.belvabex.mpweex.bank",
                            SERVER_URL, "/bank_page.js",
                            "{\"href\": \"" + accountOpenModel.getAccountopenurl() + "\"}");
                } else if (result instanceof ApiException) {
                    ApiException e = (ApiException) result;
                    // Error toast format: code 500 with message "x" shows "[500]: x".
                    ToastUtils.showLongToast(getActivity(),
                            "[" + e.getCode() + "]: " + e.getMessage());
                }

            }
        }));
    }

    /**
     * Same loading pattern as openBankAccount, but requests a token with the user's openid, the
     * current time in milliseconds as a string and an empty third argument, then opens the bank
     * page's index.js with the token in the parameter JSON.
     */
    private void openAuthorizedBank() {
        LoadingDialog.showLoading(getActivity());
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;

                try {
                    AuthorizeApi authorizeApi = new AuthorizeApi();

                    UsersModel currentUser = userStore.getCurrentUser();
                    result = authorizeApi.getToken(currentUser.getOpenid(), String.valueOf(System.currentTimeMillis()), "");
                } catch (ApiException e) {
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(getActivity());

                if (result instanceof AuthorizeModel) {
                    AuthorizeModel authorizeModel = (AuthorizeModel) result;

                    MpWeexLauncher.getInstance().openPage(getActivity(), "com.belvabex.mpweex.bank",
                            SERVER_URL, "/index.js",
                            "{\"token\": \"" + authorizeModel.getToken() + "\"}");
                } else if (result instanceof ApiException) {
                    ApiException e = (ApiException) result;
                    ToastUtils.showLongToast(getActivity(), "[" + e.getCode() + "]: " + e.getMessage());
                }

            }
        }));
    }

    /***
     * 使用保存的密码重新登录，登录冲突时退出并跳转到登录页
     */
    public void login() {
        // Nothing happens offline, or when the saved password does not decrypt to a non-empty
        // string.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            final String decryptedPassword = RsaKeyHelper.decrypt(UserSession.getInstance().getPassword());

            if (!StringUtils.isEmpty(decryptedPassword)) {
                // The stored token for the session phone is sent with the MD5 of the decrypted
                // password, the literal 2, the push token and the device token.
                final String token = userStore.findToken(UserSession.getInstance().getPhone());

                getTask().execute(new TaskRequest(new ObjectCallback() {

                    @Override
                    public <T> T getResult() {
                        Object result;
                        UsersApi usersApi = new UsersApi();
                        try {
                            result = usersApi.login(UserSession.getInstance().getPhone(), Md5Util.md5(decryptedPassword), 2, token,
                                    XGPushConfig.getToken(getActivity()), UserSession.getInstance().getDeviceToken());
                        } catch (ApiException e) {
                            result = e;
                            e.printStackTrace();
                        }
                        return (T) result;
                    }

                    @Override
                    public <T> void setResult(T result) {
                        if (result instanceof LoginModel) {
                            LoginModel loginModel = (LoginModel) result;
                            UsersModel usersModel = loginModel.getUser();
                            // Success only updates the stored user; the header is redrawn
                            // elsewhere.
                            userStore.update(usersModel);
                        } else if (result instanceof ApiException) {
                            ApiException ex = (ApiException) result;
                            // Codes below 1000 are ignored. Any code at or above 1000 clears the
                            // session, writes the cleared session to preferences, unregisters push
                            // and opens LoginActivity with the CONFLICT type.
                            if (ex.getCode() >= 1000) {
                                UserSession session = UserSession.getInstance();
                                // The id is read before clear() because the 1014 branch needs it
                                // afterwards.
                                int uid = session.getUserId();
                                session.clear();
                                // 清除 sharedPreference 缓存的数据
                                SharedPrefsHelper.writePrefs(getActivity(), session);
                                // 注销信鸽推送
                                XGPushManager.unregisterPush(getActivity());

                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                intent.putExtra("type", LoginActivity.LoginNoticeType.CONFLICT);
                                // Code 1014 also deletes the stored user and shows the
                                // connect_conflict text; every other code shows the server's
                                // message.
                                if (ex.getCode() == 1014) {
                                    userStore.deleteById(uid);
                                    intent.putExtra("tipmsg", getString(R.string.connect_conflict));
                                } else {
                                    intent.putExtra("tipmsg", ex.getMessage());
                                }
                                // Subscribers hear about the conflict through LoginConflictEvent
                                // before the login screen starts.
                                EventBus.getDefault().post(new LoginConflictEvent());
                                startActivity(intent);
                            }
                        }
                    }
                }));
            }
        }
    }

    /**
     * Sends "android", the package name and 24 to the version endpoint; ApkUpdater's dialog
     * appears only when the returned versioncode is greater than 24, so 25 shows it and 24 does
     * not. Errors are printed and dropped.
     */
    public void checkAppVersion() {
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;
                try {
                    SysApi sysApi = new SysApi();
                    result = sysApi.getAppVersion("android", getActivity().getPackageName(), 24);
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof AppVersionModel) {
                    final AppVersionModel appVersion = (AppVersionModel) result;
                    int newVersionCode = appVersion.getVersioncode();
                    if (newVersionCode > 24) {
                        ApkUpdater apkupdater = new ApkUpdater(getContext(), getActivity(), appVersion);

                        apkupdater.showUpdateDialog();
                    }
                }
            }
        }));
    }

    /**
     * Builds the message from the version labels, the new version name and the formatted creation
     * date; confirming opens appVersion.getUrl() with a VIEW intent, and cancelling does nothing.
     */
    public void showUpdateDialog(final AppVersionModel appVersion) {
        String tip1 = getString(R.string.current_version);
        String tip2 = getString(R.string.new_version);
        String tip3 = appVersion.getVersion();

        String tip4 = getString(R.string.update_time);
        String tip5 = DateFormatter.formatDate(appVersion.getCreatat());

        DialogHelper.showMessage(getActivity(), getString(R.string.version_update),
                tip1 + "" + tip2 + tip3 + "" + tip4 + tip5,
                new DialogHelper.ConfirmListener() {

                    @Override
                    public void onPositive() {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(appVersion.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative() {

                    }
                });

    }

    /**
     * Shut down and cleared in onDestroyView when it has been set.
     */
    ScheduledExecutorService executor;
    /**
     * The notice on show in the popup; onNext replaces it and onDetailClick looks up its position.
     */
    private NoticeModel currentNotice;

    private NoticeDialog noticeDialog;

    /**
     * Asks for notices 0 to 10 newer than the latest creation time NoticeDao holds. A non-empty
     * list shows the dot and sounds the alarm only when the dot was not already showing, so
     * repeated loads alert once until the badge is cleared; popup notices follow.
     */
    private void loadNotices() {
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                Object result;
                SysApi sysApi = new SysApi();
                NoticeDao noticeDao = new NoticeDao();
                try {
                    result = sysApi.listNotices(0, 10, noticeDao.latestTagCreatat());
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }

                return (T) result;
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T> void setResult(T result) {
                if (result instanceof List) {
                    List<NoticeModel> list = (List<NoticeModel>) result;
                    if (list.size() > 0) {
                        if (!noticeIconTxt.isShowBadge()) {
                            noticeIconTxt.showCirclePointBadge();
                            AlarmNotifier.getInstance().alert();
                        }
                        showNoticePopups(list);
                    }
                }
            }
        }));
    }

    /**
     * 显示弹出窗口
     *
     * @param notices 最新的通知列表
     */
    private void showNoticePopups(final List<NoticeModel> notices) {
        // Only notices whose ispopup is exactly 1 go into the popup list; a null flag is skipped
        // before the comparison would unbox it.
        final List<NoticeModel> popupList = new ArrayList<>();
        currentNotice = new NoticeModel();
        if (notices != null && notices.size() > 0) {
            for (int i = 0; i < notices.size(); i++) {
                NoticeModel item = notices.get(i);
                if (item.getIspopup() != null && item.getIspopup() == 1) {
                    popupList.add(item);
                }
            }
        }

        if (popupList != null && popupList.size() > 0) {
            // The dialog gets the popup count and starts on the first popup notice; the pos given
            // to onNext indexes popupList.
            noticeDialog = NoticeDialog.newInstance(popupList.size());
            currentNotice = popupList.get(0);
            noticeDialog.setContent(currentNotice.getContent());
            noticeDialog.setListener(new NoticeDialog.OnNoticeListener() {
                @Override
                public void onNext(int pos) {
                    currentNotice = popupList.get(pos);
                    noticeDialog.setContent(currentNotice.getContent());
                }

                @Override
                public void onDetailClick() {
                    // The position sent to NoticeActivity is taken from the full notices list, not
                    // popupList. Example: notices [A, B] with only B a popup, tapping detail on B
                    // sends pos 1.
                    int pos = notices.indexOf(currentNotice);

                    Intent intent = new Intent(getActivity(), NoticeActivity.class);
                    intent.putExtra("pos", pos);
                    startActivity(intent);
                    noticeIconTxt.hiddenBadge();

                    noticeDialog.dismissAllowingStateLoss();

                }
            });
            // commitAllowingStateLoss lets the dialog be added even when the response arrives
            // after the fragment's state was saved, where a plain commit would throw.
            getFragmentManager().beginTransaction().add(noticeDialog, "NoticeDialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes onCreateView's EventBus registration and stops the executor if one was set.
        super.onDestroyView();

        if (executor != null) {
            executor.shutdown();
            executor = null;
        }

        EventBus.getDefault().unregister(this);
    }
}
