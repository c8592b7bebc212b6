/*
 * Dialog where the user enters a transit card number and a phone number, requests an SMS code, and
 * submits all three to a SubmitListener. initData starts a one-second timer whose ticks drive the
 * resend countdown shown on tv_Send. sendVerifyCode starts that countdown by setting sendToken
 * after a successful send. The bind button only checks the fields and hands the values to the
 * listener, which must be set through setListener first. The timer is cancelled in onDestroyView,
 * and the fields are emptied on dismiss.
 */
package com.alronor.csewallet.ui.card;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.model.CommonModel;

import java.util.Timer;
import java.util.TimerTask;

import leo.work.support.Base.Dialog.BaseDialog;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.task.CallbackTask;

public class BindCardDialog extends BaseDialog {
    @Override
    protected int getDialogTheme() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bindcard;
    }

    @Override
    protected boolean isBottomSheet() {
        return false;
    }

    //获取验证码倒计时
    private static Timer countdownTimer;
    @BindView(R.id.et_PhoneNumber)
    EditText et_PhoneNumber;//手机号
    @BindView(R.id.et_Cord)
    EditText et_Cord;//验证码
    @BindView(R.id.tv_Send)
    TextView tv_Send;//发送验证码
    @BindView(R.id.btn_Bind)
    Button btn_Bind;//绑定
    @BindView(R.id.et_Card)
    EditText et_Card;//公交卡号
    @BindView(R.id.iv_Close)
    ImageView iv_Close;//关闭
    /**
     * Text put back on tv_Send when the countdown ends.
     */
    private final String initialText = "";
    private final String initialHint = "";
    /**
     * Holds the card number the code was sent for while a countdown runs. The timer treats any
     * non-empty value as a running countdown.
     */
    private String sendToken = "";
    /**
     * Seconds counted since the code was sent. With countdownSeconds at 60, the label shows 59
     * after the first tick and resets at the 60th.
     */
    private int elapsedSeconds = 0;
    private int countdownSeconds = 60;

    @Override
    protected void initData() {
        // Ticks start at once and repeat every 1000 ms for as long as the timer lives, whether or
        // not a countdown runs.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts; the views change on the thread that drew them.
                tv_Send.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loop body runs at most once per tick because it ends in break, so it
                        // acts as a check that a countdown is running.
                        while (!sendToken.equals("")) {
                            elapsedSeconds++;
                            // At the 60th tick the countdown is over. The counter, label and token
                            // are reset, and the send button can be pressed again.
                            if (elapsedSeconds >= countdownSeconds) {
                                elapsedSeconds = 0;
                                tv_Send.setText(initialText);
                                sendToken = "";
                                tv_Send.setClickable(true);
                            } else {

                                int leftElapsedSeconds = countdownSeconds - elapsedSeconds;
                                // The clamp keeps the shown value from dropping below 0.
                                if (leftElapsedSeconds < 0) {
                                    leftElapsedSeconds = 0;
                                }
                                try {
                                    tv_Send.setText(leftElapsedSeconds + "");
                                } catch (Exception e) {
                                    Log.d("", e.getMessage() + leftElapsedSeconds + "");
                                }

                            }
                            break;
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    @Override
    protected void initViews() {

        et_Cord.setText("");
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void bindListeners() {
        //获取验证码
        tv_Send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A card number and an 11-digit phone number are required before a code is
                // requested. The button stays unclickable until the request answers, so a second
                // tap is ignored meanwhile.
                if (et_Card.getText().length() <= 0) {
                    ToastUtils.showToast(getActivity(), "请输入公交卡号！");
                } else if (et_PhoneNumber.getText().length() != 11) {
                    ToastUtils.showToast(getActivity(), "您输入的手机号码有误！");
                } else {
                    tv_Send.setClickable(false);
                    sendVerifyCode();
                }
            }
        });

        //绑定
        btn_Bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same checks as for sending, plus a non-empty code. Nothing here requires a code
                // to have been sent first, and the values go to the listener unchanged.
                if (et_Card.getText().length() <= 0) {
                    ToastUtils.showToast(getActivity(), "请输入公交卡号！");
                } else if (et_PhoneNumber.getText().length() != 11) {
                    ToastUtils.showToast(getActivity(), "您输入的手机号码有误！");
                } else if (et_Cord.getText().length() <= 0) {
                    ToastUtils.showToast(getActivity(), "");
                } else {
                    // listener is null unless setListener was called, so the owner must set it
                    // before the button is used.
                    listener.submit(et_Card.getText().toString(), et_PhoneNumber.getText().toString(), et_Cord.getText().toString());
                }
            }
        });

        iv_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void sendVerifyCode() {
        new CallbackTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                SmsApi api = new SmsApi();

                Object result;
                try {
                    result = api.sendMsg(et_PhoneNumber.getText().toString(), 7, et_Card.getText().toString());

                } catch (ApiException e) {
                    result = e;
                }

                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                // Clickable is restored first, and the success branch then disables it again for
                // the countdown. A result of any other type leaves the button enabled.
                tv_Send.setClickable(true);
                if (result instanceof CommonModel) {

                    CommonModel data = (CommonModel) result;
                    // The countdown runs from the sending of a code until it is reset.
                    elapsedSeconds = 0;
                    // Setting the token is what starts the countdown, so the next timer tick shows
                    // 59.
                    sendToken = et_Card.getText().toString();
                    tv_Send.setClickable(false);

                } else if (result instanceof ApiException) {
                    // On failure no countdown starts, and the exception message is shown in a long
                    // toast.
                    elapsedSeconds = 0;
                    tv_Send.setClickable(true);
                    ApiException e = (ApiException) result;
                    ToastUtils.showLongToast(getActivity().getApplicationContext(), e.getMessage());
                }
            }
        }));
    }


    /**
     * Receives the card number, phone number and code once the bind button's checks pass.
     */
    public interface SubmitListener {
        /**
         * 提交函数
         */
        public void submit(String CardNo, String PhoneNumber, String Cord);
    }

    private SubmitListener listener;

    public void setListener(SubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is static, so this stops and drops the one instance shared by every dialog.
        // The next initData creates a new one.
        countdownTimer.cancel();
        countdownTimer = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any exception from clearing the fields is ignored so that dismissal completes.
        try {
            et_PhoneNumber.setText("");
            et_Card.setText("");
            et_Cord.setText("");
        } catch (Exception e) {

        }
    }
}
