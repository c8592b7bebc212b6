/*
 * Security-settings menu that routes each row tap. Changing the login password or the phone goes
 * through NavigationHelper.openSecureAction with the matching VerifyType. Payment safety opens
 * PaySafeActivity directly, with no verification step. The screen keeps no state of its own.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.csewallet.R;
import com.alronor.csewallet.config.VerifyType;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.NavigationHelper;

public class SafeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.safe_setting);
    }

    /**
     * One handler serves all three rows and branches on the tapped view's id; an id outside the
     * three cases does nothing.
     */
    @OnClick({R.id.changePwdeGridLayout, R.id.changePhoneGridLayout, R.id.paySafeGridLayout})
    public void onClick(View view) {
        NavigationHelper navigationHelper = new NavigationHelper();
        switch (view.getId()) {

            case R.id.changePwdeGridLayout:

                navigationHelper.openSecureAction(this, VerifyType.CHANGE_LOGIN_PWD);
                break;

            case R.id.changePhoneGridLayout:
                navigationHelper.openSecureAction(this, VerifyType.CHANGE_PHONE);
                break;

            case R.id.paySafeGridLayout:
                // The verification for each payment method happens later, inside PaySafeActivity,
                // when a switch is tapped.
                startActivity(new Intent(this, PaySafeActivity.class));
                break;
        }
    }

}
