/*
 * Card detail screen shown after a successful read. It displays the card number and balance from
 * the first result map, decides whether the pay button is usable, and routes to the pay, record
 * and rewrite screens. The issuer field and the card type can each disable pay, and the nightly
 * window disables it only if it is still enabled; the last check to fire sets the label. Each
 * resume asks the server for the card's recharge records, which control the title-bar button and
 * the rewrite button.
 */
package com.alronor.csewallet.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.alronor.csewallet.R;
import com.alronor.csewallet.nfc.CardType.CardField;
import com.alronor.csewallet.nfc.model.CardResult;
import com.alronor.csewallet.nfc.model.PropertyMap;
import com.alronor.csewallet.nfc.model.TradeRecord;

import io.swagger.client.ApiException;
import io.swagger.client.api.CsnfcApi;
import io.swagger.client.model.CsnfcquancunrecordModel;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class NFCSelectActivity extends BaseNFCActivity {
	@BindView(R.id.rewriteBtn) View rewriteBtn;
	@BindView(R.id.payBtn) Button payBtn;
	@BindView(R.id.tv_Money) TextView tv_Money;
	@BindView(R.id.tv_CardNumber) TextView tv_CardNumber;
	@BindView(R.id.tv_Record) TextView tv_Record;

	CardResult card;
	List<TradeRecord> records;

	@Override
	public int getLayoutId() {
		return R.layout.activity_nfc_sel;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleTextView().setText(R.string.nfc_recharge);

		card = (CardResult) getIntent().getSerializableExtra("card");
		if (card != null) {
			// Only the first PropertyMap is used, because the loop breaks after one pass.
			for (PropertyMap map : card.getResults()) {
				tv_CardNumber.setText(map.getString(CardField.SERIAL));
				tv_Money.setText(map.getString(CardField.BALANCE));

				// tv_Record is shown only when the card carries a trade log, so records is set
				// whenever that view can be clicked.
				if (map.hasValue(CardField.FORMAT_LOG)) {
					tv_Record.setVisibility(View.VISIBLE);
					records = (List<TradeRecord>) map.getValue(CardField.FORMAT_LOG);
				} else {
					tv_Record.setVisibility(View.GONE);
				}

				payBtn.setVisibility(View.VISIBLE);
				if ("0731".equals(map.getString(CardField.ISSUSE))) {
					payBtn.setEnabled(false);
					payBtn.setText(R.string.nfc_moc_tip);
				}

				String cityCode = map.getString(CardField.MAIN_CARD_TYPE);
				String appCode = map.getString(CardField.SUB_CARD_TYPE);
				// The button stays enabled only for main type "80" with sub type "01" or "A4". For
				// example, "80"/"01" makes both bracketed clauses false, while "80"/"02" makes
				// both true and disables it.
				if ((!"80".equals(cityCode) || !"01".equals(appCode))
						&& (!"80".equals(cityCode) || !"A4".equals(appCode))) {
					payBtn.setEnabled(false);
					payBtn.setText(R.string.nfc_card_not_active);
				}

				break;
			}
		}

		// Recharge is unavailable during the nightly window from 23:30 to 00:30.
		Calendar current = Calendar.getInstance();
		Calendar start = Calendar.getInstance();
		start.set(Calendar.HOUR_OF_DAY, 23);
		start.set(Calendar.MINUTE, 30);
		start.set(Calendar.SECOND, 0);
		start.set(Calendar.MILLISECOND, 0);
		Calendar end = Calendar.getInstance();
		end.add(Calendar.DATE, 1);
		end.set(Calendar.HOUR_OF_DAY, 0);
		end.set(Calendar.MINUTE, 30);
		end.set(Calendar.SECOND, 0);
		end.set(Calendar.MILLISECOND, 0);
		Calendar todayEnd = Calendar.getInstance();
		todayEnd.set(Calendar.HOUR_OF_DAY, 0);
		todayEnd.set(Calendar.MINUTE, 30);
		todayEnd.set(Calendar.SECOND, 0);
		todayEnd.set(Calendar.MILLISECOND, 0);
		// start is 23:30 today and end is 00:30 tomorrow, so the first test covers 23:30 to
		// midnight; todayEnd is 00:30 today and covers midnight to 00:30. At 23:45 the first test
		// holds, at 00:10 the second holds, and at 12:00 neither does.
		if (payBtn.isEnabled() && ((current.after(start) && current.before(end)) || current.before(todayEnd))) {
			payBtn.setEnabled(false);
			payBtn.setText(R.string.nfc_keep_tip);
		}


		// Opens the rewrite screen with type -1, which that screen titles as the recharge record;
		// onResume shows this button only when the server returns records.
		getRightTextButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(NFCSelectActivity.this, NFCReWriteActivity.class);
				intent.putExtra("cardno", tv_CardNumber.getText());
				intent.putExtra("type", -1);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@OnClick({R.id.tv_Record, R.id.payBtn, R.id.rewriteBtn})
	public void onClick(View view) {
		if (view.getId() == R.id.tv_Record) {
			Intent intent = new Intent(this, NFCRecordActivity.class);
			intent.putExtra("records", (Serializable) records);
			startActivity(intent);
		} else if (view.getId() == R.id.payBtn) {
			Intent intent = new Intent(this, NFCPayActivity.class);
			intent.putExtra("card", card);
			startActivity(intent);
		} else if (view.getId() == R.id.rewriteBtn) {
			Intent intent = new Intent(this, NFCReWriteActivity.class);
			intent.putExtra("type", 0);
			intent.putExtra("cardno", tv_CardNumber.getText());
			startActivity(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The query runs again on every resume, so coming back from the pay or rewrite screens
		// refreshes both buttons.
		LoadingDialog.showLoading(NFCSelectActivity.this);
		getTask().execute(new TaskRequest(new ObjectCallback() {

			@Override
			public <T> T getResult() {
				Object o = null;
				try {
					// An ApiException is returned as the result instead of being thrown, so
					// setResult has to tell a list from an error by its type.
					o = (T) new CsnfcApi().getCsnfcQuancunrecordlist(tv_CardNumber.getText().toString(), -1);
				} catch (ApiException e) {
					o = e;
					e.printStackTrace();
				}
				return (T) o;
			}

			@Override
			public <T> void setResult(T t) {
				LoadingDialog.dismissLoading(NFCSelectActivity.this);
				// A result that is not a list, such as the returned ApiException, leaves both
				// buttons as they were.
				if (t instanceof List) {
					List<CsnfcquancunrecordModel> list = (List<CsnfcquancunrecordModel>) t;
					if (!list.isEmpty()) {
						getRightTextButton().setText(R.string.nfc_recharge_record);
						getRightTextButton().setVisibility(View.VISIBLE);
					} else {
						getRightTextButton().setVisibility(View.GONE);
					}
					// Rewrite is offered only while pay is allowed and at least one record has
					// status 1 or 5; the first such record ends the scan.
					if (payBtn.isEnabled()) {
						for (CsnfcquancunrecordModel rd : list) {
							if (rd.getStatus().equals(1)
									|| rd.getStatus().equals(5)) {
								rewriteBtn.setVisibility(View.VISIBLE);
								return;
							}
						}
					}
					rewriteBtn.setVisibility(View.GONE);
				}
			}
		}));
	}
}
