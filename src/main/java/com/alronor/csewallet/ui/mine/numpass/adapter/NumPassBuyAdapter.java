/*
 * Shows the tickets on sale as one RecyclerView list, with an optional local section ahead of the
 * other tickets. When localTickets has entries, the list starts with a title row, then those
 * tickets, then a second title row, and the outTickets follow; with no local tickets only
 * outTickets appear, without titles. getItemViewType and onBindViewHolder both derive a row's kind
 * and source list from localSectionSize, so they must keep the same position arithmetic. Tapping a
 * ticket row opens NumPassPayActivity with that TicketModel.
 */
package com.alronor.csewallet.ui.mine.numpass.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.ui.mine.numpass.NumPassPayActivity;

import io.swagger.client.model.TicketModel;

import java.util.List;

public class NumPassBuyAdapter extends RecyclerView.Adapter {
    Activity activity;
    List<TicketModel> tickets;
    List<TicketModel> localTickets;
    /**
     * onCreateViewHolder inflates the title layout for TYPE_TITLE and the content layout for any
     * other type.
     */
    private static final int TYPE_TITLE = 10001;
    private static final int TYPE_CONTENT = 10002;
    /**
     * City shown in the first title row; the second title uses the session city instead.
     */
    String localCityName;

    /**
     * outTickets is stored as tickets and must not be null, because getItemCount reads its size;
     * localTickets may be null or empty.
     */
    public NumPassBuyAdapter(Activity activity, List<TicketModel> outTickets, List<TicketModel> localTickets, String localCityName) {
        this.activity = activity;
        this.tickets = outTickets;
        this.localTickets = localTickets;
        this.localCityName = localCityName;
    }

    @Override
    public int getItemViewType(int position) {
        int localSize = localSectionSize();
        if (localSize > 0 && (position == 0 || position == localSize - 1)) {
            return TYPE_TITLE;
        }
        return TYPE_CONTENT;
    }

    private int localSectionSize() {
        // The two extra rows are the section titles, which exist only while there is at least one
        // local ticket.
        return localTickets == null || localTickets.isEmpty() ? 0 : localTickets.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_numpass_buy_title, parent, false);
            holder = new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_numpass_content, parent, false);
            holder = new ContentViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        YiLogger.getInstance().debug("position:" + position);
        if (getItemViewType(position) == TYPE_TITLE) {
            TitleViewHolder titleHolder = (TitleViewHolder) holder;
            // Position 0 is the local title; the only other title position is localSize - 1, which
            // introduces the remaining tickets.
            if (position == 0) {
                titleHolder.titleTxt.setText(activity.getString(R.string.num_pass_local, localCityName));
            } else {
                titleHolder.titleTxt.setText(activity.getString(R.string.num_pass_unlocal, UserSession.getInstance().getCityName()));
            }
        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Local tickets follow the first title row; the other tickets follow the second title row.
            int localSize = localSectionSize();
            // With 3 local tickets (localSize 5), position 2 reads localTickets.get(1) and
            // position 5 reads tickets.get(0). Position 4 is below localSize but is a title, so it
            // never reaches this line.
            final TicketModel ticket = position < localSize ? localTickets.get(position - 1) : tickets.get(position - localSize);
            // getDimension returns pixels, so COMPLEX_UNIT_PX applies the size without scaling it
            // a second time.
            contentHolder.countTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.font18));
            // Types 1 to 3 hide tipTxt and type 4 shows it with the valid days, so a recycled
            // holder shows no stale tip for these types; other type values change nothing in the
            // holder.
            switch (ticket.getType()) {
                case 1: {
                    contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_month);
                    contentHolder.countTxt.setText(R.string.month);
                    contentHolder.typeTxt.setText(R.string.numpass_month);
                    contentHolder.tipTxt.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_season);
                    contentHolder.countTxt.setText(R.string.season);
                    contentHolder.typeTxt.setText(R.string.numpass_season);
                    contentHolder.tipTxt.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_year);
                    contentHolder.countTxt.setText(R.string.year);
                    contentHolder.typeTxt.setText(R.string.numpass_year);
                    contentHolder.tipTxt.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    contentHolder.rootLinear.setBackgroundResource(R.mipmap.bg_ticket_count);
                    contentHolder.countTxt.setText(R.string.count);
                    contentHolder.typeTxt.setText(R.string.numpass_count);
                    contentHolder.tipTxt.setVisibility(View.VISIBLE);
                    // For a validday of 30 the tip reads "30日内有效".
                    contentHolder.tipTxt.setText(ticket.getValidday() + "日内有效");
                    break;
                }
            }
            // 9999 means unlimited here too and becomes "不限"; any other count is shown as its
            // number.
            String validCountText = ticket.getValidcount() == 9999 ? "不限" : String.valueOf(ticket.getValidcount());
            // Template arguments in order: formatted price, formatted insurance money, count text,
            // then the city from UserSession.
            String conditionText = String.format(activity.getString(R.string.ticket_buy_condition), MoneyFormatter.format(ticket.getPrice()), MoneyFormatter.format(ticket.getSecuremoney()), validCountText, UserSession.getInstance().getCityName());
            contentHolder.conditionTxt.setText(conditionText);
            contentHolder.busCompanyTxt.setText(ticket.getCartoonname());
            contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, NumPassPayActivity.class);
                    // The TicketModel captured for this row is passed whole as the "ticketModel"
                    // extra.
                    intent.putExtra("ticketModel", ticket);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // localSectionSize() already includes both title rows, so 3 local and 4 other tickets give
        // 5 + 4 = 9 rows.
        return localSectionSize() + tickets.size();
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        // 最上层包含卡的主图
        @BindView(R.id.rootLinear)
        LinearLayout rootLinear;
        // 显示 ”不限次“或次数
        @BindView(R.id.countTxt)
        TextView countTxt;
        // 显示有效天数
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


    /**
     * One holder type serves both title rows; which text it receives depends only on its position.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTxt)
        TextView titleTxt;

        TitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
