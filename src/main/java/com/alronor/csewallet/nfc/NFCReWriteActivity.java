/*
 * Hosts ReWriteFragment in a single frame and passes the "type", "cardno" and "jump" extras to it
 * as arguments. A type of -1, which is also the value when the extra is missing, titles the screen
 * as the recharge record. Any other type, such as 0 from NFCSelectActivity's rewrite button,
 * titles it as recharge.
 */
package com.alronor.csewallet.nfc;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alronor.csewallet.R;
import com.alronor.csewallet.nfc.fragment.ReWriteFragment;

public class NFCReWriteActivity extends BaseNFCActivity {
	FragmentManager fragmentManager;
	@Override
	public int getLayoutId() {
		return R.layout.activity_nfc_rewrite;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent().getIntExtra("type", -1) == -1) {
			getTitleTextView().setText(R.string.nfc_recharge_record);
		} else {
			getTitleTextView().setText(R.string.nfc_recharge);
		}

		fragmentManager = getSupportFragmentManager();

		ReWriteFragment toFragment = new ReWriteFragment();
		Bundle args = new Bundle();
		args.putInt("type", getIntent().getIntExtra("type", -1));
		args.putString("cardno", getIntent().getStringExtra("cardno"));
		args.putBoolean("jump", getIntent().getBooleanExtra("jump", false));
		toFragment.setArguments(args);

		fragmentManager.beginTransaction().replace(R.id.rootFrame, toFragment, "writeFragment").commitAllowingStateLoss();
	}
}
