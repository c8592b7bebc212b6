/*
 * Second step of changing the login phone number: the user enters a new number, requests an SMS
 * code, and submits both with the token from the fragment arguments. A 90-second resend countdown
 * is kept in countdown and advanced by timerWhat messages, which this class posts through
 * createHandler() and handles in onMessage. The countdown is saved to shared preferences on pause
 * and on state save, then recalculated from the elapsed wall-clock time on resume, so leaving and
 * returning does not reset it. A successful change updates the session and the local user record,
 * then restarts at the login screen.
 */
package com.alronor.csewallet.ui.mine.safe.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.login.LoginActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.UsersModel;

/*修改登录号 第二步*/
public class ChangePhone2Fragment extends BaseFragment implements SharedPrefsHelper.PrefsAccessor {

    @BindView(R.id.phoneExt)
    YiEditText phoneExt;
    @BindView(R.id.verificationExt)
    YiEditText verificationExt;
    @BindView(R.id.verificationClickTxt)
    TextView verificationClickTxt;
    /**
     * Message id used both to post and to cancel countdown ticks.
     */
    private final int timerWhat = 1;
    /**
     * Authorization token from the previous step, read in onAttach, so the arguments must contain
     * it before the fragment attaches.
     */
    String token;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_phone2,container,false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        token = getArguments().getString("token");
    }

    /**
     * Seconds left before another code can be requested; 0 means the button is enabled. It is set
     * by getVerificationCode, by read(), and by the failure paths of the SMS request.
     */
    int countdown = 0;
    @Override
    public void onMessage(Message msg) {
        switch (msg.what){
            case timerWhat:
                // Each tick does one of two things. At 0 it restores the button and posts nothing,
                // which ends the chain. Otherwise it drops the value by one and schedules the next
                // tick a second later. Starting from 90, the label shows 89, 88 and so on down to
                // 0, and the tick after 0 re-enables the button, about 91 seconds in all.
                if(countdown == 0){
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification);
                    verificationClickTxt.setText(getString(R.string.get_verification_code));
                    verificationClickTxt.setClickable(true);
                }else {
                    countdown--;
                    verificationClickTxt.setClickable(false);
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification_select);
                    verificationClickTxt.setText(countdown + getString(R.string.second));
                    createHandler().sendEmptyMessageDelayed(timerWhat, 1000);
                }
                break;
        }
    }

    @OnClick({R.id.submitBtn,R.id.verificationClickTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                submit();
                break;
            case R.id.verificationClickTxt:
                getVerificationCode();
                break;
        }
    }

    /**
     * Checks, in order, that the phone is non-empty, that it passes PhoneValidator, and that the
     * code is non-empty. The first failure shows its message and stops; only a fully valid entry
     * shows the loading dialog and sends the request.
     */
    private void  submit(){
        final String phone = phoneExt.getText().toString();
        final String code = verificationExt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), R.string.please_input_phone);
            return;
        }
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.showToast(getContext(), R.string.loginname_error);

            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showToast(getContext(), R.string.register_code_no_empty);
            return;
        }
        LoadingDialog.showLoading(getContext());
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                try {
                    // An ApiException is returned as the result rather than thrown, so setResult
                    // receives either a CommonModel or the exception.
                    return (T) usersApi.setUserNewPhone(phone, Integer.valueOf(code), token);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(getContext());

                // Only a CommonModel with code 0 counts as success; any other code, or a returned
                // exception, becomes a toast through ErrorMessages.
                if (result instanceof CommonModel) {
                    CommonModel model = (CommonModel) result;
                    switch (model.getCode()) {
                        case 0:
                            //保存用户名，登录号字段到用户会话
                            UserSession userSession = UserSession.getInstance();
                            // Both the session and the local database get the new number before
                            // the login screen opens and this activity finishes.
                            userSession.setLoginName(phone);
                            SharedPrefsHelper.writePrefs(getContext(), userSession);

                            UsersModel usersModel = new UserDao().getCurrentUser();
                            usersModel.setPhoneno(phone);
                            new UserDao().update(usersModel);

                            ToastUtils.showToast(getContext(), R.string.bind_new_phone_success);
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                            break;
                        default:
                            ToastUtils.showToast(getContext(), ErrorMessages.getMessage(result));
                            break;
                    }
                } else {
                    ToastUtils.showToast(getContext(), ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    /**
     * Validates the number the same way submit() does. It then starts the countdown before the
     * request, so the button is disabled at once and repeat taps cannot send a second request.
     */
    private void getVerificationCode() {
        final String phone = phoneExt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showToast(getContext(), R.string.please_input_phone);
            return;
        }
        if (!PhoneValidator.isValid(phone)) {
            ToastUtils.showToast(getContext(), R.string.loginname_error);
            return;
        }

        countdown = 90;
        verificationClickTxt.setClickable(false);
        // Immediate first tick; onMessage then reschedules itself each second.
        createHandler().sendEmptyMessage(timerWhat);

        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                SmsApi smsApi = new SmsApi();
                try {
                    return (T) smsApi.sendMsg(phone, Integer.valueOf(5), "");
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Code 0 leaves the countdown running. Any failure sets countdown to 0 and
                // re-enables the button, so the next pending tick restores the normal label and
                // the user can retry.
                if (result instanceof CommonModel) {
                    CommonModel model = (CommonModel) result;
                    switch (model.getCode()) {
                        case 0:
                            break;
                        default:
                            countdown = 0;
                            verificationClickTxt.setClickable(true);
                            ToastUtils.showToast(getContext(), R.string.no_network);
                            break;
                    }
                } else {
                    countdown = 0;
                    verificationClickTxt.setClickable(true);
                    ToastUtils.showToast(getActivity(), ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending ticks are cancelled while paused; onResume restarts the chain from the stored
        // value.
        createHandler().removeMessages(timerWhat);

        SharedPrefsHelper.writePrefs(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPrefsHelper.readPrefs(getContext(), this);

        // Posted even when countdown is 0; in that case the tick only puts the button in its
        // enabled state.
        createHandler().sendEmptyMessage(timerWhat);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        SharedPrefsHelper.writePrefs(getContext(),this);
    }

    @Override
    public void write(SharedPreferences.Editor prefs) {
        // Saves the remaining seconds with the current time so read() can subtract the time spent
        // away.
        prefs.putInt("last_timer", countdown);
        prefs.putLong("last_timer_time", System.currentTimeMillis());
    }

    @Override
    public void reset() {

    }

    @Override
    public void read(SharedPreferences prefs) {
        countdown =  prefs.getInt("last_timer", 0);
        // Defaults to now when nothing was saved, which gives an elapsed time of 0. Example: 40
        // seconds saved and resumed 15 seconds later gives 25; resumed 50 seconds later gives -10,
        // which is clamped to 0.
        long lasttime = prefs.getLong("last_timer_time", System.currentTimeMillis());
        countdown = (int) (countdown - ((System.currentTimeMillis() - lasttime) / 1000));
        if(countdown < 0) countdown = 0;
    }

    @Override
    public String getPrefsName() {
        // Preferences name for this countdown, separate from the session preferences written on
        // success.
        return "change_p2_timer";
    }
}
