/*
 * Shows the current user's avatar, nickname and phone number under a back button and title.
 * Everything is read once in onCreate from the locally stored user, and nothing is refreshed after
 * that.
 */
package com.alronor.csewallet.ui.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.model.UsersModel;

/**
 * The logged-in user's own data: avatar, nickname and phone number.
 */
public class PersonInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.person_info);

        // With no stored user, the three views keep their layout contents and no error is raised.
        UsersModel usersModel = new UserDao().getCurrentUser();
        if (usersModel != null) {
            // OssManager turns the stored avatar value into a medium-size URL before the image is
            // loaded.
            ImageLoader.loadAvatar(this, OssManager.getInstance().getMediumUrl(usersModel.getAvatar()), (ImageView) findViewById(R.id.avatarImg));
            ((TextView) findViewById(R.id.nameTxt)).setText(usersModel.getNickname());
            ((TextView) findViewById(R.id.phoneTxt)).setText(usersModel.getPhoneno());
        }
    }
}
