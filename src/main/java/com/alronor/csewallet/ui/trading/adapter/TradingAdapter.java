/*
 * Shows trade records as rows with a time, a signed amount and a description. Unless mode is 1,
 * each row also gets a type icon and, on the first row of each day, a date header.
 * onBindViewHolder reads the record at its position and uses dateFirstPositions to decide whether
 * that row shows the date. It then sets a tap listener that opens a detail screen, branching on
 * the same tradetype values 1 to 4 that pick the icon. The records list is stored as passed, and
 * getItemCount reads its current size.
 */
package com.alronor.csewallet.ui.trading.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.ui.purse.withdrawal.WithdrawalInfoActivity;
import com.alronor.csewallet.ui.trading.PayRecordInfoActivity;
import com.alronor.csewallet.ui.trading.PayRefundInfoActivity;
import com.alronor.csewallet.ui.trading.RechargeInfoActivity;

import io.swagger.client.model.TradeRecordModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<TradeRecordModel> records;
    Activity activity;
    /**
     * Maps each formatted date to the position of the first row bound with that date. Entries are
     * added only in onBindViewHolder, and getDateFirstPositions hands out this same map.
     */
    Map<String, Integer> dateFirstPositions = new HashMap<>();
    /**
     * Mode 1 hides the avatar and leaves the date header's visibility untouched; any other value
     * runs both the date logic and the icon switch.
     */
    private int mode = 0;
    public TradingAdapter(Activity activity, List<TradeRecordModel> records) {
        this.activity = activity;
        this.records = records;
    }
    /**
     * Same as the two-argument constructor but also sets mode; the other constructor keeps mode at
     * 0.
     */
    public TradingAdapter(Activity activity, List<TradeRecordModel> records,int mode) {
        this.mode=mode;
        this.activity = activity;
        this.records = records;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trading, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final TradeRecordModel record = records.get(position);
        // Example: dates D, D, E at positions 0, 1, 2 bound in order. Row 0 stores D→0 and shows
        // D, row 1 finds D→0, which is not 1, so it hides the header, and row 2 stores E→2 and
        // shows E.
        if(mode!=1){
            // the date header is shown only on the first item of each day
            final String date = DateFormatter.formatDate(record.getCreatat());
            if (dateFirstPositions.containsKey(date)) {
                // The stored Integer is unboxed for this comparison, so a rebind of the very
                // position that first claimed the date shows the header again.
                if (dateFirstPositions.get(date) == position) {
                    viewHolder.dateTxt.setVisibility(View.VISIBLE);
                    viewHolder.dateTxt.setText(date);
                } else {
                    viewHolder.dateTxt.setVisibility(View.GONE);
                }
            } else {
                dateFirstPositions.put(date, position);
                viewHolder.dateTxt.setVisibility(View.VISIBLE);
                viewHolder.dateTxt.setText(date);
            }
        }
        if(mode==1){
            viewHolder.avatarImg.setVisibility(View.GONE);
        }else {
            viewHolder.avatarImg.setVisibility(View.VISIBLE);
            // Each case sets rideBusTimeTxt as well, because holders are reused and would
            // otherwise keep the previous row's ride text; only type 2 fills it, with the label
            // followed by the ride time.
            switch (record.getTradetype()) {
                case 1:
                    viewHolder.avatarImg.setImageResource(R.drawable.icon_record_charge);
                    viewHolder.rideBusTimeTxt.setText("");
                    break;
                case 2:
                    viewHolder.avatarImg.setImageResource(R.mipmap.icon_default_company_logo);
                    viewHolder.rideBusTimeTxt.setText(activity.getString(R.string.trading_bybus)+":" + record.getRideat());
                    break;
                case 3:
                    viewHolder.avatarImg.setImageResource(R.drawable.icon_withdraw_detail);
                    viewHolder.rideBusTimeTxt.setText("");
                    break;
                case 4:
                    viewHolder.avatarImg.setImageResource(R.drawable.icon_tk);
                    viewHolder.rideBusTimeTxt.setText("");
                    break;
            }
        }
        // Only isplus == 1 gives a "+" prefix; any other value, such as 0, prints "-" before
        // MoneyFormatter's text for the amount.
        if (record.getIsplus() == 1) {
            viewHolder.priceTxt.setText("+" + MoneyFormatter.format(record.getAmount()));
        } else {
            viewHolder.priceTxt.setText("-" + MoneyFormatter.format(record.getAmount()));
        }
        viewHolder.timeTxt.setText(DateFormatter.formatTime(record.getCreatat()));
        viewHolder.ruleTxt.setText(record.getProductdesc());
        // The listener captures this bind's final record and is replaced on every bind, so a
        // reused holder opens the record it currently shows.
        viewHolder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Types 1 and 2 pass trade-number strings as extras, while types 3 and 4 pass the
                // whole record under "data"; any other tradetype makes the tap do nothing.
                switch (record.getTradetype()) {
                    case 1:
                        Intent rechargeIntent = new Intent(activity, RechargeInfoActivity.class);
                        rechargeIntent.putExtra("refundno", record.getOuttradeno());
                        activity.startActivity(rechargeIntent);
                        break;
                    case 2:
                        Intent rechargeIntent1 = new Intent(activity, PayRecordInfoActivity.class);
                        rechargeIntent1.putExtra("tradeno", record.getTradeno());
                        rechargeIntent1.putExtra("outtradeno", record.getOuttradeno());
                        rechargeIntent1.putExtra("completeat", record.getCreatat());
                        activity.startActivity(rechargeIntent1);
                        break;
                    case 3:
                        Intent withdrawIntent = new Intent(activity, WithdrawalInfoActivity.class);
                        withdrawIntent.putExtra("data", record);
                        activity.startActivity(withdrawIntent);
                        break;
                    case 4:
                        Intent refundIntent = new Intent(activity, PayRefundInfoActivity.class);
                        refundIntent.putExtra("data", record);
                        activity.startActivity(refundIntent);
                        break;
                }
            }
        });
    }

    /**
     * Returns the live map, so a caller that changes it changes which rows show date headers on
     * later binds.
     */
    public Map<String, Integer> getDateFirstPositions() {
        return dateFirstPositions;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }


    /**
     * Its fields start as null and are filled by ButterKnife.bind in the constructor before any
     * onBindViewHolder call reads them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dateTxt)
        TextView dateTxt;
        @BindView(R.id.rootLinear)
        LinearLayout rootLinear;
        @BindView(R.id.timeTxt)
        TextView timeTxt;
        @BindView(R.id.avatarImg)
        ImageView avatarImg;
        @BindView(R.id.priceTxt)
        TextView priceTxt;
        @BindView(R.id.ruleTxt)
        TextView ruleTxt;
        @BindView(R.id.rideBusTimeTxt)
        TextView rideBusTimeTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
