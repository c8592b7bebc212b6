/*
 * Collects feedback text and an optional phone number and submits them with SysApi.feedback on a
 * background task, showing a loading dialog during the call. A CommonModel with code 0 counts as
 * success and closes the screen. Any other result, including a caught ApiException, becomes a
 * toast through ErrorMessages.
 */
package com.alronor.csewallet.ui.mine.about;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.YiEditText;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.SysApi;
import io.swagger.client.model.CommonModel;

public class AdviseRepotActivity extends BaseActivity {
    @BindView(R.id.contentExt)
    YiEditText contentExt;
    @BindView(R.id.phoneExt)
    YiEditText phoneExt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advise_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.advise_reply);
    }

    @OnClick(R.id.submitBtn)
    public void onClick() {
        String content = contentExt.getText().toString();
        String phone = phoneExt.getText().toString();
        // Only the content is checked; the phone text is sent as entered.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(this, R.string.advice_tip);
            return;
        }
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    return (T) new SysApi().feedback(content, phone);
                } catch (ApiException e) {
                    // Returned rather than thrown, so that setResult can hand it to ErrorMessages
                    // for a readable toast.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Dismissed before either branch, so the loading dialog closes whatever the reply.
                LoadingDialog.dismissLoading(AdviseRepotActivity.this);
                if (result instanceof CommonModel && ((CommonModel) result).getCode() == 0) {
                    ToastUtils.showToast(AdviseRepotActivity.this, R.string.submit_success);
                    finish();
                } else {
                    ToastUtils.showToast(AdviseRepotActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }
}
