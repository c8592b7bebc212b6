/*
 * Runs password login by phone number and links to register, forgot-password and SMS login. On
 * create it may show a conflict notice, fills the phone field from UserSession, and shows a stored
 * avatar for numbers found in UserDao, updating it as the phone field changes. A login tap
 * validates the fields, then login sends the hashed password with device data and the push token.
 * Success installs the private key in TXMCore and hands off to NavigationHelper, while error code
 * 1007 sends an SMS code and opens SmsLoginActivity. Results from register and forgot-password
 * refill the fields.
 */
package com.alronor.csewallet.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.util2.PhoneValidator;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.tencent.android.tpush.XGPushConfig;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.Md5Util;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.widget.NormalEditText;
import com.alronor.txmcore.TXMCore;

import io.swagger.client.ApiException;
import io.swagger.client.api.SmsApi;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.LoginModel;
import io.swagger.client.model.UsersModel;

import java.util.List;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.phoneExt)
    NormalEditText phoneExt;
    @BindView(R.id.passwordExt)
    NormalEditText passwordExt;
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.registerTxt)
    TextView registerTxt;
    @BindView(R.id.forgetPwdTxt)
    TextView forgetPwdTxt;
    /**
     * Every user stored in UserDao, loaded once in onCreate and searched by phone number to find
     * an avatar.
     */
    List<UsersModel> users;
    /**
     * Request codes that let onActivityResult tell which screen returned.
     */
    private static final int REQUEST_REGISTER = 1001;
    private static final int REQUEST_FORGET_PWD = 1002;
    /**
     * Set to the latest created LoginActivity in onCreate and not cleared anywhere in this class.
     */
    public static LoginActivity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    /**
     * Carried in the "type" extra: CONFLICT shows a notice dialog whose text comes from "tipmsg",
     * and NORMAL shows nothing.
     */
    public enum LoginNoticeType {
        NORMAL,
        CONFLICT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        instance = this;
        // After recreation the notice comes from the state written by onSaveInstanceState, which
        // stores only CONFLICT.
        if (savedInstanceState != null) {
            LoginNoticeType type = (LoginNoticeType) savedInstanceState.getSerializable("type");
            if (type != null) {
                switch (type) {
                    case CONFLICT:
                        DialogHelper.showMessage(this, getString(R.string.referral_notice),
                                savedInstanceState.getString("tipmsg"), null);
                        break;
                    case NORMAL:
                    default:
                        break;
                }
            }
        }
        Intent intent = getIntent();
        // The launching intent is checked too, so a CONFLICT extra shows the dialog on the first
        // create.
        if (intent.hasExtra("type")) {
            LoginNoticeType type = (LoginNoticeType) intent.getSerializableExtra("type");
            switch (type) {
                case CONFLICT:
                    DialogHelper.showMessage(this, getString(R.string.referral_notice),
                            intent.getStringExtra("tipmsg"), null);
                    break;
                case NORMAL:
                default:
                    break;
            }
        }

        //头像填充
        UserDao db = new UserDao();
        users = db.findAll();
        UserSession us = UserSession.getInstance();
        // With a remembered login name, the phone field is filled and the cursor moved to its end,
        // and the first stored user with that exact number supplies the avatar.
        if (!StringUtils.isEmpty(us.getLoginName())) {
            phoneExt.setText(us.getLoginName());
            phoneExt.setSelection(us.getLoginName().length());
            if (users != null) {
                for (UsersModel user : users) {
                    if (user.getPhoneno().equals(us.getLoginName())) {
                        // OssManager turns the stored avatar value into its medium-size URL for
                        // ImageLoader.
                        ImageLoader.loadAvatar(this, OssManager.getInstance().getMediumUrl(user.getAvatar()), avatarImg);
                        break;
                    }
                }
            }
        }
        phoneExt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = phoneExt.getText().toString();
                // The lookup starts only at exactly 11 characters; fewer, more or an empty field
                // fall back to the default avatar. An 11-character number with no stored match
                // leaves the current image as it is.
                if (users != null && !StringUtils.isEmpty(phone) && phone.length() == 11) {
                    for (UsersModel user : users) {
                        if (user.getPhoneno().equals(phone)) {
                            try {
                                ImageLoader.loadAvatar(LoginActivity.this, OssManager.getInstance().getMediumUrl(user.getAvatar()), avatarImg);
                            } catch (Exception e) {
                                // a failed avatar load is ignored
                            }

                            break;

                        }
                    }

                } else {
                    avatarImg.setImageResource(R.mipmap.icon_default_avatar);
                }
            }
        });
    }

    @OnClick({R.id.loginBtn, R.id.registerTxt, R.id.forgetPwdTxt, R.id.closeTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeTxt:
                finish();
                break;
            case R.id.forgetPwdTxt:
                // Both screens are started for a result, so the login name they return can be
                // filled in by onActivityResult.
                startActivityForResult(new Intent(LoginActivity.this, ForgetPwdActivity.class),
                        REQUEST_FORGET_PWD);
                break;
            case R.id.registerTxt:
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class),
                        REQUEST_REGISTER);
                break;
            case R.id.loginBtn:
                final String phone = phoneExt.getText().toString();
                final String password = passwordExt.getText().toString();

                // Checks run in order and stop at the first failure with its toast: phone present,
                // phone valid, password present, then length 6 to 20 inclusive.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, R.string.please_input_phone);
                    return;
                }
                //校验正则
                if (!PhoneValidator.isValid(phone)) {
                    ToastUtils.showToast(this, R.string.loginname_error);
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast(this, R.string.register_pwd_no_empty);
                    return;
                }
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils.showToast(this, R.string.register_pwd_not_six_and_twenty);
                    return;
                }
                // Dismissed in login's setResult, whatever the outcome.
                LoadingDialog.showLoading(this);
                // The push token is read at tap time and passed through to userLogin.
                String pushToken = XGPushConfig.getToken(this);
                YiLogger.getInstance().info("Push Token:" + pushToken);
                login(phone, password, pushToken);
                break;
            default:
                break;
        }
    }

    public void login(final String phone, final String password, final String pushToken) {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                // A null or empty device id is sent as an empty string.
                String deviceId = UserSession.getInstance().getDeviceId();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = "";
                }
                UsersApi usersApi = new UsersApi();
                try {
                    // Only the Md5Util.md5 form of the password goes to userLogin; the plain
                    // password is kept for NavigationHelper.
                    return (T) usersApi.userLogin(phone, Md5Util.md5(password), 0, deviceId, pushToken,
                            UserSession.getInstance().getDeviceName());
                } catch (ApiException e) {
                    e.printStackTrace();
                    YiLogger.getInstance().info("11111:" + e.getCode());
                    // The exception is returned, not thrown, so setResult can read its code.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(LoginActivity.this);
                // Anything other than a LoginModel is cast to ApiException, the only other value
                // getResult returns.
                if (result instanceof LoginModel) {
                    LoginModel user = (LoginModel) result;
                    // A failure to set the key is printed and skipped, and navigation still goes
                    // ahead.
                    try {
                        TXMCore.setPrivateKey(user.getUser().getPrivatekey());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    user.getSecurityinfo();
                    NavigationHelper navigationHelper = new NavigationHelper();
                    // NavigationHelper receives the plain password along with the login model.
                    navigationHelper.onLoginSuccess(LoginActivity.this, password, user);
                } else {
                    ApiException e = (ApiException) result;
                    YiLogger.getInstance().info("11112:" + e.getCode());
                    switch (e.getCode()) {
                        // Code 1007 shows no error; it switches to the SMS route, which sends a
                        // code and then opens SmsLoginActivity.
                        case 1007:
                            goToSmsLogin();
                            break;
                        default:
                            ToastUtils.showToast(LoginActivity.this, ErrorMessages.getMessage(result));
                            break;
                    }
                }
            }
        }));
    }

    public void goToSmsLogin() {
        // Reads the phone and password fields again at this point instead of taking the values
        // checked in onClick.
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                SmsApi smsApi = new SmsApi();
                try {
                    return (T) smsApi.sendMsg(phoneExt.getText().toString(), 3, "");
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Also dismisses the loading dialog, which login's setResult has already dismissed
                // before calling here.
                LoadingDialog.dismissLoading(LoginActivity.this);
                if (result instanceof CommonModel) {
                    CommonModel model = (CommonModel) result;
                    // SmsLoginActivity opens only when the send returns code 0; any other reply or
                    // an exception gives the same relogin toast.
                    if (model.getCode() == 0) {
                        Intent i = new Intent(LoginActivity.this, SmsLoginActivity.class);
                        i.putExtra("loginPhone", phoneExt.getText().toString());
                        i.putExtra("password", passwordExt.getText().toString());
                        startActivity(i);
                    } else {
                        ToastUtils.showToast(LoginActivity.this, R.string.error_relogin);
                    }
                } else {
                    ApiException e = (ApiException) result;
                    YiLogger.getInstance().error("code:" + e.getCode());
                    ToastUtils.showToast(LoginActivity.this, R.string.error_relogin);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns, or any result other than RESULT_OK, leave the fields untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_REGISTER:
                    // Register returns both the name and the password, so both fields are filled
                    // and each cursor is set to the end of its text; forget-password returns only
                    // the name.
                    String account = data.getStringExtra("loginname");
                    String password = data.getStringExtra("password");
                    phoneExt.setText(account);
                    passwordExt.setText(password);
                    phoneExt.setSelection(account.length());
                    passwordExt.setSelection(password.length());
                    break;
                case REQUEST_FORGET_PWD:
                    String account2 = data.getStringExtra("loginname");
                    phoneExt.setText(account2);
                    phoneExt.setSelection(account2.length());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a CONFLICT notice is saved, with its message, so onCreate can show it again after
        // recreation.
        if (getIntent().hasExtra("type")) {
            LoginNoticeType type = (LoginNoticeType) getIntent().getSerializableExtra("type");
            switch (type) {
                case CONFLICT:
                    outState.putSerializable("type", type);
                    outState.putString("tipmsg", getIntent().getStringExtra("tipmsg"));
                    break;
                default:
                    break;
            }
        }
    }
}
