/*
 * Shows the current user's profile screen and routes its menu taps. On creation it binds views,
 * registers with EventBus and renders the stored user from UserDao; on each resume, when logged
 * in, it asks the server for the card application status unless a saved wait time has not yet
 * passed. Network calls run through getTask() as ObjectCallback pairs, where getResult fetches off
 * the UI path and setResult updates the views. A status-2 reply posts an ApplyCardNotifyEvent that
 * this same activity receives, which refetches the user and redraws the profile.
 */
package com.alronor.csewallet.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.DateUtils;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.tencent.android.tpush.XGPushManager;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.NameFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.ShareHelper;
import com.alronor.csewallet.model.event.ApplyCardNotifyEvent;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.mine.PersonInfoActivity;
import com.alronor.csewallet.ui.mine.about.AboutActivity;
import com.alronor.csewallet.ui.mine.applycard.SelectCardActivity;
import com.alronor.csewallet.ui.mine.report.RepotActivity;
import com.alronor.csewallet.ui.mine.safe.SafeActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.widget.IconTextView;
import com.alronor.csewallet.widget.PhotoViewDialog;
import com.umeng.socialize.UMShareAPI;

import io.swagger.client.ApiException;
import io.swagger.client.api.MaincardApi;
import io.swagger.client.api.ShareConfigApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.ApplyCardModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.ShareModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
public class MyActivity extends BaseActivity {

    @BindView(R.id.avatarImg) ImageView avatarImg; // 头像
    @BindView(R.id.nameTxt) TextView nameTxt; // 名称
    @BindView(R.id.cityTxt) TextView cityTxt; // 城市(专属卡)
    @BindView(R.id.applyCardGridLayout) GridLayout applyCardGridLayout; // 申请专属卡
    @BindView(R.id.exitGridLayout) GridLayout exitGridLayout; // 退出登录
    @BindView(R.id.personArrrowLayout) LinearLayout personEditLayout; // 编辑个人信息
    @BindView(R.id.applyStatusTxt) IconTextView applyStatusTxt; // 申请专属卡状态
    @BindView(R.id.applyCardTxt) TextView applyCardTxt; // 申请专属卡状态描述
    @BindView(R.id.applyCardIcon) IconTextView applyCardIcon; // 申请专属卡icon

    /**
     * Same object as this, kept so the anonymous callbacks and dialog listeners can pass the
     * activity as a Context.
     */
    private Context context;
    /**
     * Assigned in loadUser during onCreate; onClick, refreshApplyStatus and the event handlers all
     * call it, so they rely on onCreate having run first.
     */
    UserDao userRepo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before registerBus, because loadUser immediately writes to the bound
        // views.
        ButterKnife.bind(this);
        context = this;

        getBackTextButton().setText(R.string.icon_zuojiantou);

