/*
 * Shows and changes the payment verification method: fingerprint, gesture, and whether the gesture
 * trace is drawn. Tapping a method switch does not commit a change. It starts a verification
 * screen, and the outcome comes back on EventBus to one of two handlers, which flip the switch and
 * write the stored user setting. Fingerprint and gesture are kept exclusive, so turning one on
 * clears the other both in the view and in the stored row. The show-trace option skips
 * verification and is written straight to shared preferences keyed by the user number.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserSettingDao;
import com.alronor.csewallet.config.VerifyType;
import com.alronor.csewallet.model.UserSettingModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.safe.fragment.FingerValidationFragment;
import com.alronor.csewallet.util.NavigationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaySafeActivity extends BaseActivity {
    @BindView(R.id.figerRelative)
    RelativeLayout figerRelative;
    @BindView(R.id.fingerSwitch)
    SwitchButton fingerSwitch;
    @BindView(R.id.gestureVSwitch)
    SwitchButton gestureVSwitch;
    @BindView(R.id.showGestureSwitch)
    SwitchButton showGestureSwitch;
    @BindView(R.id.gestureLinear)
    LinearLayout gestureLinear;
    FingerprintManagerCompat fingerprintManager;
    UserSettingDao userSettingDao;
    /**
     * Cached row for the current user; both event handlers reload it from the DAO before writing.
     */
    UserSettingModel userSetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_safe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Receive fingerprint / gesture verification results
        EventBus.getDefault().register(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.pay_safe);

        userSettingDao = new UserSettingDao();
        // getCurrent can return null when no row exists yet.
        userSetting = userSettingDao.getCurrent();

        fingerprintManager = FingerprintManagerCompat.from(this);
        // 判断是否设置过指纹及指纹硬件
        if (!fingerprintManager.isHardwareDetected()) {
            figerRelative.setVisibility(View.GONE);
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            figerRelative.setVisibility(View.GONE);
        } else {
            // A row is created only on devices with fingerprint hardware and at least one enrolled
            // finger. Elsewhere userSetting can stay null, and the switch states below are then
            // not set here.
            if (userSetting == null) {
                userSetting = new UserSettingModel();
                userSetting.setUno(UserSession.getInstance().getUno());
                //设置缺省值指纹支付
                userSetting.setFinger("not null");
                userSettingDao.insert(userSetting);
            }

            figerRelative.setVisibility(View.VISIBLE);
        }

        //设置开关状态
        if (userSetting != null ) {
            // A stored flag of 1 means on; any other value, including 0, means off.
            if(userSetting.getIsFingerPrint() == 1){
                fingerSwitch.setChecked(true);
            }else{
                fingerSwitch.setChecked(false);
            }

            // Only the on case touches gestureLinear, so in the off case the container keeps
            // whatever visibility it already has.
            if(userSetting.getIsGesture() == 1){
                gestureLinear.setVisibility(View.VISIBLE);
                gestureVSwitch.setChecked(true);
            }else{
                gestureVSwitch.setChecked(false);
            }
        }
        // Read regardless of userSetting, because this option lives in shared preferences rather
        // than in the settings row.
        showGestureSwitch.setChecked(isGestureShown(this));
    }

    /** Whether the drawn gesture shows while it is checked; on until the user turns it off. */
    public static boolean isGestureShown(Context context) {
        // Shares its file name and key with the showGestureSwitch branch of onClick, which writes
        // the value this method reads.
        return context.getSharedPreferences("show_gesture", MODE_PRIVATE).getBoolean(UserSession.getInstance().getUno(), true);
    }


    @OnClick({R.id.fingerSwitch, R.id.gestureVSwitch, R.id.showGestureSwitch, R.id.changeGePwdGridLayout})
    public void onClick(View view) {
        NavigationHelper navigationHelper = new NavigationHelper();
        switch (view.getId()) {
            case R.id.changeGePwdGridLayout:
                navigationHelper.openSecureAction(this, VerifyType.CHANGE_GESTURE);
                break;

            case R.id.fingerSwitch:
                // Inverts the switch without touching the stored setting. The FingerCheckedEvent
                // handler inverts it again and only then writes to the DAO, so the shown state
                // settles only after verification reports back.
                fingerSwitch.setChecked(!fingerSwitch.isChecked() ? true : false);
                // Mode 1 asks for fingerprint-status verification, and the result arrives in the
                // FingerCheckedEvent handler.
                navigationHelper.startVerificationWithMode(this, VerifyType.FINGER_STATUS, 1);
                break;

            case R.id.gestureVSwitch:
                // Same pattern for gesture, answered by the GestureCheckedEvent handler.
                gestureVSwitch.setChecked(gestureVSwitch.isChecked() ? false : true);
                navigationHelper.startVerificationWithMode(this, VerifyType.GESTURE_STATUS, 2);
                break;

            case R.id.showGestureSwitch:
                // Saved immediately with no verification, using the switch's checked state at the
                // moment of the click.
                getSharedPreferences("show_gesture", MODE_PRIVATE).edit()
                        .putBoolean(UserSession.getInstance().getUno(), showGestureSwitch.isChecked()).apply();
                break;
        }
    }

    /**
     * 消息接收（指纹或密码）处理
     * @param fingerPrintMsg
     */
    @Subscribe
    public void onMessageEvent(FingerValidationFragment.FingerCheckedEvent fingerPrintMsg) {
        // The flip comes first, and the resulting checked state decides what is written. For
        // example, a switch that was off becomes on, so fingerprint is stored as 1 and gesture as
        // 0.
        fingerSwitch.setChecked(!fingerSwitch.isChecked());
        userSetting = userSettingDao.getCurrent();
        if(fingerSwitch.isChecked()){
            // Turning fingerprint on also clears gesture, so at most one method stays active.
            userSetting.setIsGesture(0);
            userSetting.setIsFingerPrint(1);
            userSettingDao.update(userSetting);

            gestureVSwitch.setChecked(false);
            gestureLinear.setVisibility(View.GONE);
        }else{
            // Turning fingerprint off leaves the stored gesture flag as it was.
            userSetting.setIsFingerPrint(0);
            userSettingDao.update(userSetting);
        }

    }

    @Subscribe
    public void onMessageEvent(GestureCheckActivity.GestureCheckedEvent gestureMsg){
        YiLogger.getInstance().info("onMessageEvent");
        gestureVSwitch.setChecked(!gestureVSwitch.isChecked());
        userSetting = userSettingDao.getCurrent();
        // Unlike the fingerprint handler, this one inserts a row for the current user if none
        // exists, so the update below has a row to write.
        if (userSetting == null) {
            userSetting = new UserSettingModel();
            userSetting.setUno(UserSession.getInstance().getUno());
            userSettingDao.insert(userSetting);
        }
        if(gestureVSwitch.isChecked()){
            // Mirrors the fingerprint handler: enabling gesture clears fingerprint in the view and
            // in the stored row, and shows gestureLinear.
            fingerSwitch.setChecked(false);

            gestureLinear.setVisibility(View.VISIBLE);
            userSetting.setIsGesture(1);
            userSetting.setIsFingerPrint(0);
            userSettingDao.update(userSetting);
        }else{
            // Disabling gesture hides its options and leaves the fingerprint flag unchanged.
            gestureLinear.setVisibility(View.GONE);
            userSetting.setIsGesture(0);
            userSettingDao.update(userSetting);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the bus keeps no reference to a destroyed
        // activity.
        super.onDestroy();
        // This unregisters
        EventBus.getDefault().unregister(this);
    }

}
