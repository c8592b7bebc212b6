/*
 * Hosts three tabs, home, life and mine, as fragments. Each is created on its first selection and
 * then only hidden or shown. The activity registers with EventBus and the XG push service.
 * Notification events become navigation: a new page, or a dialog on this one. Re-entry through
 * onNewIntent and a LoginConflictEvent both refresh whichever of the home and mine fragments
 * exist. The back key moves the task to the background unless the fragment back stack has entries.
 */
package com.alronor.csewallet.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util.YiLogger;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.alronor.csewallet.App;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.model.event.LoginConflictEvent;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.main.fragment.HomeFragment;
import com.alronor.csewallet.ui.main.fragment.LifeFragment;
import com.alronor.csewallet.ui.main.fragment.MineFragment;
import com.alronor.csewallet.ui.mine.applycard.SelectCardActivity;
import com.alronor.csewallet.ui.trading.PayRefundInfoActivity;
import com.alronor.csewallet.ui.trading.PaySuccessActivity;

import io.swagger.client.JsonUtil;
import io.swagger.client.model.TradeRecordModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mainRadioGroup)
    RadioGroup mainRadioGroup;
    @BindView(R.id.homeTabBtn)
    RadioButton homeTabBtn;
    @BindView(R.id.lifeTabBtn)
    RadioButton lifeTabBtn;
    @BindView(R.id.mimeTabBtn)
    RadioButton mimeTabBtn;

    /**
     * The fragment now shown; null until the first tab check in initView.
     */
    Fragment currentFragment = null;
    FragmentManager fragmentManager;
    /**
     * Each fragment stays null until its tab is first chosen, which is why refreshFragments checks
     * for null.
     */
    HomeFragment homeFragment;
    LifeFragment lifeFragment;
    MineFragment mineFragment;

    UserDao userStore;

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        registerPush();
    }

    // 不调用 super，不保存实例状态
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        YiLogger.getInstance().info("onNewIntent");
        // Replaces the stored intent so later getIntent calls see the new one, not the intent that
        // first started the activity.
        this.setIntent(intent);

        refreshFragments();
    }

    public void refreshFragments() {
        if (homeFragment != null) {
            homeFragment.reportUserAnalytics();
        }

        if (mineFragment != null) {
            mineFragment.loadUser();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so EventBus no longer delivers to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        EventBus.getDefault().register(this);
        // Must be set before check() below. check fires onCheckedChanged at once, and
        // switchFragment uses fragmentManager.
        fragmentManager = this.getSupportFragmentManager();
        mainRadioGroup.setOnCheckedChangeListener(this);
        // Selecting home here runs switchFragment, which adds HomeFragment as the first visible
        // tab.
        mainRadioGroup.check(R.id.homeTabBtn);
        userStore = new UserDao();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.homeTabBtn:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                switchFragment(homeFragment, "homeFragment");
                break;
            case R.id.lifeTabBtn:
                if (lifeFragment == null) {
                    lifeFragment = new LifeFragment();
                }
                switchFragment(lifeFragment, "lifeFragment");
                break;
            case R.id.mimeTabBtn:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                switchFragment(mineFragment, "mineFragment");
                break;
        }
    }

    /**
     * Does nothing if the target is already current. Otherwise it hides the current fragment and
     * either adds the target for the first time or shows it again. For example, home to life the
     * first time hides home and adds life; going back later hides life and shows home. Each step
     * is its own transaction, committed with state loss allowed.
     */
    private void switchFragment(Fragment targetFragment, String tag) {
        if (currentFragment != targetFragment) {

            // Only a fragment that is not yet added, not visible and not being removed gets added.
            // Any other fragment is shown again.
            if (!targetFragment.isAdded() && !targetFragment.isVisible() && !targetFragment.isRemoving()) {
                if (currentFragment != null) {
                    fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                }

                fragmentManager.beginTransaction()
                        .add(R.id.contentFrame, targetFragment, tag)
                        .commitAllowingStateLoss();
            } else {
                if (currentFragment != null) {
                    fragmentManager.beginTransaction().hide(currentFragment).commitAllowingStateLoss();
                }

                fragmentManager.beginTransaction()
                        .show(targetFragment)
                        .commitAllowingStateLoss();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With an empty back stack, moveTaskToBack(true) keeps this activity alive in the
        // background instead of finishing it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                moveTaskToBack(true);
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
        return false;
    }

    @Subscribe
    public void onMessageEvent(LoginConflictEvent event) {
        YiLogger.getInstance().info("onMessageEvent LoginConflictEvent");
        refreshFragments();
    }

    @Subscribe
    public void onMessageEvent(XGPushClickedResult xgPushClickedResult) {
        YiLogger.getInstance().info("onMessageEvent XGPushClickedResult");
        onNotificationClicked(xgPushClickedResult);
    }

    /**
     * The push's custom content is parsed as JSON, and its "type" picks the action. Types 1 and 5
     * open the payment success page with the raw content and the current user. Type 2 opens card
     * selection, and type 3 opens refund info. Type 4 only shows a dialog naming "upstationname".
     * Other types do nothing. Malformed JSON or a missing key throws JSONException, which is
     * caught and printed, so nothing opens.
     */
    @Subscribe
    public void onMessageEvent(XGNotifaction xgNotifaction) {
        try {
            YiLogger.getInstance().info("XGNotifaction:"+ xgNotifaction.toString());
            JSONObject jsonObject = new JSONObject(xgNotifaction.getCustomContent());
            Intent intent = null;
            // 按推送类型打开对应页面
            switch (jsonObject.getInt("type")) {
                case 1:
                case 5:
                    intent = new Intent(this, PaySuccessActivity.class);
                    UsersModel usersModel = userStore.getCurrentUser();
                    intent.putExtra("customContent", xgNotifaction.getCustomContent());
                    intent.putExtra("usersModel", usersModel);
                    break;
                case 2:
                    intent = new Intent(this, SelectCardActivity.class);
                    break;
                case 3:
                {
                    intent = new Intent(this, PayRefundInfoActivity.class);
                    intent.putExtra("refundno",jsonObject.getString("refundno"));
                    // the refund's record, which the page reads, comes with the push
                    intent.putExtra("data", JsonUtil.fromJson(xgNotifaction.getCustomContent(), TradeRecordModel.class));
                    break;
                }
                case 4:
                {
                    NotifyDialog.getInstance().show(this,getString(R.string.main_message_dialog_tips_paysucceed,jsonObject.getString("upstationname")));
                    break;
                }
            }

            if (intent != null) {
                // Added to every intent built above before it is started.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers with the application context. Both callbacks only log the token or the error code
     * and message.
     */
    private void registerPush() {
        XGPushManager.registerPush(App.getContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                YiLogger.getInstance().info("register push sucess. token:" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                YiLogger.getInstance().info("+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg);
            }
        });
    }
}
