/*
 * Shows withdrawal transfer records as rows, each with a date header, payout channel, time,
 * negated amount and a coloured status badge, and opens the detail screen with the record's trade
 * number when a row is tapped. The record list is kept by reference, and every bind reads it by
 * position. A header appears only when the date differs from the row above, so records with equal
 * dates must sit next to each other. Status codes are matched against WithdrawalStatus, which
 * pairs each code with a label resource.
 */
package com.alronor.csewallet.ui.purse.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.purse.withdrawal.WithdrawalDetailActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;

import io.swagger.client.model.TransfersRecordModel;

import java.util.List;

/**
 * Lists withdrawal records, showing a date header on the first row of each calendar date.
 */
public class WithdrawalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * The list and its order are owned by the caller; getItemCount and every bind read it as it
     * stands at that moment.
     */
    private List<TransfersRecordModel> records;

    public WithdrawalListAdapter(Activity activity, List<TransfersRecordModel> mInfos) {
        this.activity = activity;
        this.records = mInfos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdrawal_list, null, false);
        return new WithdrawalDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WithdrawalDetailViewHolder _holder = (WithdrawalDetailViewHolder)holder;
        TransfersRecordModel model = records.get(position);
        // Only neighbouring rows are compared. For example, dates A, A, B show headers on rows 0
        // and 2, while A, B, A show a header on every row.
        String date = DateFormatter.formatDate(model.getTransferat());
        // A row shows its date header when the row above it has another date, or none.
        if (position > 0 && date.equals(DateFormatter.formatDate(records.get(position - 1).getTransferat()))) {
            // Both branches set visibility because holders are recycled, and a reused row may
            // still have the other state from its last record.
            _holder.tv_date.setVisibility(View.GONE);
        }
        else {
            _holder.tv_date.setVisibility(View.VISIBLE);
            _holder.tv_date.setText(date);
        }
        String paychannel = model.getPaychannel();
        String channel = "";
        // Only wxpay and alipay have a display name. Any other channel leaves the name empty, so
        // the row shows only the prefix text.
        switch (paychannel) {
            case "wxpay":
                channel = "微信";
                break;
            case "alipay":
                channel = "支付宝";
                break;
        }
        _holder.tv_channel.setText("提现至" + channel);
        _holder.tv_withdrawal_time.setText(DateFormatter.formatTime(model.getTransferat()));
        // A minus sign is put in front of the formatted amount, since every record here is money
        // going out.
        _holder.tv_amount.setText("-" + MoneyFormatter.format(model.getAmount()));
        int resId = 0;
        // Each status is compared with the enum codes in turn. A match picks that status's label
        // and one of five background drawables, and the label id goes to tv_status below.
        if (model.getStatus() == WithdrawalStatus.UNDER_AUDIT.getCode()) {  // 审核中
            resId = WithdrawalStatus.UNDER_AUDIT.getLabelRes();
            _holder.tv_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_withdrawal_1));
        } else if (model.getStatus() == WithdrawalStatus.WITHDRAW_SUCCESS.getCode()) {
            resId = WithdrawalStatus.WITHDRAW_SUCCESS.getLabelRes();
            _holder.tv_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_withdrawal_2));
        } else if (model.getStatus() ==  WithdrawalStatus.WITHDRAW_FAIL.getCode()) { // 入账失败
            resId = WithdrawalStatus.WITHDRAW_FAIL.getLabelRes();
            _holder.tv_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_withdrawal_3));
        } else if (model.getStatus() ==  WithdrawalStatus.AUDIT_SUCCESS.getCode()) { // 审核通过
            resId = WithdrawalStatus.AUDIT_SUCCESS.getLabelRes();
            _holder.tv_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_withdrawal_4));
        } else if (model.getStatus() ==  WithdrawalStatus.AUDIT_FAIL.getCode()) { // 审核失败
            resId = WithdrawalStatus.AUDIT_FAIL.getLabelRes();
            _holder.tv_status.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_withdrawal_5));
        }
        _holder.tv_status.setText(resId);
        // A new listener is set on every bind so that the click uses this position's record and
        // not one left from an earlier use of the holder.
        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WithdrawalDetailActivity.start(activity, model.getTradeno());
            }
        });
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

   /**
    * Codes 1 to 5 are the numeric statuses a record's getStatus is compared against. Each one is
    * paired with its own string resource.
    */
   public enum WithdrawalStatus {
        UNDER_AUDIT(1, R.string.withdrawal_apply_1),
        WITHDRAW_SUCCESS(2, R.string.withdrawal_apply_2),
        WITHDRAW_FAIL(3, R.string.withdrawal_apply_3),
        AUDIT_SUCCESS(4, R.string.withdrawal_apply_4),
        AUDIT_FAIL(5, R.string.withdrawal_apply_5);
        private int code;
        private int labelRes;
       WithdrawalStatus(int code, int labelRes) {
            this.code = code;
            this.labelRes = labelRes;
        }

        public int getCode() {
            return code;
        }

        public int getLabelRes() {
            return labelRes;
        }
    }

    /**
     * The constructor fills all five fields through ButterKnife, so every bind can use them
     * without a null check.
     */
    class WithdrawalDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_channel)
        TextView tv_channel;
        @BindView(R.id.tv_withdrawal_time)
        TextView tv_withdrawal_time;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public WithdrawalDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
