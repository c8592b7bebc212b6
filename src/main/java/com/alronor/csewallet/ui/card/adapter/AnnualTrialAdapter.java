/*
 * Lists card check entries, one row each, showing the point name and the formatted creation time.
 * The adapter keeps the list reference it is given, so the caller changes that list and notifies
 * the adapter to update rows.
 */
package com.alronor.csewallet.ui.card.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.DateFormatter;

import io.swagger.client.model.CardCheckModel;

import java.util.List;

public class AnnualTrialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    BaseActivity activity;
    List<CardCheckModel> cards;

    public AnnualTrialAdapter(BaseActivity activity, List<CardCheckModel> cards) {
        this.activity = activity;
        this.cards = cards;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false gives the row the RecyclerView's layout params without adding
        // it to the parent; the RecyclerView attaches it later.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_annual_trial, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CardCheckModel cardCheckModel = cards.get(position);
        viewHolder.addressTxt.setText(cardCheckModel.getPointname());
        // position indexes the list directly, so the list must not change size without a matching
        // notify call.
        viewHolder.timeTxt.setText(DateFormatter.formatDateTime(cardCheckModel.getCreatat()));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.addressTxt)
        TextView addressTxt;
        @BindView(R.id.timeTxt)
        TextView timeTxt;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
