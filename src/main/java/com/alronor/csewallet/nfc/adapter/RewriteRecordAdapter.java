/*
 * Lists CsnfcquancunrecordModel records as rows of item_nfc_rewrite_record, with a mode fixed at
 * construction that decides how rows behave. Each bind measures how far the current time is past a
 * cutoff 45 hours after the record's creatat date, and uses that together with the status to
 * colour and label the date line. Type 1 rows get the recharge title, with a status suffix when
 * mode is -1, and type 2 rows get the refund title. When mode is 0, tapping a row checks an
 * evening cutoff and then starts NFCWriteActivity with the record as an extra.
 */
package com.alronor.csewallet.nfc.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util2.DateUtils;
import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.nfc.NFCWriteActivity;

import io.swagger.client.model.CsnfcquancunrecordModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RewriteRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<CsnfcquancunrecordModel> records;
    /**
     * Read in onBindViewHolder: -1 adds status text to recharge titles and 0 makes rows clickable;
     * other values do neither.
     */
    int mode;

    public RewriteRecordAdapter(Activity activity, List<CsnfcquancunrecordModel> records, int mode) {
        this.activity = activity;
        this.records = records;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_nfc_rewrite_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The hint text shows only under the last row, e.g. position 4 of a 5-item list; for
        // recharge rows it is hidden again further down when mode is -1.
        if (position+1== records.size()){
            vh.tv_TiShi.setVisibility(View.VISIBLE);
        }else {
            vh.tv_TiShi.setVisibility(View.GONE);
        }
        CsnfcquancunrecordModel record = records.get(position);
        Date nowDate=new Date();
        // The 45-hour offset is 162,000,000 ms and fits in an int. If the parsed date is midnight
        // of day D, recordDate is 21:00 on day D+1, so date turns positive after that moment.
        Date recordDate=new Date(1000*60*60*45+DateFormatter.parse(record.getCreatat(),"yyyy-MM-dd").getTime());
        long date=nowDate.getTime()-recordDate.getTime();
        // Only status 1 and 5 can show red. Status 1 also gets the expired prefix, while status 5
        // keeps the plain date in red.
        if (date>0&&(record.getStatus()==1||record.getStatus()==5)){
            vh.nfcTradeSubTitle.setTextColor(activity.getResources().getColor(R.color.red));
            if (date>0&&record.getStatus()==1){
                vh.nfcTradeSubTitle.setText("已过期："+DateFormatter.format(record.getCreatat()));
            }else {
                vh.nfcTradeSubTitle.setText(DateFormatter.format(record.getCreatat()));
            }
        }else {
            vh.nfcTradeSubTitle.setTextColor(activity.getResources().getColor(R.color.grey_b2b2b2));
            vh.nfcTradeSubTitle.setText(DateFormatter.format(record.getCreatat()));
        }

        vh.nfcTradeMoney.setText(MoneyFormatter.format(record.getMoney()));
        // 1-充值;2-退款
        switch (record.getQtype()) {
            case 1:
                vh.nfcTradeTitle.setText(activity.getString(R.string.nfc_recharge_text));
                // Mode -1 joins a status phrase after the recharge label; a status outside 1 to 11
                // leaves just the label and the separator.
                if (mode==-1) {
                    vh.nfcTradeTitle.append("，");
                    switch (record.getStatus()) {
                        case 1:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_1));
                            break;
                        case 2:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_2));
                            break;
                        case 3:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_3));
                            break;
                        case 4:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_4));
                            break;
                        // Status 5 reads as the status 4 text once the cutoff has passed, and as
                        // its own text before that.
                        case 5:
                            if (date>0)vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_4));
                            else vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_5));
                            break;
                        case 6:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_6));
                            break;
                        case 7:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_7));
                            break;
                        case 8:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_8));
                            break;
                        case 9:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_9));
                            break;
                        case 10:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_10));
                            break;
                        case 11:
                            vh.nfcTradeTitle.append(activity.getString(R.string.nfc_record_status_11));
                            break;
                    }
                    vh.tv_TiShi.setVisibility(View.GONE);
                }

                // Only qtype 1 and 2 set a title and money colour; any other qtype leaves both as
                // they were on the reused row.
                vh.nfcTradeMoney.setTextColor(0xFF1AB667);
                break;
            case 2:
                vh.nfcTradeTitle.setText(activity.getString(R.string.nfc_refund_test));
                vh.nfcTradeMoney.setTextColor(0xFFFF9900);
                break;
        }

        // Rows get a click listener only in mode 0, and the listener captures this position's
        // record.
        if (mode==0)vh.rootRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    // end becomes 20:59:59.000 today, and start is the tap time.
                    end.set(Calendar.HOUR_OF_DAY, 20);
                    end.set(Calendar.MINUTE, 59);
                    end.set(Calendar.SECOND, 59);
                    end.set(Calendar.MILLISECOND, 0);

                    Date dateStr = new Date(DateUtils.parseTime(DateFormatter.format(record.getCreatat())));
                    // 20:59:59 之后，今天 00:59:59 之前创建的记录不能再写卡
                    if (start.after(end)) {
                        end.set(Calendar.HOUR_OF_DAY, 0);
                        if (dateStr.before(end.getTime())) {
                            DialogHelper.showMessage(activity,activity.getString(R.string.nfc_record_status_expire));
                            return;
                        }
                    }
                    // The record travels as an intent extra under the key "record".
                    Intent intent = new Intent(activity, NFCWriteActivity.class);
                    intent.putExtra("record",record);
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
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
        @BindView(R.id.rootRelative)
        RelativeLayout rootRelative;
        @BindView(R.id.tv_TiShi)
        TextView tv_TiShi;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
