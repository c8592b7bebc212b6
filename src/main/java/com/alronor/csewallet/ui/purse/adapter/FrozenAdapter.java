/*
 * Fills trading-style rows from a list of frozen orders and makes each row open
 * FrozenDetailActivity with its order. Each bind sets every view of the row, so recycled rows
 * never show stale values. Each bind also replaces the row's click listener with one tied to the
 * current order.
 */
package com.alronor.csewallet.ui.purse.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.purse.FrozenDetailActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;

import io.swagger.client.model.FrozenOrderModel;

import java.util.List;

/**
 * Frozen (pre-paid segment fare) order rows in the trade-row layout; a tap opens the order's
 * detail screen.
 */
public class FrozenAdapter extends RecyclerView.Adapter<FrozenAdapter.ViewHolder> {
    private Activity activity;
    private List<FrozenOrderModel> orders;

    public FrozenAdapter(Activity activity, List<FrozenOrderModel> orders) {
        this.activity = activity;
        this.orders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_trading, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final FrozenOrderModel order = orders.get(position);
        // Every row shows the default company logo; nothing on the order is used for the image.
        holder.avatarImg.setImageResource(R.mipmap.icon_default_company_logo);
        // The date and the time come from the same creation time and are split across two views.
        // An unreadable value is shown unchanged in both.
        holder.dateTxt.setText(DateFormatter.formatDate(order.getCreatat()));
        holder.timeTxt.setText(DateFormatter.formatTime(order.getCreatat()));
        // Always prefixed with a plus sign. The amount is in fen, so 1500 shows as +15.00 and null
        // as +0.00.
        holder.priceTxt.setText("+" + MoneyFormatter.format(order.getAmount()));
        holder.ruleTxt.setText(order.getTradedesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's order object, so a tap opens the order shown
                // at bind time even if the list changes before the tap.
                Intent intent = new Intent(activity, FrozenDetailActivity.class);
                // The whole order travels under the key "frozenorderModel", and the detail screen
                // has to read that same key.
                intent.putExtra("frozenorderModel", order);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarImg;
        TextView dateTxt;
        TextView timeTxt;
        TextView priceTxt;
        TextView ruleTxt;

        ViewHolder(View view) {
            super(view);
            avatarImg = (ImageView) view.findViewById(R.id.avatarImg);
            dateTxt = (TextView) view.findViewById(R.id.dateTxt);
            timeTxt = (TextView) view.findViewById(R.id.timeTxt);
            priceTxt = (TextView) view.findViewById(R.id.priceTxt);
            ruleTxt = (TextView) view.findViewById(R.id.ruleTxt);
        }
    }
}
