/*
 * Lets the user ask for an SMS verification code and then run one follow-up step chosen by the
 * "type" argument. Tapping the code button starts a 90-second countdown, driven by delayed handler
 * messages, and sends the SMS request. The countdown is saved to shared preferences on pause and
 * read back on resume, minus the time that passed in between. The next button needs a non-empty
 * code; then type 4 updates the phone and hands the returned token to the host activity, and type
 * 7 switches the user's area. The arguments are read in onAttach, so they must be set before the
 * fragment is attached.
 */
package com.alronor.csewallet.ui.base;

import android.content.Context;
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
import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.UserDao;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CheckPhonenoModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.UsersModel;

public class SmsFragment extends BaseFragment implements SharedPrefsHelper.PrefsAccessor {

    @BindView(R.id.verificationExt)
    YiEditText verificationExt;

    @BindView(R.id.verificationClickTxt)
    TextView verificationClickTxt;
    /**
     * Read from the "type" argument; it picks the follow-up step (4 or 7), is sent as the SMS
     * type, and picks the preferences name for the timer.
     */
    int fragmentType;
    /** The area that type 7 (the area switch) moves the user to. */
    int citycode;
    /**
     * Read from the "cartoonid" argument and sent with citycode by switchArea.
     */
    int cartoonid;
    /**
     * Handler message id for one countdown tick.
     */
    private final int timerMessage = 1;
    /**
     * Seconds left before the code button can be used again; 0 means the button is enabled.
     */
    int countdown = 0;

    /**
     * Set in onAttach only for type 4, and only when the host activity implements the interface.
     */
    OnTokenListener listener;

