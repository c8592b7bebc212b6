/*
 * Hosts the recharge flow in a single frame. It first shows KQFragment with the card from the
 * "card" extra. When a PayResult2Event is posted on the default EventBus, it swaps in
 * KQResultFragment carrying the event's amount, channel, order id and card number. Registration in
 * onCreate is paired with unregistration in onDestroy, so the bus stops delivering events once the
 * activity is destroyed.
 */
package com.alronor.csewallet.nfc;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.nfc.fragment.KQFragment;
import com.alronor.csewallet.nfc.fragment.KQResultFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NFCPayActivity extends BaseNFCActivity {

	FragmentManager fragmentManager;
	KQResultFragment toFragment;

	@Override
	public int getLayoutId() {
		return R.layout.activity_nfc_pay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleTextView().setText(R.string.nfc_recharge);

		EventBus.getDefault().register(this);

		fragmentManager = getSupportFragmentManager();

		KQFragment toFragment = new KQFragment();
		Bundle args = new Bundle();
		args.putSerializable("card", getIntent().getSerializableExtra("card"));
		toFragment.setArguments(args);

		// commitAllowingStateLoss lets the swap happen even after the activity's state has been
		// saved, at the cost of losing that transaction on restore.
		fragmentManager.beginTransaction().replace(R.id.rootFrame, toFragment, "rechargeFragment").commitAllowingStateLoss();
	}

	@Subscribe
	public void onMessageEvent(PayResult2Event event) {
		YiLogger.getInstance().info("onMessageEvent");
		FragmentTransaction transaction;
		toFragment = new KQResultFragment();
		transaction = fragmentManager.beginTransaction();

		Bundle args = new Bundle();
		args.putInt("money", event.money);
		args.putString("paychannel", event.paychannel);
		args.putString("orderid", event.orderid);
		args.putString("cardno", event.cardno);
		toFragment.setArguments(args);

		transaction.replace(R.id.rootFrame, toFragment, "rechargeResultFragment").commitAllowingStateLoss();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
