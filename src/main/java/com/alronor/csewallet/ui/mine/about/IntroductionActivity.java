/*
 * Shows the introduction layout, binds its contentTxt text view, loads the current user from
 * UserDao into usersModel and sets the back button's icon text.
 */
package com.alronor.csewallet.ui.mine.about;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;

import io.swagger.client.model.UsersModel;

public class IntroductionActivity extends BaseActivity {

    @BindView(R.id.contentTxt)
    TextView contentTxt;

    UsersModel usersModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The user is read once when the screen is created, so usersModel does not follow later
        // changes to the stored user.
        usersModel = new UserDao().getCurrentUser();

        getBackTextButton().setText(R.string.icon_zuojiantou);
    }


}
