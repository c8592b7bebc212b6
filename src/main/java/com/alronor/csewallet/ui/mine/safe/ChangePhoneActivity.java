/*
 * Runs a two-step phone change inside one container. onCreate places an SMS fragment in rootFrame.
 * When that fragment hands back a token through OnTokenListener, onToken swaps in the second-step
 * fragment carrying that token and retitles the screen. Both steps share the fragmentManager
 * field, so onToken depends on onCreate having run first.
 */
package com.alronor.csewallet.ui.mine.safe;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.base.SmsFragment;
import com.alronor.csewallet.ui.mine.safe.fragment.ChangePhone2Fragment;

public class ChangePhoneActivity extends BaseActivity implements SmsFragment.OnTokenListener{

    /**
     * Set in onCreate and reused by onToken for the second replace, so it must not be reassigned
     * between the two steps.
     */
    FragmentManager fragmentManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.change_phone);

        fragmentManager = getSupportFragmentManager();

        SmsFragment smsFragment = new SmsFragment();
        Bundle bundle = new Bundle();
        // Type 4 selects this SMS fragment's change-phone mode; the token comes back through
        // onToken.
        bundle.putInt("type", 4);
        smsFragment.setArguments(bundle);

        // replace drops whatever rootFrame holds. Committing while allowing state loss avoids an
        // exception if the activity state was already saved, but then this change may not survive
        // a restore.
        fragmentManager.beginTransaction()
        .replace(R.id.rootFrame, smsFragment ,"smsFragment")
        .commitAllowingStateLoss();
    }

    @Override
    public void onToken(String token) {
        getTitleTextView().setText(R.string.bind_phone);
        ChangePhone2Fragment changePhone2Fragment = new ChangePhone2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        changePhone2Fragment.setArguments(bundle);

        // Nothing is added to the back stack, so this replace cannot be undone by popping back to
        // the SMS step.
        fragmentManager.beginTransaction()
                .replace(R.id.rootFrame, changePhone2Fragment, "changePhone2Fragment")
                .commitAllowingStateLoss();
    }
}
