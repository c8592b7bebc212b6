/*
 * Shows the signed-in user's profile and a grid of account entries, and reacts to user changes. On
 * view creation it registers on the EventBus and renders the current user read through UserDao, or
 * a login prompt and no exit entry when there is none. A UsersModel event renders that model
 * directly, and an ApplyCardNotifyEvent fetches fresh user info, stores it through UserDao and
 * renders it. Clicks on most entries first require a login, then open an activity, a confirmation
 * dialog, an avatar viewer or a share flow whose settings come from ShareConfigApi. Results from
 * other activities are forwarded to UMShareAPI.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util2.StringUtils;
import com.lms.support.util2.DateUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.tencent.android.tpush.XGPushManager;
import com.alronor.csewallet.App;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.model.event.ApplyCardNotifyEvent;
import com.alronor.csewallet.ui.area.AreaActivity;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.login.LoginActivity;
import com.alronor.csewallet.ui.main.MainActivity;
import com.alronor.csewallet.ui.mine.about.AboutActivity;
import com.alronor.csewallet.ui.mine.applycard.SelectCardActivity;
import com.alronor.csewallet.ui.mine.report.RepotActivity;
import com.alronor.csewallet.ui.mine.safe.SafeActivity;
import com.alronor.csewallet.ui.purse.PurseActivity;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.ShareHelper;
import com.alronor.csewallet.widget.IconTextView;
import com.alronor.csewallet.widget.PhotoViewDialog;
import com.umeng.socialize.UMShareAPI;

import io.swagger.client.ApiException;
import io.swagger.client.api.ShareConfigApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.ShareModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {


    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.cityTxt)
    TextView cityTxt;
    @BindView(R.id.personArrrowLayout)
    LinearLayout personEditLayout;
    @BindView(R.id.applyCardTxt)
    TextView applyCardTxt;
    @BindView(R.id.applyStatusTxt)
    IconTextView applyStatusTxt;
    @BindView(R.id.applyCardIcon)
    IconTextView applyCardIcon;
    @BindView(R.id.applyCardGridLayout)
    GridLayout applyCardGridLayout;
    @BindView(R.id.exitGridLayout)
    GridLayout exitGridLayout;

    /**
     * Assigned in loadUser; onClick, logAfterAt and the apply card refresh all use it, so loadUser
     * must have run before them, as onCreateView ensures.
     */
    UserDao userRepository;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, rootView);

        initData();

        return rootView;
    }

    private void initData() {
        EventBus.getDefault().register(this);

        loadUser();
    }

    public void loadUser() {

        userRepository = new UserDao();
        UsersModel user = userRepository.getCurrentUser();
        showUser(user);
    }

    /**
     * A null model means no current user: the view falls back to the login prompt text and default
     * avatar and hides the exit entry.
     */
    private void showUser(UsersModel usersModel) {
        if (usersModel == null) {
            nameTxt.setText(R.string.click_by_login);
            cityTxt.setText("");
            avatarImg.setImageResource(R.mipmap.icon_default_avatar);
            exitGridLayout.setVisibility(View.GONE);
        } else {

            String avatarUrl = OssManager.getInstance().getMediumUrl(usersModel.getAvatar());

            ImageLoader.loadAvatar(getActivity(), avatarUrl, avatarImg);

            String nameString = MoneyFormatter.formatNickname(App.getAppContext(), usersModel.getNickname(), usersModel.getGender().intValue());
            nameTxt.setText(nameString);

            // The line is the city name followed by the main card name in brackets, each part only
            // when non-empty; city "A" and card "B" give "A(B)", no city gives "(B)", and neither
            // gives an empty line.
            StringBuilder cityString = new StringBuilder();
            ServiceModel serviceModel = new ServiceDao().load();
            if (serviceModel != null && !StringUtils.isEmpty(serviceModel.getCityname())) {
                cityString.append(serviceModel.getCityname());
            }
            if (!StringUtils.isEmpty(usersModel.getMaincardname())) {
                cityString.append("(");
                cityString.append(usersModel.getMaincardname());
                cityString.append(")");
            }
            cityTxt.setText(cityString.toString());
            exitGridLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // logAfterAt reads fields of the current user, so it runs only while the session reports a
        // login.
        if (UserSession.getInstance().isLoggedIn()) {
            logAfterAt();
        }
    }


    @OnClick({R.id.avatarImg, R.id.tradingGridLayout, R.id.applyCardGridLayout, R.id.safeGridLayout,
            R.id.clearCacheGridLayout, R.id.aboutGridLayout, R.id.switchAreaGridLayout, R.id.shareGridLayout, R.id.exitGridLayout, R.id.reportGridLayout})
    public void onClick(View view) {

        // The first switch only gates: for these seven ids a user who is not logged in is sent to
        // login and the method returns before dispatch. Exit, about and clear cache skip this
        // check.
        switch (view.getId()) {
            case R.id.avatarImg:
            case R.id.safeGridLayout:
            case R.id.tradingGridLayout:
            case R.id.applyCardGridLayout:
            case R.id.switchAreaGridLayout:
            case R.id.reportGridLayout:
            case R.id.shareGridLayout:
                if (!UserSession.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                userRepository.getCurrentUser();
        }

        switch (view.getId()) {
            case R.id.safeGridLayout:
                startActivity(new Intent(getActivity(), SafeActivity.class));
                break;

            case R.id.tradingGridLayout:

                startActivity(new Intent(getActivity(), PurseActivity.class));

                break;
            case R.id.exitGridLayout:
                // Confirming unregisters push, clears the session and writes the cleared session
                // to shared preferences before restarting MainActivity, so the restarted screen
                // reads a logged out state.
                DialogHelper.showMessage(getActivity(), getString(R.string.is_exit_login), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        XGPushManager.unregisterPush(getActivity());

                        UserSession userSession = UserSession.getInstance();
                        userSession.clear();
                        SharedPrefsHelper.writePrefs(getActivity(), userSession);
                        startActivity(new Intent(getActivity(), MainActivity.class));
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                break;
            case R.id.applyCardGridLayout:
                userRepository.getCurrentUser();
                Log.e("MineFragment", "onClick");
                startActivity(new Intent(getActivity(), SelectCardActivity.class));

                break;
            case R.id.aboutGridLayout:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.switchAreaGridLayout:
                startActivity(new Intent(getActivity(), AreaActivity.class).putExtra("type", AreaActivity.OpenMode.CARD_COMPANY_AGAIN));
                break;
            case R.id.reportGridLayout:
                startActivity(new Intent(getActivity(), RepotActivity.class));
                break;

            case R.id.avatarImg:
                PhotoViewDialog viewDialog = new PhotoViewDialog();
                UsersModel currentUsersModel = userRepository.getCurrentUser();
                // The default image id is passed along with the avatar URL for when there is none
                // to show.
                viewDialog.showUrlDialogWithDefault(getActivity(), R.mipmap.icon_default_avatar, currentUsersModel.getAvatar());
                break;
            case R.id.shareGridLayout:// 分享

                // The loading dialog shown here is dismissed in setResult, on both the success and
                // the error branch.
                LoadingDialog.showLoading(getActivity());
                getTask().execute(new TaskRequest(new ObjectCallback(){

                    @Override
                    public <T> T getResult() {
                        try {
                            ShareConfigApi shareConfigApi = new ShareConfigApi();
                            ShareModel shareConfigModel = shareConfigApi.getShareConfigInfo(1);
                            // On failure the exception itself is returned as the result, and
                            // setResult tells the two outcomes apart by their type.
                            return (T) shareConfigModel;
                        } catch (ApiException e) {
                            e.printStackTrace();
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {
                        LoadingDialog.dismissLoading(getActivity());
                        if (result instanceof ShareModel) {
                            ShareModel shareConfig = (ShareModel) result;
                            ShareHelper shareHelper = new ShareHelper(getActivity(), shareConfig);
                            shareHelper.share();
                        }else {
                            // Any result that is not a ShareModel, such as the ApiException
                            // returned above, is turned into a message by ErrorMessages.
                            ToastUtils.showToast(getActivity(), ErrorMessages.getMessage(result));
                        }
                    }
                }));

                break;
            case R.id.clearCacheGridLayout:
                DialogHelper.showMessage(getActivity(), getString(R.string.is_clear), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        try {
                            ImageLoader.clearDiskCacheAsync(getActivity());
                            ImageLoader.clearDiskCacheAsync(getActivity());
                            ToastUtils.showToast(getActivity(), R.string.clear_success);
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(UsersModel usersModel) {
        showUser(usersModel);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyCardNotifyEvent event) {

        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    UsersApi usersApi = new UsersApi();
                    UsersModel usersModel = usersApi.getUserInfo();
                    return (T) usersModel;
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // A failed fetch returns the exception and is ignored here: no message is shown
                // and the stored user is left unchanged.
                if (result instanceof UsersModel) {
                    UsersModel usersModel = (UsersModel) result;
                    // Stores the fetched model before rendering it, so later reads through
                    // getCurrentUser see the same data as the screen.
                    userRepository.update(usersModel);
                    showUser(usersModel);
                }
            }
        }));

    }


    /**
     * Logs the current user's afterat time parsed to a number, and the current time in
     * milliseconds, as two lines in one log entry.
     */
    public void logAfterAt() {
        UsersModel usersModel = userRepository.getCurrentUser();
        String afterAt = usersModel.getAfterat();
        long afterLong = DateUtils.parseTime(afterAt);
        String current = "current:" + System.currentTimeMillis();
        String after = "afterat:" + afterLong;
        YiLogger.getInstance().info(after + "\n" + current);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call made from onCreateView, so each view created is registered
        // exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to UMShareAPI, which takes the results coming back from
        // the share flow.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
