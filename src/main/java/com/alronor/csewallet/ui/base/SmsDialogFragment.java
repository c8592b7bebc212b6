/*
 * Dialog that asks for a phone number, requests an SMS code for it and hands a typed code to the
 * host. Tapping the code button checks the number, starts a 90-second countdown driven by
 * timerHandler and sends the request in a CallbackTask; a failed request ends the countdown. The
 * countdown is saved to shared preferences with a timestamp on pause and on save, and restored on
 * resume minus the seconds that passed, so it survives the dialog being closed and shown again.
 * The host learns of an entered code through OnVerificationListener.
 */
package com.alronor.csewallet.ui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util.SharedPrefsHelper;
import com.lms.support.util.YiLogger;
import com.lms.support.task.CallbackTask;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.PhoneValidator;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.YiEditText;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.model.CommonModel;

/**
 * Description：发短信对话框
 */
public class SmsDialogFragment extends DialogFragment implements SharedPrefsHelper.PrefsAccessor {
    /**
     * Set in onAttach; told of an entered code with the type and the host's "action" argument.
     */
    OnVerificationListener listener;
    /**
     * Kept so onDestroyView can cancel a request that is still pending.
     */
    CallbackTask verifyTask;
    @BindView(R.id.phoneExt)
    YiEditText phoneExt;
    @BindView(R.id.verificationExt)
    YiEditText verificationExt;
    @BindView(R.id.verificationClickTxt)
    TextView verificationClickTxt;
    /**
     * Static, so the preset number is shared by every instance; fillPhone copies it into the
     * field.
     */
    public static String presetPhone = "";
    public static String presetValue = "";
    String phoneNumber;
    String extraObj;
    /**
     * Set from the "type" argument in onAttach and sent with the SMS request. Type 7 also sends
     * the "obj" argument.
     */
    int type;

    private final int timerWhat = 1;
    /**
     * Seconds left before the code button is usable again; 0 means no countdown is running.
     */
    int countdown = 0;
    /**
     * Each timerWhat message either ends the countdown at 0, restoring the button's background,
     * text and clickability, or decrements it, shows the new value and schedules itself one second
     * later. Starting from 90, the first message shows 89, and the 91st, about 90 seconds in,
     * restores the button.
     */
    Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case timerWhat:
                    if (countdown == 0) {
                        verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification);
                        verificationClickTxt.setText(getString(R.string.get_verification_code));
                        verificationClickTxt.setClickable(true);
                    } else {
                        countdown--;
                        verificationClickTxt.setBackgroundResource(R.drawable.shape_bg_verification_select);
                        verificationClickTxt.setText(countdown + getString(R.string.second));
                        timerHandler.sendEmptyMessageDelayed(timerWhat, 1000);
                    }
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the title bar and uses a minimum-width Holo light dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_sms, container, false);
        ButterKnife.bind(this, root);


        fillPhone();
        return root;

    }

    public void fillPhone() {
        phoneExt.setText(presetPhone);
    }

    @OnClick({R.id.verificationClickTxt, R.id.nextBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                // Only emptiness is checked here; any non-empty text goes on to onCodeEntered.
                String code = verificationExt.getText().toString();
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast(getContext(), R.string.register_code_no_empty);
                } else {
                    onCodeEntered(code);
                }
                break;
            case R.id.verificationClickTxt:
                // The number is stored in a field because the request callback reads it later.
                phoneNumber = phoneExt.getText().toString();
                if (StringUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showToast(getActivity(), R.string.please_input_phone);
                } else if (!PhoneValidator.isValid(phoneNumber)) {
                    ToastUtils.showToast(getActivity(), R.string.loginname_error);
                } else {
                    // The button is locked and the countdown shown at once, before the request
                    // returns.
                    countdown = 90;
                    verificationClickTxt.setClickable(false);
                    timerHandler.sendEmptyMessage(timerWhat);

                    verifyTask = new CallbackTask();
                    verifyTask.execute(new TaskRequest(new ObjectCallback() {
                        @Override
                        public <T> T getResult() {
                            SmsApi api = new SmsApi();
                            Object object = null;
                            try {
                                // Since type does not change after onAttach, extraObj is null for
                                // every type other than 7.
                                if (type == 7) {
                                    extraObj = getArguments().getString("obj");
                                }
                                object = api.sendMsg(phoneNumber, type, extraObj);
                            } catch (ApiException e) {
                                // An ApiException becomes the result, so setResult can show its
                                // message.
                                object = e;
                                e.printStackTrace();
                            }
                            return (T) object;
                        }

                        @Override
                        public <T> void setResult(T result) {
                            // A CommonModel with code 0 leaves the countdown running. Any other
                            // code, or a non-model result such as the exception, sets countdown to
                            // 0 and makes the button clickable. The next tick then restores its
                            // look and the user can retry.
                            if (result instanceof CommonModel) {
                                CommonModel baseModel = (CommonModel) result;
                                if (baseModel.getCode() != 0) {
                                    countdown = 0;
                                    verificationClickTxt.setClickable(true);

                                    ToastUtils.showToast(getContext(), R.string.no_network);
                                }
                            } else {
                                countdown = 0;
                                verificationClickTxt.setClickable(true);
                                ToastUtils.showToast(getActivity(), ErrorMessages.getMessage(result));
                            }

                        }
                    }));
                }
                break;
        }
    }

    /**
     * Called only with a non-empty code: hands the type and the "action" argument to the listener
     * and closes the dialog.
     */
    public void onCodeEntered(String code) {
        if (listener != null) {
            listener.onVerificationSent(type, getArguments().getInt("action"));
        }
        dismiss();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ticking stops while paused. The current value is saved together with the time so
        // onResume can subtract the gap.
        timerHandler.removeMessages(timerWhat);
        SharedPrefsHelper.writePrefs(getContext(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPrefsHelper.readPrefs(getContext(), this);
        // Restarts ticking from the restored value. When that value is 0, this first message only
        // resets the button.
        timerHandler.sendEmptyMessage(timerWhat);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (verifyTask != null) {
            // Cancels a pending request when the view goes away, and drops the reference.
            verifyTask.cancel(true);
            verifyTask = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the countdown here as well as in onPause.
        SharedPrefsHelper.writePrefs(getContext(), this);
    }


    @Override
    public void write(SharedPreferences.Editor editor) {
        editor.putInt("last_timer", countdown);
        editor.putLong("last_timer_time", System.currentTimeMillis());

    }

    @Override
    public void read(SharedPreferences preferences) {
        countdown = preferences.getInt("last_timer", 0);
        long lastSaved = preferences.getLong("last_timer_time", System.currentTimeMillis());
        lastSaved = System.currentTimeMillis() - lastSaved;
        countdown -= lastSaved / 1000;
        if (countdown < 0) {
            countdown = 0;
        }

    }

    @Override
    public void reset() {

    }

    @Override
    public String getPrefsName() {
        // A single preferences file shared by all instances, so a countdown started in one dialog
        // carries over to the next.
        return "iccard_timer";
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach, because type is read here. A host that does not
        // implement OnVerificationListener is only logged. Its listener stays null, so an entered
        // code just closes the dialog.
        type = getArguments().getInt("type");
        if (context instanceof OnVerificationListener) {
            listener = (OnVerificationListener) context;
        } else {
            YiLogger.getInstance().error("Activity must implements OnVerificationFragmentListener");
        }
    }


    public interface OnVerificationListener {
        void onVerificationSent(int type, int ret);

        void onVerificationRequested();
    }
}
