package com.alronor.csewallet.ui.mine.about;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util2.StringUtils;
import com.lms.support.widget.YiEditText;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;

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
        getTitleTextView().setText(R.string.icon_zuojiantou);
        getLeftTextButton().setText(R.string.advise_reply);
    }

    @OnClick(R.id.submitBtn)
    public void onClick() {
        String content = contentExt.getText().toString();
        phoneExt.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(this, R.string.advice_tip);
        }
    }
}
