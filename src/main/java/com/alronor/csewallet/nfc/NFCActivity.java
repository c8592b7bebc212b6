/*
 * Entry screen for reading a transit card: it shows whether NFC is missing, off or ready, starts a
 * CardReadTask when a tag arrives, and reacts to the task's status callbacks. A READING status
 * shows a loading dialog; FINISHED inspects the CardResult and either opens NFCSelectActivity with
 * it or shows a retry dialog. The reading flag links onNewIntent to that dialog: while the dialog
 * is up, new tags are ignored.
 */
package com.alronor.csewallet.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lms.support.util.YiLogger;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.PayCodes;
import com.alronor.csewallet.nfc.CardType.CardField;
import com.alronor.csewallet.nfc.CardType.Kind;
import com.alronor.csewallet.nfc.CardType.Status;
import com.alronor.csewallet.nfc.model.CardResult;
import com.alronor.csewallet.nfc.model.PropertyMap;
import com.alronor.csewallet.nfc.reader.CardReadTask;
import com.alronor.csewallet.nfc.reader.StatusCallback;
import com.alronor.csewallet.ui.webview.CommonWebActivity;

public class NFCActivity extends BaseNFCActivity implements StatusCallback {
	@BindView(R.id.openNfcTxt) TextView openNfcTxt;
	@BindView(R.id.statusImg) ImageView statusImg;
	@BindView(R.id.tipTxt) TextView tipTxt;

	@Override
	public int getLayoutId() {
		return R.layout.activity_nfc;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleTextView().setText(R.string.nfc_recharge);
	}

	/**
	 * This runs on every resume, so the screen updates after the user comes back from the NFC
	 * settings page opened by openNfcTxt.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (nfcAdapter != null) {
			if (nfcAdapter.isEnabled()) {
				tipTxt.setText(R.string.nfc_ok_tip);
				openNfcTxt.setVisibility(View.GONE);
				statusImg.setImageResource(R.mipmap.wallet_nfc_readcard);

			} else {
				tipTxt.setText(R.string.nfc_not_open_tip);
				openNfcTxt.setVisibility(View.VISIBLE);
				statusImg.setImageResource(R.mipmap.wallet_nfc_readcard_not_open_nfc);
			}
		} else {
			tipTxt.setText(R.string.nfc_not_support);
			openNfcTxt.setVisibility(View.GONE);
			statusImg.setImageResource(R.mipmap.wallet_nfc_readcard_not_support_nfc);
		}
	}

	/**
	 * Last tag delivered; it is kept so the cancel branch of the result dialog can close its
	 * IsoDep connection.
	 */
	Tag tag;
	/**
	 * True only while the result dialog is shown; it is set in onStatus and cleared by either
	 * dialog button.
	 */
	boolean reading = false;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
		if (tag != null) {
			if (!reading) {
				CardReadTask.read(tag, this);
			}
		} else {
			// An intent without a tag only informs the user; both buttons just dismiss the dialog.
			DialogHelper.showConfirmDialog(this, null, getString(R.string.nfc_read_failed), getString(R.string.str_cancel), getString(R.string.nfc_read_again), new DialogHelper.ConfirmListener() {

				@Override
				public void onPositive() {
				}

				@Override
				public void onNegative() {
				}

			});
		}
	}

	@OnClick({R.id.openNfcTxt, R.id.nfcManualTxt})
	public void onClick(View view) {
		if (view.getId() == R.id.openNfcTxt) {
			startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
		} else if (view.getId() == R.id.nfcManualTxt) {
			Intent intent = new Intent(this, CommonWebActivity.class);
			intent.putExtra("type", CommonWebActivity.WebPageType.NFC_MANUAL);
			intent.putExtra("IS_HTML_TITLE", getString(R.string.nfc_manual));
			startActivity(intent);
		}
	}

	@Override
	public void onStatus(Status status, Object... objs) {
		if (status == Status.READING) {
			LoadingDialog.showLoading(NFCActivity.this);
		} else if (status == Status.FINISHED) {
			LoadingDialog.dismissLoading(NFCActivity.this);
			// Default text, kept when the task returned no objects or an empty result list.
			String message = getString(R.string.nfc_read_failed);
			if (objs != null && objs.length > 0) {
				CardResult result = (CardResult) objs[0];
				if (!result.getResults().isEmpty()) {
					PropertyMap map = result.getResult(Kind.CITYUNION);
					String isCpuActive;

					int cityCode = 0;
					if (map != null) {
						try {
							// Any failure here, such as a city value that is not a number, leaves
							// isCpuActive null, which leads to the not-active message.
							cityCode = PayCodes.normalizeCode(Integer.valueOf(map.getString(CardField.CITY)));
							String isActive = map.getString(CardField.ISACTIVE);
							isCpuActive = map.getString(CardField.ISCPU_ACTIVE);
						} catch (Exception e) {
							isCpuActive = null;
						}
					} else {
						cityCode = 0;
						isCpuActive = null;
					}

					// Only a card whose CPU-active field is "01" and whose normalized city code is
					// 5510 opens NFCSelectActivity; every other card, including one without a
					// CITYUNION map, gets the not-active message.
					if (!"01".equals(isCpuActive)) {
						message = getString(R.string.nfc_card_not_active);
					} else if (cityCode == 5510) {
						YiLogger.getInstance().debugMessage("card uid: " + result.getValue(CardField.ID));
						Intent intent = new Intent(NFCActivity.this, NFCSelectActivity.class);
						intent.putExtra("card", result);
						startActivity(intent);
						// Returning here skips the retry dialog, so reading stays false and the
						// next tag is read normally.
						return;
					} else {
						message = getString(R.string.nfc_card_not_active);
					}
				}
			}

			reading = true;

			DialogHelper.showConfirmDialog(NFCActivity.this, null, message, getString(R.string.str_cancel), getString(R.string.nfc_read_again), new DialogHelper.ConfirmListener() {

				@Override
				public void onPositive() {
					reading = false;
				}

				@Override
				public void onNegative() {
					reading = false;
					finish();
					IsoDep isoDep = IsoDep.get(tag);
					if (isoDep != null) {
						try {
							isoDep.close();
						} catch (Exception e) {
						}
					}
				}

			});
		}
	}
}
