/*
 * Lists NoticeModel entries, filling each row with the title, the content, a service name and the
 * formatted creation time. The boolean passed to MoneyFormatter.format for the title comes from
 * DateFormatter.isAfter, which compares the notice's creation time with filter. The list is held
 * by reference, and getItemCount reads its size on each call.
 */
package com.alronor.csewallet.ui.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;

import io.swagger.client.model.NoticeModel;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<NoticeModel> noticeList;
    /**
     * filter starts empty and is read only while a row binds, so setFilter changes rows on their
     * next bind and not rows already shown.
     */
    String filter = "";

    public NoticeAdapter(Activity activity, List<NoticeModel> noticeList) {
        this.activity = activity;
        this.noticeList = noticeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_notice, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final NoticeModel baseNotice = noticeList.get(position);

        // Both branches format the same title and differ only in the flag, which is true when
        // isAfter holds for creatat against filter.
        if (DateFormatter.isAfter(baseNotice.getCreatat(), filter)) {
            viewHolder.titleTxt.setText(MoneyFormatter.format(activity, baseNotice.getTitle(), true));
        } else {
            viewHolder.titleTxt.setText(MoneyFormatter.format(activity, baseNotice.getTitle(), false));
        }

        viewHolder.contentTxt.setText(baseNotice.getContent());

        // The service name comes from ServiceDao rather than from the notice, through a new
        // ServiceDao on every bind. Every row shows whatever load returns at that moment.
        ServiceDao helper = new ServiceDao();
        String serviceName = helper.load().getServicename();
        // An empty name leaves busCompanyTxt unchanged, so it keeps the text it already had.
        if (!serviceName.isEmpty()) {
            viewHolder.busCompanyTxt.setText(serviceName);
        }
        viewHolder.timeTxt.setText(DateFormatter.formatTime(baseNotice.getCreatat()));
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_Title)
        TextView titleTxt;
        @BindView(R.id.tv_Detail)
        TextView contentTxt;
        @BindView(R.id.tv_Service)
        TextView busCompanyTxt;
        @BindView(R.id.tv_Time)
        TextView timeTxt;

        /**
         * ButterKnife.bind fills the four text views here before onBindViewHolder sets their text.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }
}
