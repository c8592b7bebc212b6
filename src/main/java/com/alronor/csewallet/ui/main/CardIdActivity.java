/*
 * Lets the user open a card by entering a name and an ID number, or read its agreement page. A
 * click on the submit button validates the input in onViewClick, then openCard shows a loading
 * dialog and runs a TaskRequest. Its getResult calls QrcodeApi with the current user's phone
 * number, and setResult reads the outcome. On success, saveCardInfo writes the name, the ID and
 * the opened flag into the stored user, and the activity closes. userStore is set in onCreate and
 * must exist before saveCardInfo runs.
 */
package com.alronor.csewallet.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.widget.NormalEditText;

import io.swagger.client.ApiException;
import io.swagger.client.api.QrcodeApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.UsersModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardIdActivity extends BaseActivity {
    @BindView(R.id.home_cardid_name_edit)
    YiEditText mNameText;
    @BindView(R.id.home_cardid_id_edit)
    NormalEditText mIDText;
    @BindView(R.id.home_cardid_open_btn)
    Button mSubmitBtn;
    private Context context;

    /**
     * Local user store; created in onCreate and read and written only by saveCardInfo.
     */
    UserDao userStore;
    @Override
    public int getLayoutId() {
        return R.layout.activity_cardid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding, so it must run before any
        // click handler reads mNameText or mIDText.
        ButterKnife.bind(this);
        context = this;
        userStore = new UserDao();
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.home_cardid_title);
    }

    @OnClick({R.id.home_cardid_open_agreement_text, R.id.home_cardid_open_btn})
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.home_cardid_open_agreement_text:
                intent = new Intent(context, CommonWebActivity.class);
                intent.putExtra("type", CommonWebActivity.WebPageType.CARD_RULE);
                intent.putExtra("IS_HTML_TITLE", getString(R.string.home_cardid_agreement));
                startActivity(intent);
                break;
            case R.id.home_cardid_open_btn:
                String name = mNameText.getText().toString().trim();
                final String idNumber = mIDText.getText().toString().trim();
                // Both values are trimmed first, so input of only spaces counts as empty. Only the
                // ID is checked for ideographs; the name may contain them.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
                    ToastUtils.showToast(context, R.string.home_cardid_open_tips);
                    return;
                } else if (containsChinese(idNumber)) {
                    ToastUtils.showToast(context, R.string.home_cardid_open_tips1);
                    return;
                }
                openCard(name, idNumber);
                break;
        }
    }

    private void openCard(final String name, final String idNumber) {
        LoadingDialog.showLoading(this.context);
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                try {
                    QrcodeApi api = new QrcodeApi();
                    UsersModel user = new UserDao().getCurrentUser();
                    CommonModel model = api.openQrcode(idNumber, name, user.getPhoneno());

                    return (T) model;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(CardIdActivity.this.context);
                // Any result that is neither type only dismisses the dialog, with no message.
                if (result instanceof CommonModel) {
                    CommonModel model = (CommonModel) result;
                    ToastUtils.showLongToast(context, R.string.home_cardid_open_succeed);
                    // The value 1 marks the card as opened in the stored user.
                    saveCardInfo(1, name, idNumber);
                    finish();
                } else if (result instanceof ApiException) {
                    ToastUtils.showToast(context, ErrorMessages.getErrorMessage(result));
                }
            }
        }));
    }

    /**
     * Matches any single character from U+4E00 to U+9FA5, the main CJK ideograph block. find()
     * succeeds on one hit anywhere, so "12中34" returns true and "1234X" returns false.
     */
    private boolean containsChinese(String paramString) {
        Pattern p = Pattern
                .compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(paramString);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * Reads the current user, sets the opened flag, real name and account number, then writes the
     * user back through update. The ID number is stored as the account number.
     */
    private void saveCardInfo(int isOpened, String name, String id) {
        UsersModel user = userStore.getCurrentUser();

        user.setIsqrcode(isOpened);

        user.setRealname(name);
        user.setAccountno(id);

        userStore.update(user);
    }
}
