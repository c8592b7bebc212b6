/*
 * Lists a card's trip records with a date header over the first row of each day. Each row shows
 * the boarding time, a price with a minus sign, the line and station names, and a logo.
 * datePositions remembers the first position bound for each date, and the header is shown only at
 * that position. The adapter keeps the records list it is given, so the activity changes that list
 * and notifies it.
 */
package com.alronor.csewallet.ui.card.adapter;

import android.app.Activity;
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
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.model.IcCompleteRecordModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<IcCompleteRecordModel> records;
    // first position at which each date header is shown
    Map<String, Integer> datePositions = new HashMap<>();

    public TransactionAdapter(Activity activity, List<IcCompleteRecordModel> records) {
        this.activity = activity;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trading, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        IcCompleteRecordModel model = records.get(position);
        String date = DateFormatter.formatDate(model.getGetonat());
        // A date seen for the first time is stored with the current position. Later binds of that
        // date show the header only at the stored position. For example, rows 0 to 2 on one day
        // bound in order store 0, so only row 0 shows the date.
        if (datePositions.containsKey(date)) {
            int dPosition = datePositions.get(date);
            if (dPosition == position) {
                viewHolder.dateTxt.setVisibility(View.VISIBLE);
                viewHolder.dateTxt.setText(date);
            } else {
                // Visibility is set on every bind because holders are reused and may still show a
                // header from an earlier row.
                viewHolder.dateTxt.setVisibility(View.GONE);
            }
        } else {
            datePositions.put(date, position);
            viewHolder.dateTxt.setVisibility(View.VISIBLE);
            viewHolder.dateTxt.setText(date);
        }

        // The logo comes from the service record loaded through ServiceDao on each bind, not from
        // the trip record. It does not depend on the row's data.
        ImageLoader.loadCompanyLogo(activity, OssManager.getInstance().getMediumUrl(new ServiceDao().load().getServicelog()),
                viewHolder.avatarImg);
        viewHolder.priceTxt.setText("-" + activity.getString(R.string.yuan, MoneyFormatter.format(model.getPrice())));
        viewHolder.timeTxt.setText(DateFormatter.formatTime(model.getGetonat()));
        // An ispart of 1 shows the line and up station only. Any other value also appends the down
        // station after four dashes.
        if (model.getIspart() == 1) {
            viewHolder.ruleTxt.setText(model.getLinename() + "  " + model.getUpstationname());
        } else {
            viewHolder.ruleTxt.setText(model.getLinename() + "  " + model.getUpstationname() + "----" + model.getDownstationname());
        }

    }

    /**
     * Returns the live map, so callers see, and can change, the stored header positions.
     */
    public Map<String, Integer> getDatePositions() {
        return datePositions;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