        registerBus();
    }

    private void registerBus() {
        // Pairs with the unregister in onDestroy, so the subscriber methods below receive events
        // for the activity's whole lifetime.
        EventBus.getDefault().register(this);
        loadUser(); // 加载用户
    }

    /**
     * 加载用户信息
     */
    public void loadUser() {
        // A fresh DAO on every call; a null current user is rendered by updateUserInfo as the
        // logged-out state.
        userRepo = new UserDao();
        updateUserInfo(userRepo.getCurrentUser());
    }

    /**
     * 更新用户信息
     *
     * @param usersModel
     */
    private void updateUserInfo(UsersModel usersModel) {
        // No user means the login prompt, an empty city line, the default avatar and a hidden
        // logout row; the apply-card views keep whatever they last showed.
        if (usersModel == null) {
            nameTxt.setText(R.string.click_by_login);
            cityTxt.setText("");
            avatarImg.setImageResource(R.mipmap.icon_default_avatar);
            exitGridLayout.setVisibility(View.GONE);

        } else {

            // 头像
            if (!TextUtils.isEmpty(usersModel.getAvatar())) {
                ImageLoader.loadAvatar(this, OssManager.getInstance().getMediumUrl(usersModel.getAvatar()), avatarImg);
            }

            // 名称
            final String nickname = usersModel.getNickname();
            final String realname = usersModel.getRealname();
            // Nickname "Ann" with real name "Ann" goes through formatName; with real name "Bob" or
            // none, "Ann" is shown as is; an empty nickname falls back to the formatted phone
            // number.
            if (!TextUtils.isEmpty(nickname)) {
                if (TextUtils.equals(nickname, realname) && !TextUtils.isEmpty(realname)) {
                    nameTxt.setText(NameFormatter.formatName(nickname));
                } else {
                    nameTxt.setText(nickname);
                }
            } else {
                nameTxt.setText(NameFormatter.formatPhone(usersModel.getPhoneno()));
            }

            // City text is the city name plus the card name in parentheses, e.g. "Springfield" and
            // "Gold" give "Springfield(Gold)", only a card gives "(Gold)", and neither gives an
            // empty line.
            final ServiceModel serviceModel = new ServiceDao().load();
            // 城市/专属卡
            final StringBuilder stringBuilder = new StringBuilder();
            if (serviceModel != null && !StringUtils.isEmpty(serviceModel.getCityname())){
                stringBuilder.append(serviceModel.getCityname());
            }
            if (!StringUtils.isEmpty(usersModel.getMaincardname())) {

                stringBuilder.append("(").append(usersModel.getMaincardname()).append(")");
            }
            cityTxt.setText(stringBuilder.toString());

            // The session's applied flag, which refreshApplyStatus maintains, decides both the
            // card row's text and icon and whether profile editing is offered: editing is hidden
            // once applied.
            if (UserSession.getInstance().isApplied()) {
                personEditLayout.setVisibility(View.GONE);
                applyCardTxt.setText(R.string.mine_special_card);
                applyCardIcon.setText(R.string.icon_card);
            } else {
                personEditLayout.setVisibility(View.VISIBLE);
                applyCardTxt.setText(R.string.apply_special_card);
                applyCardIcon.setText(R.string.icon_bi);
            }

            exitGridLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only when the session reports a login, because refreshApplyStatus calls methods on
        // the stored user directly.
        if (UserSession.getInstance().isLoggedIn())
            refreshApplyStatus(); // 申请状态
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.applyCardGridLayout, R.id.avatarImg, R.id.tradingGridLayout, R.id.safeGridLayout,
            R.id.aboutGridLayout, R.id.switchAreaGridLayout, R.id.manualGridLayout, R.id.clearCacheGridLayout,
            R.id.shareGridLayout, R.id.exitGridLayout, R.id.reportGridLayout, R.id.personArrrowLayout})
    public void onClick(View v) {
        // Ids in the first case group share a login check: without a login the tap only opens
        // LoginActivity, and with one the inner switch dispatches again on the same id.
        switch (v.getId()) {
            case R.id.applyCardGridLayout:
            case R.id.avatarImg: // 申请专属卡/查看大头像
            case R.id.tradingGridLayout: // 交易查询
            case R.id.safeGridLayout: // 账户安全
            case R.id.shareGridLayout: // 分享
            case R.id.switchAreaGridLayout: // 选择区域
            case R.id.reportGridLayout: // 上报

                if (!UserSession.getInstance().isLoggedIn()) {
                    final Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                // Read once for the inner cases; only the avatar case uses it.
                final UsersModel usersModel = userRepo.getCurrentUser();
                switch (v.getId()) {
                    case R.id.applyCardGridLayout: //申请专属卡
                        startActivity(new Intent(context, SelectCardActivity.class));
                        break;
                    case R.id.avatarImg: // 查看大头像
                        new PhotoViewDialog().showUrlDialogWithDefault(this, R.mipmap.icon_default_avatar, usersModel.getAvatar());
                        break;
                    case R.id.tradingGridLayout: // 交易
                        startActivity(new Intent(context, PurseActivity.class));
                        break;
                    case R.id.safeGridLayout: // 安全中心
                        startActivity(new Intent(context, SafeActivity.class));
                        break;
                    case R.id.shareGridLayout: // 分享
                        // The loading indicator opened here is dismissed at the start of setResult
                        // on both success and failure.
                        LoadingDialog.showLoading(context);
                        getTask().execute(new TaskRequest(new ObjectCallback() {
                            @Override
                            public <T> T getResult() {
                                // Any ApiException is returned as the result, so setResult can
                                // tell success (a ShareModel) from failure by type.
                                Object result = null;
                                try {
                                    ShareConfigApi shareConfigApi = new ShareConfigApi();
                                    result = shareConfigApi.getShareConfigInfo(1);
                                } catch (ApiException e) {
                                    result = e;
                                    e.printStackTrace();
                                }
                                return (T) result;
                            }

                            @Override
                            public <T> void setResult(T data) {
                                LoadingDialog.dismissLoading(context);
                                // A ShareModel is handed to ShareHelper to start sharing; anything
                                // else, including the returned ApiException, becomes a toast text
                                // via ErrorMessages.
                                if (data instanceof ShareModel) {
                                    final ShareModel shareConfigModel = (ShareModel) data;
                                    final ShareHelper shareHelper = new ShareHelper(MyActivity.this, shareConfigModel);
                                    shareHelper.share();
                                } else {
                                    ToastUtils.showToast(context, ErrorMessages.getMessage(data));
                                }
                            }
                        }));
                        break;
                    case R.id.reportGridLayout: // 上报
                        startActivity(new Intent(context, RepotActivity.class));
                        break;
                }

                break;
            case R.id.manualGridLayout: // 操作手册
                // The page type and the title string travel as extras, so CommonWebActivity
                // decides what to load and what heading to show.
                final Intent manualIntent = new Intent(this, CommonWebActivity.class);
                manualIntent.putExtra("type", CommonWebActivity.WebPageType.OPERATION_MANUAL);
                manualIntent.putExtra("IS_HTML_TITLE", getString(R.string.manual_title));
                startActivity(manualIntent);
                break;
            case R.id.clearCacheGridLayout: // 清除缓存
                // Nothing is cleared until the user confirms; if clearing throws, the exception is
                // only printed and the success toast is not shown.
                DialogHelper.showMessage(context, getString(R.string.is_clear), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        try {
                            ImageLoader.clearDiskCacheAsync(context);
                            ImageLoader.clearDiskCacheAsync(context);

                            ToastUtils.showToast(context, R.string.clear_success);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                break;
            case R.id.exitGridLayout: // 退出登录

                // Logout runs only after confirmation, and the push unregistration happens before
                // the session is wiped.
                DialogHelper.showMessage(context, getString(R.string.is_exit_login), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        // 停止接收信鸽推送消息
                        XGPushManager.unregisterPush(context);

                        final UserSession userSession = UserSession.getInstance();
                        // Clearing before writing makes the persisted session match the cleared
                        // in-memory one before MainActivity is started.
                        userSession.clear();
                        SharedPrefsHelper.writePrefs(context, userSession);

                        startActivity(new Intent(context, MainActivity.class));
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                break;
            case R.id.aboutGridLayout: // 关于
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.personArrrowLayout: // 个人信息
                startActivity(new Intent(context, PersonInfoActivity.class));
                break;
        }
    }

    /**
     * Any UsersModel posted on the default bus re-renders the profile; with no thread mode given,
     * EventBus delivers it on the posting thread.
     */
    @Subscribe
    public void onMessageEvent(UsersModel usersModel) {
        updateUserInfo(usersModel);
    }

    // 专属卡申请通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyCardNotifyEvent event) {
        // Refetches the user from UsersApi; a UsersModel result is saved through UserDao before
        // the screen is redrawn, while an ApiException result is dropped without any message.
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result = null;
                try {
                    UsersApi usersApi = new UsersApi();
                    result = usersApi.getUserInfo();
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T data) {
                if (data instanceof UsersModel) {
                    UsersModel usersModel = (UsersModel) data;
                    // 更新用户信息
                    userRepo.update(usersModel);
                    // 更新界面
                    updateUserInfo(usersModel);
                }
            }
        }));
    }

    /**
     * 刷新申请状态
     */
    public void refreshApplyStatus() {
        // Decides whether to ask the server at all: a cached approval with a future afterat is
        // trusted as is.
        final UsersModel user = userRepo.getCurrentUser();
        // afterTime stays 0 when afterat equals "", and the current time is always greater than 0,
        // so the early return needs both the applied flag and a parsed afterat still ahead, e.g.
        // one hour ahead skips the request and just shows the arrow icon.
        long afterTime = 0;
        if (!"".equals(user.getAfterat())) {
            afterTime = DateUtils.parseTime(user.getAfterat());
        }
        YiLogger.getInstance().info("afterat:" + afterTime + "\ncurrent:" + System.currentTimeMillis());
        if (UserSession.getInstance().isApplied() && System.currentTimeMillis() < afterTime) {
            applyStatusTxt.setText(R.string.icon_youjiantou);
            return;
        }

        // The apply info request reuses the getResult pattern above: an ApiException is returned
        // as the result rather than thrown.
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result = null;
                try {
                    MaincardApi maincardApi = new MaincardApi();
                    result = maincardApi.getApplyInfo();
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T data) {
                if (data instanceof ApplyCardModel) {
                    ApplyCardModel applyCardModel = (ApplyCardModel) data;
                    // Only status 2 copies the server's afterat, real name (stored as the
                    // nickname), gender, card name and avatar into the saved user; that afterat is
                    // what lets later resumes skip this request.
                    if (applyCardModel.getStatus() == 2) {
                        user.setAfterat(applyCardModel.getAfterat());
                        user.setNickname(applyCardModel.getRealname()); // 替换姓名
                        user.setGender(applyCardModel.getGender()); // 替换性别
                        user.setMaincardname(applyCardModel.getMaincardname());
                        user.setAvatar(applyCardModel.getAvatar());

                        userRepo.update(user);
                    }

                    UserSession utserSession = UserSession.getInstance();
                    // Only status 2 sets applied to true and posts ApplyCardNotifyEvent, which
                    // this activity's own subscriber turns into a user refetch; statuses 1, 3 and
                    // 4 clear the flag and show formatted status text, and any other value changes
                    // neither.
                    switch (applyCardModel.getStatus()) {
                        case 1:
                            utserSession.setApplied(false);
                            applyStatusTxt.setText(MoneyFormatter.formatStatus(context, getString(R.string.audit_status1)));
                            break;
                        case 2:
                            utserSession.setApplied(true);
                            EventBus.getDefault().post(new ApplyCardNotifyEvent(true));
                            applyStatusTxt.setText(R.string.icon_youjiantou);
                            break;
                        case 3:
                            utserSession.setApplied(false);
                            applyStatusTxt.setText(MoneyFormatter.formatStatus(context, getString(R.string.audit_status3)));
                            break;
                        case 4:
                            utserSession.setApplied(false);
                            applyStatusTxt.setText(MoneyFormatter.formatStatus(context, getString(R.string.audit_status5)));
                            break;
                    }

                    // The session is written to preferences after every ApplyCardModel reply,
                    // whatever its status.
                    SharedPrefsHelper.writePrefs(context, utserSession);


                } else {
                    // On failure only the arrow icon is shown, with no error text.
                    applyStatusTxt.setText(R.string.icon_youjiantou);
                }

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus holds no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI so share flows started from this
        // screen can complete.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
}
