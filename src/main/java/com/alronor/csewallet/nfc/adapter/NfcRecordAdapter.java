/*
 * Shows a list of TradeRecord items as rows of the item_nfc_trade_record layout, one row per list
 * element. onCreateViewHolder inflates a row and lets ViewHolder bind its views. onBindViewHolder
 * fills those views from the record at that position, using the sign of the money string to choose
 * between the recharge and consume labels and colours. The list is held by reference, so its size
 * at call time drives getItemCount.
 */
package com.alronor.csewallet.nfc.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.nfc.model.TradeRecord;

import java.util.List;

public class NfcRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<TradeRecord> records;

    public NfcRecordAdapter(Activity activity, List<TradeRecord> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nfc_trade_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        TradeRecord record = records.get(position);

        vh.nfcTradeSubTitle.setText(record.getSubtitle());
        vh.nfcTradeMoney.setText(record.getMoney());
        // A money string such as "+10.00" counts as a recharge; any other value, e.g. "-3.50" or
        // "5", takes the consume branch.
        if (record.getMoney().startsWith("+")) {
            vh.nfcTradeTitle.setText(activity.getString(R.string.nfc_recharge_text));
            vh.nfcTradeMoney.setTextColor(0xFF1AB667);
        } else {
            vh.nfcTradeTitle.setText(activity.getString(R.string.nfc_consume_text));
            vh.nfcTradeMoney.setTextColor(0xFFFF9900);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nfc_trade_title)
        TextView nfcTradeTitle;
        @BindView(R.id.nfc_trade_subtitle)
        TextView nfcTradeSubTitle;
        @BindView(R.id.nfc_trade_money)
        TextView nfcTradeMoney;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
