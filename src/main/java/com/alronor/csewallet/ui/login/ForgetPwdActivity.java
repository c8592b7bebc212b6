/*
 * Drives a password reset by phone. The user asks for an SMS code, then submits that code with a
 * new password. On success the activity hands the phone number back to its caller and closes. The
 * code button is held back by a countdown carried in handler messages: onMessage ticks it once per
 * second and switches the button between its waiting and ready looks. On pause the countdown is
 * saved to shared preferences with a timestamp, and on resume it is restored minus the seconds
 * that passed, so leaving the screen does not reset the wait.
 */
package com.alronor.csewallet.ui.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util2.PhoneValidator;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.util.PasswordUtils;
import com.alronor.csewallet.widget.NormalEditText;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;

/**
 * Acts as its own PrefsAccessor, so SharedPrefsHelper calls write and read on this instance to
 * move the countdown into and out of the "forget_pwd_timer" preferences.
 */
public class ForgetPwdActivity extends BaseActivity implements SharedPrefsHelper.PrefsAccessor {
    /**
     * Value of the "type" extra that switches the title to change-password; it is also passed to
     * sendMsg as the message type for the reset code.
     */
    public static final int CHANGE_PWD_TYPE = 2;
    @BindView(R.id.phoneExt)
    NormalEditText phoneExt;
    @BindView(R.id.verificationExt)
    EditText verificationExt;
    @BindView(R.id.passwordExt)
    NormalEditText passwordExt;
    @BindView(R.id.verificationClickTxt)
    TextView verificationClickTxt;
    /**
     * The what code of the countdown tick message; onPause removes pending messages with this code
     * so no tick runs while the screen is paused.
     */
    private final int timerMessage = 1;
    /**
     * Seconds left before another code can be requested, with 0 meaning the button is ready. It is
     * set to 90 on a request, cut to 0 when the request fails, and reloaded from prefs in read.
     */
    int countdown = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void onCreate(Bundle onSavedInstance) {
        super.onCreate(onSavedInstance);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        // Any other type, or no extra at all (read as -1), gives the forget-password title; apart
        // from the title the screen behaves the same.
        if (getIntent().hasExtra("type") && getIntent().getIntExtra("type", -1) == CHANGE_PWD_TYPE) {
            getTitleTextView().setText(R.string.change_password);
        } else {
            getTitleTextView().setText(R.string.forget_pwd);
        }
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case timerMessage:
                // At zero the tick is not rescheduled, so the chain of messages ends here with the
                // button enabled again.
                if (countdown == 0) {
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification);
                    verificationClickTxt.setText(getString(R.string.get_verification_code));
                    verificationClickTxt.setClickable(true);
                } else {
                    // Decrements before showing the count. A fresh request sets 90, so the
                    // immediate tick shows 89; after 89 more one-second ticks the count reaches 0,
                    // and the following tick restores the button about 90 s after the click.
                    countdown--;
                    verificationClickTxt.setClickable(false);
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification_select);
                    verificationClickTxt.setText(countdown + getString(R.string.second));
                    createHandler().sendEmptyMessageDelayed(timerMessage, 1000);
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.verificationClickTxt, R.id.submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verificationClickTxt:
                final String phone = phoneExt.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, R.string.please_input_phone);
                    return;
                }
                //校验正则
                if (!PhoneValidator.isValid(phone)) {
                    ToastUtils.showToast(this, R.string.loginname_error);
                    return;
                }
                //验证码 倒计时避免连续点
                countdown = 90;
                // The button is disabled here as well as in the tick, so a second tap cannot get
                // in before the first message is handled.
                verificationClickTxt.setClickable(false);
                createHandler().sendEmptyMessage(timerMessage);
                //接口发送验证码
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        SmsApi smsApi = new SmsApi();
                        try {
                            return (T) smsApi.sendMsg(phone, CHANGE_PWD_TYPE, "");
                        } catch (ApiException e) {
                            e.printStackTrace();
                            // Returning the exception instead of throwing lets setResult turn it
                            // into a message through ErrorMessages.
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {
                        // A CommonModel with code 0 needs nothing more: the countdown keeps
                        // running.
                        if (result instanceof CommonModel) {
                            CommonModel model = (CommonModel) result;
                            if (model.getCode() != 0) {
                                countdown = 0;
                                verificationClickTxt.setClickable(true);
                                ToastUtils.showToast(ForgetPwdActivity.this, R.string.no_network);
                            }
                        } else {
                            countdown = 0;
                            verificationClickTxt.setClickable(true);
                            ToastUtils.showToast(ForgetPwdActivity.this, ErrorMessages.getMessage(result));
                        }
                    }
                }));
                break;
            case R.id.submitBtn:
                //点确定
                final String phone1 = phoneExt.getText().toString();
                final String password = passwordExt.getText().toString();
                final String verificationCode = verificationExt.getText().toString();
                if (StringUtils.isEmpty(phone1)) {
                    ToastUtils.showToast(this, R.string.please_input_phone);
                    return;
                }
                //校验正则
                if (!PhoneValidator.isValid(phone1)) {
                    ToastUtils.showToast(this, R.string.loginname_error);
                    return;
                }
                if (StringUtils.isEmpty(verificationCode)) {
                    ToastUtils.showToast(this, R.string.register_code_no_empty);
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, R.string.register_pwd_no_empty);
                    return;
                } else {
                    if (PasswordUtils.hasSpecialChar(password)) {
                        ToastUtils.showToast(this, R.string.no_special_char);
                        return;
                    }
                }
                // The length bounds are inclusive: 6 and 20 characters pass, while 5 or 21 are
                // rejected.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast(this, R.string.register_pwd_not_six_and_twenty);
                    return;
                }
                // The loading dialog is dismissed at the start of setResult, on every outcome.
                LoadingDialog.showLoading(ForgetPwdActivity.this);
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        UsersApi usersApi = new UsersApi();
                        try {
                            // The code is sent as an Integer, and the password only in the form
                            // returned by Md5Util.md5.
                            return (T) usersApi.resetPwd(phone1, Integer.valueOf(verificationCode), Md5Util.md5(password));
                        } catch (ApiException e) {
                            e.printStackTrace();
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {
                        LoadingDialog.dismissLoading(ForgetPwdActivity.this);
                        if (result instanceof CommonModel) {
                            CommonModel model = (CommonModel) result;
                            // Only code 0 counts as success; any other code shows the server's
                            // message and leaves the screen open for another try.
                            if (model.getCode() == 0) {
                                ToastUtils.showToast(ForgetPwdActivity.this, R.string.edit_success);
                                Intent intent = new Intent();
                                // LoginActivity reads this "loginname" extra for
                                // REQUEST_FORGET_PWD and puts the phone back into its phone field.
                                intent.putExtra("loginname", phone1);
                                ForgetPwdActivity.this.setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                ToastUtils.showToast(ForgetPwdActivity.this, ErrorMessages.getMessage(result));
                            }
                        } else {
                            ToastUtils.showToast(ForgetPwdActivity.this, ErrorMessages.getMessage(result));
                        }
                    }
                }));

                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the tick chain while the screen is hidden; the remaining count is saved just after
        // and picked up again by onResume.
        createHandler().removeMessages(timerMessage);
        SharedPrefsHelper.writePrefs(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores countdown before sending one tick, which either continues the countdown or, at
        // 0, puts the button back in its ready state.
        SharedPrefsHelper.readPrefs(this, this);
        createHandler().sendEmptyMessage(timerMessage);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
        SharedPrefsHelper.writePrefs(this, this);
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        // Saves the count together with the time of saving, so read can subtract the time spent
        // away.
        editor.putInt("last_timer", countdown);
        editor.putLong("last_timer_time", System.currentTimeMillis());
    }

    @Override
    public void read(SharedPreferences prefs) {
        countdown = prefs.getInt("last_timer", 0);
        // Defaulting the timestamp to now means no time is subtracted when nothing has been saved
        // yet.
        long last = prefs.getLong("last_timer_time", System.currentTimeMillis());
        // Integer division drops part seconds: a saved 50 read back 20.7 s later gives 50 - 20 =
        // 30, and the resuming tick shows 29.
        countdown -= (System.currentTimeMillis() - last) / 1000;
        // More time away than seconds left would give a negative count, so it is clamped to 0 and
        // the button comes back ready.
        if (countdown < 0) countdown = 0;
    }

    @Override
    public void reset() {

    }

    @Override
    public String getPrefsName() {
        return "forget_pwd_timer";
    }
}
