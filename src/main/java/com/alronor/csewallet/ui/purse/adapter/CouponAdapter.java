/*
 * Rows are bound straight from the list in its given order. Each bind formats money and dates
 * through MoneyFormatter and DateFormatter and then decides the row's opacity.
 */
package com.alronor.csewallet.ui.purse.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.MoneyFormatter;

import io.swagger.client.model.ConcessionaryModel;

import java.util.Date;
import java.util.List;

/**
 * Coupon rows: the amount and the validity dates. A used coupon, or one whose end time is before
 * the given time, is shown dimmed.
 */
public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {
    private Activity activity;
    private List<ConcessionaryModel> coupons;
    /**
     * Fixed when the adapter is built, so rows are compared with this instant and not with the
     * clock at bind time.
     */
    private Date now;

    public CouponAdapter(Activity activity, List<ConcessionaryModel> coupons, Date now) {
        this.activity = activity;
        this.coupons = coupons;
        this.now = now;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConcessionaryModel coupon = coupons.get(position);
        // The discount is in fen; a null discount shows as 0.00.
        holder.moneyTxt.setText(activity.getString(R.string.yuan, MoneyFormatter.format(coupon.getDiscountprice())));
        holder.timeTxt.setText(DateFormatter.formatDate(coupon.getBeginat()) + " - " + DateFormatter.formatDate(coupon.getEndat()));
        // An end time that can't be read gives null, and the coupon then never counts as expired.
        Date end = DateFormatter.parse(coupon.getEndat(), "yyyy-MM-dd HH:mm:ss");
        // Only an isuse value of 1 counts as used; null or any other value means unused.
        boolean used = coupon.getIsuse() != null && coupon.getIsuse() == 1;
        boolean expired = end != null && end.before(now);
        // Alpha is set on every bind, in both directions, because a recycled row may still carry
        // 0.5 from an earlier coupon.
        holder.itemView.setAlpha(used || expired ? 0.5f : 1f);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView moneyTxt;
        TextView timeTxt;

        ViewHolder(View view) {
            super(view);
            moneyTxt = (TextView) view.findViewById(R.id.moneyTxt);
            timeTxt = (TextView) view.findViewById(R.id.timeTxt);
        }
    }
}
