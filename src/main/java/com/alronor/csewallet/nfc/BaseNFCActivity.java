/*
 * Shared base for the NFC screens: it looks up the device's NFC adapter and, while a screen is in
 * the foreground, routes IsoDep tag discoveries to that same activity instead of to other apps.
 * Subclasses receive each tag through onNewIntent and must check nfcAdapter for null, which means
 * the device has no NFC.
 */
package com.alronor.csewallet.nfc;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.nfc.tech.IsoDep;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;

public abstract class BaseNFCActivity extends BaseActivity {
	protected NfcManager nfcManager;
	protected NfcAdapter nfcAdapter;

	protected static String[][] techLists;
	protected static IntentFilter[] intentFilters;

	static {
		// The IntentFilter constructor that takes a MIME type declares a checked exception, hence
		// the catch; if it failed, intentFilters would stay null.
		try {
			techLists = new String[][] { { IsoDep.class.getName() } };
			intentFilters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED, "*/*") };
		} catch (Exception e) {
		}
	}
	protected PendingIntent pendingIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		getBackTextButton().setText(R.string.icon_zuojiantou);

		nfcManager = (NfcManager) BaseNFCActivity.this.getSystemService(NFC_SERVICE);
		nfcAdapter = nfcManager.getDefaultAdapter();

		// SINGLE_TOP together with getClass() brings a dispatched tag back to the running instance
		// of the concrete subclass through onNewIntent, instead of starting a new one.
		pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// once the activity is paused, we no longer want to listen for intents.
		if (nfcAdapter != null) {
			nfcAdapter.disableForegroundDispatch(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// once the activity is resumed, start listening for NFC intents again.
		if (nfcAdapter != null) {
			nfcAdapter.enableForegroundDispatch(this, pendingIntent, intentFilters, techLists);
		}
	}
}