    /**
     * Implemented by the host activity to receive the token returned after the phone update
     * succeeds.
     */
    public interface OnTokenListener{
        void onToken(String token);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_change_phone1, container, false);
        ButterKnife.bind(this, v);
        setupViews();
        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void setupViews(){

    }
    @Override
    public void onMessage(Message msg) {
        // Each tick either restores the button or counts down one second and schedules the next
        // tick. For example, countdown 1 becomes 0 and shows the zero label; the tick one second
        // later takes the countdown == 0 branch and re-enables the button.
        switch (msg.what) {
            case timerMessage:
                if (countdown == 0) {
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification);
                    verificationClickTxt.setText(getString(R.string.get_verification_code));
                    verificationClickTxt.setClickable(true);
                } else {
                    // The text shows the value after the decrement, so a fresh 90 first shows 89.
                    countdown--;
                    verificationClickTxt.setClickable(false);
                    verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification_select);
                    verificationClickTxt.setText(countdown + getString(R.string.second));
                    createHandler().sendEmptyMessageDelayed(timerMessage, 1000);
                }
                break;

        }
    }

    @OnClick({R.id.nextBtn, R.id.verificationClickTxt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verificationClickTxt:
                // Setting countdown starts the timer and disables the button before the request is
                // sent.
                countdown = 90;
                verificationClickTxt.setClickable(false);
                // The first tick runs without delay, and later ticks reschedule themselves from
                // onMessage.
                createHandler().sendEmptyMessage(timerMessage);
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        SmsApi service = new SmsApi();
                        Object result = null;
                        try {
                            // The phone comes from the session, and fragmentType is passed as the
                            // message type.
                            result = service.sendMsg(UserSession.getInstance().getPhone(), fragmentType, "");
                        } catch (ApiException e) {
                            // The exception is returned as the result, so setResult handles
                            // failure by checking the type.
                            result = e;
                            e.printStackTrace();
                        }
                        return (T) result;
                    }

                    @Override
                    public <T> void setResult(T list) {
                        if (list instanceof CommonModel) {
                            // A non-zero code is a server-side failure. Setting countdown to 0
                            // makes the next tick restore the button.
                            if (((CommonModel) list).getCode() != 0) {
                                countdown = 0;
                                verificationClickTxt.setClickable(true);
                                ToastUtils.showToast(getContext(),R.string.no_network);
                            }
                        } else {
                            // Anything other than a CommonModel, including a caught ApiException,
                            // also stops the countdown and shows the mapped error.
                            countdown = 0;
                            verificationClickTxt.setClickable(true);
                            ToastUtils.showToast(getActivity(), ErrorMessages.getMessage(list));
                        }

                    }
                }));
                break;
            case R.id.nextBtn:
                // An empty code stops here; otherwise only types 4 and 7 do anything.
                final String num = verificationExt.getText().toString();
                if (StringUtils.isEmpty(num)) {
                    ToastUtils.showToast(getContext(), R.string.register_code_no_empty);
                    return;
                }
                // 验证用户输入验证码
                if (fragmentType == 4){
                    verifyCode(num);
                } else if (fragmentType == 7) {
                    switchArea();
                }
                break;
        }
    }


    /**
     * Sends the entered code to the phone update after parsing it with Integer.valueOf, so the
     * text must be a decimal number in int range. Only ApiException is caught. A CheckPhonenoModel
     * result passes its token to the listener; any other result shows an error.
     */
    public void verifyCode(final String phone) {
        LoadingDialog.showLoading(getContext());
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi service = new UsersApi();
                Object result = null;
                try {
                    result = service.updatePhone(Integer.valueOf(phone));
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(getContext());
                if(data instanceof CheckPhonenoModel){
                    CheckPhonenoModel temp =  (CheckPhonenoModel) data;
                    if(listener!=null){
                        listener.onToken(temp.getToken());
                    }
                } else {
                    ToastUtils.showToast(getContext(), ErrorMessages.getMessage(data));
                }

            }
        }));
    }

    /**
     * Moves the user to the chosen area, as the confirm step does, and stores the answer in the
     * user record and the session before closing the area screen.
     */
    public void switchArea() {
        // The loading dialog stays up until setResult dismisses it on both outcomes. The request
        // sends the session's user number with citycode and cartoonid from the arguments.
        LoadingDialog.showLoading(getContext());
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result;
                try {
                    result = new UsersApi().updateUserArea(UserSession.getInstance().getUno(), citycode, cartoonid);
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T data) {
                LoadingDialog.dismissLoading(getContext());
                if (data instanceof UsersModel) {
                    UsersModel userModel = (UsersModel) data;
                    // The local user record and the session take their values from the server
                    // response, not from the arguments.
                    new UserDao().update(userModel);
                    UserSession session = UserSession.getInstance();
                    session.setCartoonId(userModel.getCartoonid());
                    session.setCityCode(userModel.getCitycode());
                    session.setCityName(userModel.getCityname());
                    // Runs after the session setters so the stored preferences hold the new area.
                    SharedPrefsHelper.writePrefs(getActivity(), session);
                    getActivity().finish();
                } else {
                    ToastUtils.showToast(getContext(), ErrorMessages.getMessage(data));
                }
            }
        }));
    }

    public void onCodeEntered(String code) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing pending ticks stops the countdown loop while the fragment is paused; onResume
        // restarts it.
        createHandler().removeMessages(timerMessage);
        SharedPrefsHelper.writePrefs(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The countdown has to be read before the tick is sent, so that the first tick uses the
        // restored value.
        SharedPrefsHelper.readPrefs(getContext(), this);
        createHandler().sendEmptyMessage(timerMessage);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SharedPrefsHelper.writePrefs(getContext(), this);
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        // Stores the seconds left together with the current time, so read can subtract the time
        // that passed.
        editor.putInt("last_timer", countdown);
        editor.putLong("last_timer_time", System.currentTimeMillis());
    }

    @Override
    public void read(SharedPreferences preferences) {
        countdown = preferences.getInt("last_timer", 0);
        // If no time was stored, the default is now, so nothing is subtracted.
        long time = preferences.getLong("last_timer_time", System.currentTimeMillis());
        // Elapsed milliseconds are cut down to whole seconds. For example, 60 saved and a resume
        // 25.4 s later gives 60 - 25 = 35; a result below zero is clamped to 0.
        countdown -= ((System.currentTimeMillis() - time)) / 1000;
        if (countdown < 0) {
            countdown = 0;
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public String getPrefsName() {
        // Only type 4 gets its own name; every other type gets the same fallback, so those types
        // share one stored timer.
        String name = "";
        if (fragmentType == 4) {
            name = "change_p1_timer";
        }
        return name;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments must not be null here. A missing key reads as 0, which matches neither 4
        // nor 7.
        fragmentType = getArguments().getInt("type");
        citycode = getArguments().getInt("citycode");
        cartoonid = getArguments().getInt("cartoonid");
        if(fragmentType == 4){
            if(context instanceof OnTokenListener){
                listener = (OnTokenListener) context;
            } else {
                YiLogger.getInstance().error("ChangePhoneActivity must implements OnChangePhone1FragmentListener");
            }
        }

    }
}
