/*
 * Modal dialog that confirms the user before a secure action. On API 23 and later it listens for a
 * fingerprint through FingerprintHelper, and on a fingerprint error it switches to a password
 * form. Either a recognised fingerprint or a password accepted by a login request leads to
 * completeValidation, which opens the action named by the "type" argument through NavigationHelper
 * and closes the dialog. Listening starts in onResume and stops in onPause, on close, and on
 * error.
 */
package com.alronor.csewallet.ui.mine.safe.fragment;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.CallbackTask;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.tencent.android.tpush.XGPushConfig;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.common.FingerprintHelper;
import com.alronor.csewallet.config.VerifyType;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.LoginModel;

/*指纹校验对话框，指纹失败时改用登录密码校验*/
public class FingerValidationFragment extends DialogFragment {


    @BindView(R.id.iconTxt)
    IconTextView iconTxt;
    @BindView(R.id.tipTxt)
    TextView tipTxt;
    @BindView(R.id.fingerLayout)
    LinearLayout fingerLayout;
    @BindView(R.id.pwdExt)
    YiEditText pwdExt;
    @BindView(R.id.pwdLayout)
    LinearLayout pwdLayout;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Untitled dialog using a minimum-width Holo dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_finger_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // Runs after binding because the helper is handed iconTxt and tipTxt.
        setupFingerprint();

        return rootView;
    }

    /**
     * Created only on API 23 and later; on older devices it stays null, so every use sits behind
     * the same version check.
     */
    FingerprintHelper fingerprintHelper;

    private void setupFingerprint() {
        // Back presses and outside taps cannot dismiss the dialog; only closeTxt or a finished
        // validation does.
        setCancelable(false);

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            fingerprintHelper = new FingerprintHelper(getActivity().getSystemService(FingerprintManager.class),
                    iconTxt,
                    tipTxt,
                    new FingerprintHelper.AuthListener() {
                        @Override
                        public void onFingerprintSuccess() {
                            completeValidation();
                        }

                        @Override
                        public void onFingerprintError() {
                            // Hides the fingerprint section and shows the password section, so
                            // after one error the user continues with the password.
                            if (android.os.Build.VERSION.SDK_INT >= 23)
                                fingerprintHelper.stopListening();

                            fingerLayout.setVisibility(View.GONE);
                            pwdLayout.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }


    @OnClick({R.id.closeTxt, R.id.validatePwdTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeTxt:
                // Listening is stopped before dismiss so the helper does not keep listening after
                // the dialog is gone.
                if (android.os.Build.VERSION.SDK_INT >= 23)
                    fingerprintHelper.stopListening();

                dismiss();
                break;
            case R.id.validatePwdTxt:
                validatePassword();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Paired with onPause so listening happens only while the dialog is in the foreground.
        if (android.os.Build.VERSION.SDK_INT >= 23)
            fingerprintHelper.startListening(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (android.os.Build.VERSION.SDK_INT >= 23)
            fingerprintHelper.stopListening();
    }


    /**
     * Accepts 6 to 20 characters; a 5-character entry, for example, only shows the length message
     * and sends nothing. A valid entry is checked by logging in again with the session's login
     * name and the MD5 of the password, so a returned LoginModel means the password is right.
     */
    public void validatePassword() {
        final String pwd = pwdExt.getText().toString();

        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showToast(getContext(), R.string.register_pwd_no_empty);
        } else {
            if (pwd.length() < 6 || pwd.length() > 20) {
                ToastUtils.showToast(getContext(), R.string.register_pwd_not_six_and_twenty);
            } else {
                LoadingDialog.showLoading(getActivity());

                new CallbackTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        String encryptedParam = UserSession.getInstance().getEncryptedParam();
                        // A missing encrypted parameter is sent as an empty string.
                        if (TextUtils.isEmpty(encryptedParam)) {
                            encryptedParam = "";
                        }

                        UsersApi api = new UsersApi();
                        try {
                            return (T) api.userLogin(UserSession.getInstance().getLoginName(), Md5Util.md5(pwd), 0, encryptedParam, XGPushConfig.getToken(getActivity()), UserSession.getInstance().getDeviceId());
                        } catch (ApiException e) {
                            e.printStackTrace();
                            // Returning the exception makes setResult treat it as a failed check.
                            return (T) e;
                        }
                    }

                    @Override
                    public <T> void setResult(T result) {
                        LoadingDialog.dismissLoading(getContext());

                        if (result instanceof LoginModel) {
                            completeValidation();
                        } else {
                            // A wrong password and a network failure both close the dialog without
                            // opening the action.
                            ToastUtils.showToast(getContext(), R.string.validate_error);

                            dismiss();
                        }
                    }
                }));
            }
        }
    }

    private void completeValidation() {
        // The caller must put a VerifyType under "type" in the arguments, and the host activity
        // must be a BaseActivity, or the casts fail.
        VerifyType type = (VerifyType) getArguments().getSerializable("type");

        new NavigationHelper().openSecureAction((BaseActivity) getActivity(), type);

        dismiss();
    }

    public static class FingerCheckedEvent {
    }
}
