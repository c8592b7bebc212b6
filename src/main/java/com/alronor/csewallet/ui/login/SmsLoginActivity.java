/*
 * Runs the second step of a phone login, which confirms the user with an SMS code. The phone and
 * password arrive as intent extras, the user types the code, and UsersApi.userLogin sends the
 * phone, hashed password and code together. On success the returned private key is installed,
 * NavigationHelper takes over and the login screen is finished. The resend button uses the same
 * 90-second handler countdown as registration, saved under "sms_login_timer" on pause and restored
 * less elapsed time on resume.
 */
package com.alronor.csewallet.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.tencent.android.tpush.XGPushConfig;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.txmcore.TXMCore;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.LoginModel;

import java.io.UnsupportedEncodingException;

public class SmsLoginActivity extends BaseActivity implements SharedPrefsHelper.PrefsAccessor {

    @BindView(R.id.verificationExt)
    YiEditText verificationExt;
    @BindView(R.id.verificationClickTxt)
    TextView verificationClickTxt;

    private final int timerMessage = 1;
    int countdownSeconds = 0;
    /**
     * The last successful login result, kept after setResult.
     */
    private LoginModel loginModel;

    /**
     * Filled once from the intent in loadIntentExtras and reused by both the resend request and
     * the login request.
     */
    String phone;
    String password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.sms_login);

        loadIntentExtras();
    }

    /**
     * Starts the 90-second lock at once and writes it to preferences straight away, so the
     * onResume that follows onCreate reads back about 90 rather than a stale or zero value. No
     * code request is sent here; only the countdown starts.
     */
    private void loadIntentExtras(){

        phone = getIntent().getStringExtra("loginPhone");
        password = getIntent().getStringExtra("password");

        countdownSeconds = 90;
        SharedPrefsHelper.writePrefs(this, this);
        verificationClickTxt.setClickable(false);
        createHandler().sendEmptyMessage(timerMessage);

    }

    /**
     * Uses the same tick logic as registration: a zero count restores the button, and otherwise it
     * decrements, shows the count and schedules itself one second later.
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
     * Locks the button and starts the countdown before sending. It unlocks the button by zeroing
     * the count when the reply carries a non-zero code or an exception comes back.
     */
    public void requestVerificationCode(){
        countdownSeconds = 90;
        verificationClickTxt.setClickable(false);
        createHandler().sendEmptyMessage(timerMessage);

        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                SmsApi apiInstance = new SmsApi();
                try {
                    return (T) apiInstance.sendMsg(phone,3, "");
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof CommonModel) {
                    CommonModel commonModel = (CommonModel) result;
                    if (commonModel.getCode().intValue() != 0) {
                        countdownSeconds = 0;
                        verificationClickTxt.setClickable(true);
                        ToastUtils.showToast(SmsLoginActivity.this, R.string.no_network);
                    }
                } else {
                    countdownSeconds = 0;
                    verificationClickTxt.setClickable(true);
                    ToastUtils.showToast(SmsLoginActivity.this, ErrorMessages.getErrorMessage(result));
                }
            }
        }));

    }

    /**
     * Dispatches on view id between resending the code and submitting it.
     */
    @OnClick({R.id.verificationClickTxt, R.id.nextBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verificationClickTxt:{
                requestVerificationCode();
            } break;
            case R.id.nextBtn:{

                final String code = verificationExt.getText().toString();

                // Only an empty code is rejected locally; its format is left to the server.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, R.string.register_code_no_empty);
                    return;
                }

                LoadingDialog.showLoading(SmsLoginActivity.this);
                // The login call sends the password as its MD5 digest together with the code, the
                // push token and the device id. A caught ApiException is returned rather than
                // thrown, so setResult can sort the result with instanceof.
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        UsersApi apiInstance = new UsersApi();
                        try {
                            return (T) apiInstance.userLogin(phone, Md5Util.md5(password), 1, code,
                                    XGPushConfig.getToken(SmsLoginActivity.this), UserSession.getInstance().getDeviceId());
                        } catch (ApiException e) {
                            e.printStackTrace();
                            YiLogger.getInstance().info("11111:"+e.getCode());
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {

                        LoadingDialog.dismissLoading(SmsLoginActivity.this);
                        if (result instanceof LoginModel) {
                            loginModel = (LoginModel) result;

                            try {
                                // A non-empty private key goes to TXMCore. An
                                // UnsupportedEncodingException is only printed, so navigation
                                // still follows.
                                String privatekey = loginModel.getUser().getPrivatekey();
                                if (!TextUtils.isEmpty(privatekey)) {
                                    TXMCore.setPrivateKey(privatekey);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            NavigationHelper navigationHelper = new NavigationHelper();
                            navigationHelper.onLoginSuccess(SmsLoginActivity.this, password, loginModel);

                            // Finishes the login activity through its static reference when one is
                            // set.
                            if (LoginActivity.instance != null){
                                LoginActivity.instance.finish();
                            }

                        } else {
                            LoadingDialog.dismissLoading(SmsLoginActivity.this);
                            // Any result that is not a LoginModel is treated as an ApiException
                            // and shown through ErrorMessages.
                            ApiException apiException = (ApiException) result;
                            ToastUtils.showToast(SmsLoginActivity.this, ErrorMessages.getErrorMessage(apiException));
                        }
                    }
                }));
            } break;
        }
    }

    /**
     * Halts the tick chain and saves the count and the time, so the countdown can be caught up on
     * resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        createHandler().removeMessages(timerMessage);
        SharedPrefsHelper.writePrefs(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPrefsHelper.readPrefs(this, this);
        // Clears any tick already queued on the handler before posting a fresh one, so the
        // restored countdown drives a single chain.
        createHandler().removeMessages(timerMessage);
        createHandler().sendEmptyMessage(timerMessage);
    }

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
        return "sms_login_timer";
    }

    /**
     * Saves the count and the wall-clock time under this screen's own preferences name, separate
     * from the registration countdown.
     */
    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putInt("last_timer", countdownSeconds);
        editor.putLong("last_timer_time", System.currentTimeMillis());
    }

    @Override
    public void read(SharedPreferences prefs) {
        countdownSeconds = prefs.getInt("last_timer", 0);
        long time = prefs.getLong("last_timer_time", System.currentTimeMillis());
        // subtract the seconds that passed since the countdown was saved
        countdownSeconds -= (System.currentTimeMillis() - time) / 1000;
        // For example, 90 written in loadIntentExtras and read 2 seconds later gives 88, while a
        // count of 5 read 12 seconds later gives −7, clamped to 0.
        if (countdownSeconds < 0) {
            countdownSeconds = 0;
        }
    }
}
