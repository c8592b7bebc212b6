/*
 * Shows the WeChat account linked for the wxpay channel, with its avatar and nickname, and lets
 * the user unlink it after a confirmation. Each resume fetches the link again and keeps its
 * openid, which the unlink request sends later. Both requests go through getTask(): getResult
 * makes the API call and returns either the model or the caught ApiException, and setResult
 * updates the screen by checking which type came back. A successful unlink shows a toast and
 * closes the screen.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.ApiException;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ThirduserauthModel;

public class WechatUserActivity extends BaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Keeps its first value until a load returns a non-blank openid. unbindWechat sends whatever
     * value it holds at the moment the user confirms.
     */
    private String openId = "";

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WechatUserActivity.class);
        activity.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.wechat_bind);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the avatar and name in step with changes made while the
        // screen was in the background.
        loadWechatUser("wxpay");
    }

    @OnClick({R.id.tv_unBind})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_unBind:
                // Only the positive button starts the unlink. The negative button just closes the
                // dialog.
                DialogHelper.showMessage(this, getString(R.string.wechat_is_unbind), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        unbindWechat(openId);
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                break;
        }
    }

    private void loadWechatUser(String channel) {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                try {
                    ThirduserauthModel result = usersApi.getThirduserauth(channel);
                    // Returning the model or the exception through the same generic result lets
                    // setResult tell success from failure with instanceof.
                    return (T) result;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof ThirduserauthModel) {
                    ThirduserauthModel model = (ThirduserauthModel) result;
                    // A null or blank openid leaves the screen unfilled.
                    if (model != null && model.getOpenid() != null && !TextUtils.isEmpty(model.getOpenid().trim())) {
                        openId = model.getOpenid();
                        // The stored avatar value goes through OssManager to get a loadable URL.
                        // If the image fails, the WeChat pay icon is shown.
                        Glide.with(WechatUserActivity.this)
                                .load(OssManager.getInstance().getOriginalUrl(model.getAvatar()))
                                .error(R.mipmap.icon_wechatpay)
                                .into(iv_avatar);
                        tv_name.setText(model.getNickname());
                    }
                } else {    //Failed
                    // A null result also lands here, because instanceof is false for null.
                    ToastUtils.showToast(WechatUserActivity.this, ErrorMessages.getMessage(result));

                }
            }
        }));
    }

    private void unbindWechat(String openId) {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                UsersApi usersApi = new UsersApi();
                try {
                    CommonModel result = usersApi.logoutThirduserauth(openId, "wxpay");
                    return (T) result;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof CommonModel) {
                    ToastUtils.showToast(WechatUserActivity.this, R.string.wechat_unbind_success);
                    // The screen closes after a successful unlink, so it never shows an account
                    // that has been removed.
                    finish();
                } else {    //Failed
                    ToastUtils.showToast(WechatUserActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }
}
