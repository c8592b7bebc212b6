/*
 * Runs the sign-up screen. It checks the phone number, SMS code, password and terms checkbox
 * locally, then registers through UsersApi. On success it installs the returned private key and
 * hands off to NavigationHelper. A separate button asks SmsApi for a code and starts a 90-second
 * countdown, driven by self-repeating handler messages in onMessage, that re-enables the button
 * when it reaches zero. The countdown survives pauses: onPause stores the remaining seconds with a
 * timestamp in the "register_timer" preferences, and onResume reads them back less the time that
 * passed.
 */
package com.alronor.csewallet.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.PhoneValidator;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.util.PasswordUtils;
import com.alronor.csewallet.widget.NormalEditText;
import com.alronor.txmcore.TXMCore;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.LoginModel;

import java.io.UnsupportedEncodingException;

/**
 * Implements PrefsAccessor so SharedPrefsHelper can call getPrefsName, write and read to persist
 * the countdown.
 */
public class RegisterActivity extends BaseActivity implements SharedPrefsHelper.PrefsAccessor {

    @BindView(R.id.phoneExt)
    NormalEditText phoneExt;
    @BindView(R.id.verificationExt)
    EditText verificationExt;
    @BindView(R.id.passwordExt)
    NormalEditText passwordExt;
    @BindView(R.id.dealCheckBox)
    CheckBox dealCheckBox;
    @BindView(R.id.verificationClickTxt)
    TextView verificationClickTxt;
    /**
     * The Message.what value of a timer tick. As a final int set from a constant, it is a
     * compile-time constant and so can serve as a case label in onMessage.
     */
    private final int timerMessage = 1;
    /**
     * Seconds left before a new code may be requested, where 0 means the button is active. It is
     * set to 90 when a code is requested, lowered once per tick, restored from preferences on
     * resume, and forced to 0 when the request fails.
     */
    int countdownSeconds = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.register);
    }

    /**
     * Each tick either restores the idle button when the count is 0, or decrements, shows the new
     * count and queues the next tick one second later, so a single chain keeps running until zero.
     * Starting from 90, the first tick shows 89 at once; the tick that takes 1 to 0 shows 0, and
     * the one after it, a second later, restores the label.
     */
    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case timerMessage: {
                if (countdownSeconds == 0) {
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification);
                    verificationClickTxt.setText(getString(R.string.get_verification_code));
                    verificationClickTxt.setClickable(true);
                } else {
                    countdownSeconds--;
                    verificationClickTxt.setClickable(false);
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification_select);
                    verificationClickTxt.setText(countdownSeconds + getString(R.string.second));
                    createHandler().sendEmptyMessageDelayed(timerMessage, 1000);
                }
                break;
            }
        }
    }

    /**
     * One handler for the three bound views, dispatched on view id: the terms link, the submit
     * button and the code button.
     */
    @OnClick({R.id.dealTxt, R.id.submitBtn, R.id.verificationClickTxt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dealTxt: {
                // Opens the registration rules page in CommonWebActivity, passing the page type
                // and the title to show.
                Intent intent = new Intent(this, CommonWebActivity.class);
                intent.putExtra("type", CommonWebActivity.WebPageType.REGISTER_RULE);
                intent.putExtra("IS_HTML_TITLE",getString(R.string.deal));
                startActivity(intent);
            }
            break;
            case R.id.submitBtn: {
                final String phone = phoneExt.getText().toString();
                final String password = passwordExt.getText().toString();
                final String code = verificationExt.getText().toString();
                // The checks run in a fixed order and stop at the first failure with its own
                // toast. No request is sent and no loading dialog appears unless every field
                // passes; for example, a valid phone and code with a 5-character password stops at
                // the length check.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, R.string.please_input_phone);
                    return;
                }
                if (!PhoneValidator.isValid(phone)) {
                    ToastUtils.showToast(this, R.string.loginname_error);
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, R.string.register_code_no_empty);
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, R.string.register_pwd_no_empty);
                    return;
                }
                if (PasswordUtils.hasSpecialChar(password)) {
                    ToastUtils.showToast(this, R.string.no_special_char);
                    return;
                }
                // The bounds are inclusive: 6 and 20 characters pass, while 5 and 21 fail.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast(this, R.string.register_pwd_not_six_and_twenty);
                    return;
                }
                if (!dealCheckBox.isChecked()) {
                    ToastUtils.showToast(this, R.string.no_provate_pro);
                    return;
                }

                // The dialog opened here is closed at the start of setResult, on both outcomes.
                LoadingDialog.showLoading(RegisterActivity.this);

                // The push token from XGPushConfig is sent with the registration, together with
                // the device id from UserSession.
                final String token = XGPushConfig.getToken(this);

                YiLogger.getInstance().info("Push Token:" + token);
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        UsersApi apiInstance = new UsersApi();
                        try {
                            // The password is sent only as its MD5 digest, while the plain text
                            // stays in the local variable for onLoginSuccess. A caught
                            // ApiException is returned instead of thrown, so setResult can tell it
                            // from a LoginModel with instanceof.
                            return (T) apiInstance.userRegister(phone, Md5Util.md5(password), Integer.valueOf(code), token, UserSession.getInstance().getDeviceId());
                        } catch (ApiException e) {
                            e.printStackTrace();
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {
                        LoadingDialog.dismissLoading(RegisterActivity.this);
                        // Any result that is not a LoginModel is cast to ApiException in the else
                        // branch, so getResult must return only one of those two types.
                        if (result instanceof LoginModel) {
                            LoginModel loginModel = (LoginModel) result;
                            try {
                                // A non-empty private key from the returned user is handed to
                                // TXMCore. An UnsupportedEncodingException there is only printed,
                                // so the navigation below still runs.
                                String privatekey = loginModel.getUser().getPrivatekey();
                                if (!TextUtils.isEmpty(privatekey)) {
                                    TXMCore.setPrivateKey(privatekey);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            NavigationHelper navigationHelper = new NavigationHelper();
                            navigationHelper.onLoginSuccess(RegisterActivity.this, password, loginModel);

                            // Finishes the login activity through its static reference when that
                            // reference is set.
                            if (LoginActivity.instance != null){
                                LoginActivity.instance.finish();
                            }

                        } else {
                            ApiException apiException = (ApiException) result;
                            // Server codes 1001, 1005 and 1010 each get their own message; any
                            // other code falls back to ErrorMessages.getErrorMessage.
                            switch (apiException.getCode()) {
                                case 1001:
                                    ToastUtils.showToast(RegisterActivity.this, R.string.register_error_tip1);
                                    break;
                                case 1005:
                                    ToastUtils.showToast(RegisterActivity.this, R.string.register_error_tip2);
                                    break;
                                case 1010:
                                    ToastUtils.showToast(RegisterActivity.this, R.string.register_error_tip3);
                                    break;
                                default:
                                    ToastUtils.showToast(RegisterActivity.this, ErrorMessages.getErrorMessage(apiException));
                                    break;
                            }
                        }
                    }
                }));
            }
            break;
            // Needs only a valid phone. The countdown and the disabled state are set before the
            // request goes out, so the button is already locked while the request is pending.
            case R.id.verificationClickTxt: {
                final String phone = phoneExt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, R.string.please_input_phone);
                    return;
                }
                if (!PhoneValidator.isValid(phone)) {
                    ToastUtils.showToast(this, R.string.loginname_error);
                    return;
                }
                countdownSeconds = 90;
                verificationClickTxt.setClickable(false);
                createHandler().sendEmptyMessage(timerMessage);

                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        SmsApi apiInstance = new SmsApi();
                        try {
                            return (T) apiInstance.sendMsg(phone, 1, "");
                        } catch (ApiException e) {
                            e.printStackTrace();
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {
                        // A CommonModel with a non-zero code, or an exception, zeroes the
                        // countdown so the next tick restores the button and the user can ask
                        // again. A zero code leaves the countdown running.
                        if (result instanceof CommonModel) {
                            CommonModel commonModel = (CommonModel) result;
                            if (commonModel.getCode().intValue() != 0) {
                                countdownSeconds = 0;
                                verificationClickTxt.setClickable(true);
                                ToastUtils.showToast(RegisterActivity.this, R.string.no_network);
                            }
                        } else {
                            countdownSeconds = 0;
                            verificationClickTxt.setClickable(true);
                            ToastUtils.showToast(RegisterActivity.this, ErrorMessages.getErrorMessage(result));
                        }
                    }
                }));
            }
            break;
        }
    }

    /**
     * Stops the tick chain and saves the remaining seconds with the current time, so the countdown
     * can be caught up on resume instead of ticking while paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        createHandler().removeMessages(timerMessage);
        SharedPrefsHelper.writePrefs(this, this);
    }

    /**
     * Restores the countdown less the time spent away, then starts the tick chain again; a
     * restored 0 only resets the button label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPrefsHelper.readPrefs(this, this);
        createHandler().sendEmptyMessage(timerMessage);
    }

    /**
     * Also saves the countdown when state is saved through this two-argument overload.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        SharedPrefsHelper.writePrefs(this, this);
    }

    @Override
    public void reset() {

    }

    @Override
    public String getPrefsName() {
        return "register_timer";
    }

    /**
     * Stores the count together with the wall-clock time it was saved, which read uses to work out
     * the elapsed seconds.
     */
    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putInt("last_timer", countdownSeconds);
        editor.putLong("last_timer_time", System.currentTimeMillis());
    }

    @Override
    public void read(SharedPreferences prefs) {
        // With nothing saved, both defaults give 0 seconds and no elapsed time, so the button
        // starts active.
        countdownSeconds = prefs.getInt("last_timer", 0);
        long time = prefs.getLong("last_timer_time", System.currentTimeMillis());
        // subtract the seconds that passed since the countdown was saved
        countdownSeconds -= (System.currentTimeMillis() - time) / 1000;
        // For example, 50 seconds saved and read 20 seconds later gives 50 − 20 = 30, while 10
        // saved and read 25 seconds later gives −15, clamped to 0.
        if (countdownSeconds < 0) {
            countdownSeconds = 0;
        }
    }
}
