/*
 * Renders review-order records as RecyclerView rows grouped by day, and opens
 * PayReviewInfoActivity for a tapped row. Each bind formats the record's creation time as a date.
 * dateIndexMap is used so that only one position per date shows the date header. The row also
 * shows the logo, a negative amount, the time, the rule text and a status label. The list and the
 * map are held by the adapter and read on every bind.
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
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.ui.trading.PayReviewInfoActivity;

import io.swagger.client.model.RevieworderModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Maps each formatted date to the first position bound with it. Entries are only added, and
     * are reachable from outside through getDateIndexMap.
     */
    Map<String, Integer> dateIndexMap = new HashMap<>();
    /**
     * The constructor keeps the caller's list reference, so size and contents are read live on
     * each bind.
     */
    List<RevieworderModel> revieworders;
    Activity activity;

    public ReviewOrderAdapter(Activity activity, List<RevieworderModel> revieworders) {
        this.activity = activity;
        this.revieworders = revieworders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review_order, parent, false);
        RecyclerView.ViewHolder vh = new ReviewOrderAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ReviewOrderAdapter.ViewHolder viewHolder = (ReviewOrderAdapter.ViewHolder) holder;
        final RevieworderModel revieworderModel = revieworders.get(position);

        // The header decision is keyed on this formatted day, so two records on the same day share
        // one entry.
        String date = DateFormatter.formatDate(revieworderModel.getCreatat());
        if (dateIndexMap.containsKey(date)) {
            // Only the recorded position shows the header. If rows 0, 1 and 2 share a date and row
            // 0 is bound first, row 0 shows it and rows 1 and 2 hide it. Integer is unboxed for
            // the == comparison.
            if (dateIndexMap.get(date) == position) {
                viewHolder.dateTxt.setVisibility(View.VISIBLE);
                viewHolder.dateTxt.setText(date);
            } else {
                viewHolder.dateTxt.setVisibility(View.GONE);
            }
        } else {

            // The first position bound for a new date becomes its header row, even if that is not
            // the lowest position with that date.
            dateIndexMap.put(date, position);
            viewHolder.dateTxt.setVisibility(View.VISIBLE);
            viewHolder.dateTxt.setText(date);

        }

        ImageLoader.loadImage(activity, OssManager.getInstance().getMediumUrl(revieworderModel.getLogo()), viewHolder.avatarImg);

        // The minus sign is prepended outside the yuan string, so the row reads "-" followed by
        // the formatted moneycount and its unit.
        viewHolder.priceTxt.setText("-" + activity.getString(R.string.yuan, MoneyFormatter.format(revieworderModel.getMoneycount())));
        viewHolder.timeTxt.setText(DateFormatter.formatTime(revieworderModel.getCreatat()));
        viewHolder.ruleTxt.setText(revieworderModel.getFcontent());
        // Statuses 1 and 2 use the accent colour and 3 uses red; other status values set no text
        // or colour here.
        switch (revieworderModel.getStatus()) {

            case 1:
                viewHolder.reviewStatusTxt.setText("复核中");
                viewHolder.reviewStatusTxt.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                break;

            case 2:
                viewHolder.reviewStatusTxt.setText("已退款");
                viewHolder.reviewStatusTxt.setTextColor(activity.getResources().getColor(R.color.colorAccent));
                break;

            case 3:
                viewHolder.reviewStatusTxt.setText("驳回");
                viewHolder.reviewStatusTxt.setTextColor(activity.getResources().getColor(R.color.red));
                break;
        }

        viewHolder.rootLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PayReviewInfoActivity.class);
                // The whole model is passed under the key "revieworderModel".
                intent.putExtra("revieworderModel", revieworderModel);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return revieworders.size();
    }

    /**
     * Holds the row's views, bound by ButterKnife to the item_review_order layout in the
     * constructor.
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
        @BindView(R.id.reviewStatusTxt)
        TextView reviewStatusTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Exposes the live map, not a copy, so callers can inspect or reset the header positions.
     */
    public Map<String, Integer> getDateIndexMap() {
        return dateIndexMap;
    }

}
