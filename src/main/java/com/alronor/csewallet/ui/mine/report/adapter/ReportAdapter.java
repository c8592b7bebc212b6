/*
 * Feeds a RecyclerView of complaints for RepotActivity, with one row per ComplaintsModel or a
 * single placeholder when the list is empty. getItemCount and getItemViewType both test the list
 * size, so an empty list yields one item of type 10004, which onCreateViewHolder turns into an
 * EmptyViewHolder whose action opens RepotAddActivity. Otherwise each row shows content, type
 * name, creation time and a status badge, and tapping it opens RepotDetailActivity with that
 * complaint as an extra.
 */
package com.alronor.csewallet.ui.mine.report.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.common.EmptyViewHolder;
import com.alronor.csewallet.ui.mine.report.RepotActivity;
import com.alronor.csewallet.ui.mine.report.RepotAddActivity;
import com.alronor.csewallet.ui.mine.report.RepotDetailActivity;

import io.swagger.client.model.ComplaintsModel;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {
    RepotActivity activity;
    /**
     * Stored as the caller's own list, not a copy; an empty list switches the adapter into its
     * single placeholder mode.
     */
    List<ComplaintsModel> complaints;

    public ReportAdapter(RepotActivity activity, List<ComplaintsModel> complaints) {
        this.activity=activity;
        this.complaints=complaints;
    }
    @Override
    public int getItemViewType(int position) {
        // 10004 is the view type of the empty placeholder
        return complaints.size()==0? 10004:super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;

        switch (viewType) {
            case 10004:
                viewHolder = new EmptyViewHolder(parent);
                break;
            default:

                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_report, parent, false);
                viewHolder = new ViewHolder(itemView);
                break;


        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.setType(EmptyViewHolder.EmptyType.REPORT);
            emptyViewHolder.setActionListener(new EmptyViewHolder.OperationListener() {
                @Override
                public void onOperationClick() {
                    Intent intent = new Intent(activity, RepotAddActivity.class);
                    activity.startActivity(intent);
                }
            });
            emptyViewHolder.bindData((Object) null);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Position indexes the list directly, which holds only in the non-empty case where
            // every item is a real complaint.
            ComplaintsModel complaint=complaints.get(position);
            viewHolder.contentTxt.setText(complaint.getContent());
            int bg=0;
            int statusRes=0;
            // Status codes 1, 2 and 3 each pick a matching badge drawable and label string; for
            // example, status 2 uses shape_report_ed with report_status_ed.
            switch (complaint.getStatus()){
                case 1:
                    bg=R.drawable.shape_report_be;
                    statusRes=R.string.report_status_be;
                    break;
                case 2:
                    bg=R.drawable.shape_report_ed;
                    statusRes=R.string.report_status_ed;
                    break;
                case 3:
                    bg=R.drawable.shape_report_ing;
                    statusRes=R.string.report_status_ing;
                    break;
            }
            viewHolder.statusTxt.setBackgroundResource(bg);
            viewHolder.statusTxt.setText(statusRes);
            viewHolder.typeTxt.setText(complaint.getTypename());
            viewHolder.timeTxt.setText(complaint.getCreatat());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, RepotDetailActivity.class);
                    // Passing ComplaintsModel as an extra requires it to be Serializable or
                    // Parcelable; the receiving screen must read it under the key
                    // "complaintsModel".
                    intent.putExtra("complaintsModel",complaint);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, so the placeholder row is drawn.
        return complaints.size()==0?1: complaints.size();

    }



    static class ViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.typeTxt)
        TextView typeTxt;
        @BindView(R.id.statusTxt)
        TextView statusTxt;
        @BindView(R.id.contentTxt)
        TextView contentTxt;
        @BindView(R.id.timeTxt)
        TextView timeTxt;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the matching ViewHolder binding class.
            ButterKnife.bind(this, itemView);
        }

    }
}
