/*
 * Lists a card's trade records in a vertical RecyclerView. It takes the list from the "records"
 * extra, which NFCSelectActivity fills from the card's FORMAT_LOG field.
 */
package com.alronor.csewallet.nfc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.nfc.adapter.NfcRecordAdapter;
import com.alronor.csewallet.nfc.model.TradeRecord;

import java.util.List;

public class NFCRecordActivity extends BaseNFCActivity {
	@BindView(R.id.tradingRecycler) RecyclerView tradingRecycler;

	NfcRecordAdapter adapter;
	List<TradeRecord> records;

	@Override
	public int getLayoutId() {
		return R.layout.activity_nfc_record;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getTitleTextView().setText(R.string.nfc_trade_record_text);

		new RecyclerLayoutHelper().setupLinearLayout(NFCRecordActivity.this, tradingRecycler, LinearLayoutManager.VERTICAL);

		// The list goes to the adapter as received; if the extra is absent, the adapter gets null.
		records = (List<TradeRecord>) getIntent().getSerializableExtra("records");
		adapter = new NfcRecordAdapter(NFCRecordActivity.this, records);
		tradingRecycler.setAdapter(adapter);
	}
}
