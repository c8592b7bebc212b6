/*
 * Recharge screen that first shows a RechargeFragment in rootFrame and swaps it for a
 * RechargeResultFragment when a PayResult2Event arrives on the default EventBus. It registers with
 * EventBus in onCreate and unregisters in onDestroy, so events are received for the activity's
 * lifetime. The title-bar left button simply finishes the activity.
 */
package com.alronor.csewallet.ui.recharge;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.recharge.fragment.RechargeFragment;
import com.alronor.csewallet.ui.recharge.fragment.RechargeResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RechargeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    RechargeResultFragment resultFragment;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.recharge);
        EventBus.getDefault().register(this);
         // The manager is stored in a field because onMessageEvent reuses it for the later
         // fragment swap.
         fragmentManager = getSupportFragmentManager();
        RechargeFragment rechargeFragment = new RechargeFragment();
        // commitAllowingStateLoss lets the commit go through even after state is saved, at the
        // cost of the transaction possibly being lost if the activity is then restored.
        fragmentManager.beginTransaction().replace(R.id.rootFrame, rechargeFragment, "rechargeFragment").commitAllowingStateLoss();

    }

    @OnClick(R.id.titleLeftbtn)
    public void onClick() {
        finish();
    }

    /**
     * EventBus 接收
     */
    @Subscribe
    public void onMessageEvent(PayResult2Event result) {
        YiLogger.getInstance().info("onMessageEvent");
        // A new result fragment is created for each event, so repeated events replace the shown
        // one rather than updating it.
        resultFragment = new RechargeResultFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // The payment result is passed as arguments under the keys money, paychannel and orderid,
        // so the fragment can read it back after being recreated.
        bundle.putInt("money",result.money);
        bundle.putString("paychannel",result.paychannel);
        bundle.putString("orderid",result.orderid);
        resultFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.rootFrame, resultFragment, "rechargeResultFragment").commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate; without it EventBus would keep
        // a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
