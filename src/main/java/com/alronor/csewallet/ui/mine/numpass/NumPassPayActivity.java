/*
 * Hosts the pass purchase flow in a single frame. onCreate shows a PayConfirmFragment. When a
 * PayResult2Event arrives on the EventBus, the frame is replaced by a RechargeResultFragment built
 * from the event's amount, pay channel and order id. Registration happens in onCreate and
 * unregistration in onDestroy, so events reach the activity only between those two calls.
 */
package com.alronor.csewallet.ui.mine.numpass;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.numpass.fragment.PayConfirmFragment;
import com.alronor.csewallet.ui.recharge.fragment.RechargeResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NumPassPayActivity extends BaseActivity {

    RechargeResultFragment rechargeResultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_num_pass_pay;
    }

    /**
     * Set in onCreate, after EventBus registration; the event handler reuses it to start its
     * transaction.
     */
    FragmentManager fragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);

        getTitleTextView().setText(R.string.confirm_buy);
        EventBus.getDefault().register(this);


        fragmentManager = getSupportFragmentManager();
        PayConfirmFragment payConfirm = new PayConfirmFragment();
        // commitAllowingStateLoss lets the transaction run even after the activity's state was
        // saved, accepting that the change may not be restored.
        fragmentManager.beginTransaction().replace(R.id.rootFrame, payConfirm, "payConfirmFragment").commitAllowingStateLoss();

    }


    /**
     * With the default thread mode this runs on whatever thread posted the event.
     */
    @Subscribe
    public void onMessageEvent(PayResult2Event event) {
        YiLogger.getInstance().info("onMessageEvent");
        rechargeResultFragment = new RechargeResultFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("money", event.money);
        bundle.putString("paychannel", event.paychannel);


        bundle.putString("orderid", event.orderid);
        rechargeResultFragment.setArguments(bundle);
        // Replacing in rootFrame removes the confirm fragment, so the result screen takes its
        // place rather than stacking over it.
        transaction.replace(R.id.rootFrame, rechargeResultFragment, "rechargeResultFragment").commitAllowingStateLoss();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so the bus holds no reference to the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
