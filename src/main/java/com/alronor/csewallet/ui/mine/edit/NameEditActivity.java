/*
 * Lets the user change their name. onCreate pre-fills the edit box from the locally stored current
 * user. The submit click sends the new name to the server with UsersApi.setUserInfo on a
 * background task. The user object loaded in onCreate is shared with the click handler, which
 * reuses its avatar and gender in the request. On a zero result code the handler writes the new
 * nickname back to that object, posts it on the EventBus and saves it through UserDao.
 */
package com.alronor.csewallet.ui.mine.edit;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.NameFormatter;
import com.alronor.csewallet.ui.base.BaseActivity;

import io.swagger.client.ApiException;
import io.swagger.client.api.UsersApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;

public class NameEditActivity extends BaseActivity {
    @BindView(R.id.editText)
    YiEditText editText;


    /**
     * The current user, read in onCreate; the submit path takes avatar and gender from it and
     * later updates its nickname.
     */
    UsersModel user;
    @Override
    public int getLayoutId() {
        return R.layout.activity_general_edit;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.name_edit);
        user =new UserDao().getCurrentUser();
        String nickname = user.getNickname();
        String realname = user.getRealname();
        if (!TextUtils.isEmpty(nickname)) {
            // When the nickname equals a non-empty real name, the box shows the NameFormatter form
            // of it instead of the raw nickname.
            if (TextUtils.equals(nickname, realname) && !TextUtils.isEmpty(realname)) {
                editText.setText(NameFormatter.formatName(nickname));
            } else {
                editText.setText(nickname);
            }

            // Only reached when a nickname exists, so an empty nickname leaves the box blank with
            // no selection set.
            editText.setSelection(nickname.length());
        }

    }
    @OnClick(R.id.submitBtn)
    public void onClick() {
        String name=editText.getText().toString();
        // An empty entry only shows the input hint toast, and no request is sent.
        if(StringUtils.isEmpty(name)){
            ToastUtils.showToast(this,R.string.hint_input_name);
        }else{

            LoadingDialog.showLoading(this);


            getTask().execute(new TaskRequest(new ObjectCallback() {
                @Override
                public <T> T getResult() {
                    // Runs off the UI thread and yields either the server's CommonModel or the
                    // caught ApiException, so setResult can tell them apart by type.
                    Object result = null;
                    try {
                        UsersApi api = new UsersApi();
                        result = api.setUserInfo(name, user.getAvatar(), user.getGender());
                    } catch (ApiException e) {
                        result = e;
                        e.printStackTrace();
                    }

                    return (T) result;
                }

                @Override
                public <T> void setResult(T result) {
                    LoadingDialog.dismissLoading(NameEditActivity.this);
                    // Any result that is not a CommonModel, including a returned ApiException,
                    // shows the name edit error toast.
                    if (result instanceof CommonModel) {
                        CommonModel model = (CommonModel) result;
                        if (model.getCode().intValue() == 0) {
                            ToastUtils.showToast(NameEditActivity.this, R.string.edit_success);
                            //发送通知
                            user.setNickname(name);
                            // Subscribers receive this same user instance, already carrying the
                            // new nickname, before it is saved locally.
                            EventBus.getDefault().post(user);
                            new UserDao().update(user);

                            finish();
                        }
                    } else {

                        ToastUtils.showToast(NameEditActivity.this, R.string.edit_name_error);
                    }
                }




            }));
        }
    }
}
