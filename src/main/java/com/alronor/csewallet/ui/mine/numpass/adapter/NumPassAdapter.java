/*
 * Lists the user's purchased tickets in a RecyclerView, one item_numpass_content row per
 * MyTicketRecordModel. onBindViewHolder fills the remaining count, a background and type label
 * chosen by ticket type, a condition line and the company name, and makes the row open
 * TickectTradingActivity for that ticket. Rows map one to one onto positions of the list given to
 * the constructor, which the adapter keeps without copying.
 */
package com.alronor.csewallet.ui.mine.numpass.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.ui.mine.numpass.TickectTradingActivity;

import io.swagger.client.model.MyTicketRecordModel;

import java.util.List;

public class NumPassAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<MyTicketRecordModel> tickets;

    /**
     * Both are stored as given; tickets is read by position on each bind and for the item count.
     */
    public NumPassAdapter(Activity activity, List<MyTicketRecordModel> tickets) {
        this.activity = activity;
        this.tickets = tickets;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the default view type and this one layout, so the cast in
        // onBindViewHolder always holds.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_numpass_content, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentViewHolder contentHolder = (ContentViewHolder) holder;
        // 数据实体
        final MyTicketRecordModel ticket = tickets.get(position);
        // A validcount of 9999 is shown as unlimited; any other value shows surpluscount, the
        // remaining uses, rather than validcount. For surpluscount 5 the text is built from "5"
        // and "次" by buildAmountText with the argument 14.
        if (ticket.getValidcount() == 9999) {// 不限次
            contentHolder.countTxt.setText("不限次\t");
        } else {
            contentHolder.countTxt.setText(MoneyFormatter.buildAmountText(String.valueOf(ticket.getSurpluscount()), "次", 14));
        }
        // switch进行不同图和字符串的分配
        switch (ticket.getTickettype()) {
            case 1: {
                contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_month);
                contentHolder.typeTxt.setText(R.string.numpass_month);
                break;
            }
            case 2: {
                contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_season);
                contentHolder.typeTxt.setText(R.string.numpass_season);
                break;
            }
            case 3: {
                contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_year);
                contentHolder.typeTxt.setText(R.string.numpass_year);
                break;
            }
            case 4: {
                contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_count);
                contentHolder.typeTxt.setText(R.string.numpass_count);
                break;
            }
        }
        // The template takes the ticket's end date and the configured city name. The city comes
        // from UserSession, not from the ticket.
        final String conditionText = String.format(activity.getString(R.string.ticket_condition), DateFormatter.formatDate(ticket.getEndat()), UserSession.getInstance().getCityName());
        contentHolder.conditionTxt.setText(conditionText);
        contentHolder.busCompanyTxt.setText(ticket.getCname());
        // The listener captures this row's ticket, and each bind of a recycled holder replaces it
        // with the new row's ticket; the id travels as the "ticketid" extra.
        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TickectTradingActivity.class);
                intent.putExtra("ticketid", ticket.getTicketid());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list element, with no header rows.
        return tickets.size();
    }

    /**
     * tipTxt is bound but not written by this adapter, so it keeps whatever the layout defines.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        // 最上层包含卡的主图
        @BindView(R.id.rootLinear)
        LinearLayout rootLinear;
        // 显示 ”不限次“或次数
        @BindView(R.id.countTxt)
        TextView countTxt;
        @BindView(R.id.tipTxt)
        TextView tipTxt;
        // numpass的名字字段
        @BindView(R.id.typeTxt)
        TextView typeTxt;
        // 公交公司
        @BindView(R.id.busCompanyTxt)
        TextView busCompanyTxt;
        // 使用条件
        @BindView(R.id.conditionTxt)
        TextView conditionTxt;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
