/*
 * Shows recharge amounts as selectable tiles and tells an optional listener which amount was
 * tapped. The selected state lives on the ReChargeModel objects in the list passed in, which the
 * adapter keeps by reference, so the caller's models carry the same flags. A tap sets the flag
 * only on the tapped model, sends its money value to the listener and redraws every tile with the
 * selected or normal background and text color.
 */
package com.alronor.csewallet.ui.recharge.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.model.ReChargeModel;

import java.util.List;

public class RechargeMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<ReChargeModel> items;
    MoneySelectListener moneySelectListener;
    public RechargeMoneyAdapter(Activity context, List<ReChargeModel> items) {
        this.activity = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item's own layout attributes are not applied from a parent, unlike
        // inflating against the RecyclerView.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_recharge_money, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ReChargeModel model = items.get(position);
        //判断money是否为整百数
        if(model.getMoney() % 100 == 0){
            viewHolder.moneyTxt.setText(MoneyFormatter.formatMoney(model.getMoney(),0)+"元");
        }else{
            viewHolder.moneyTxt.setText(MoneyFormatter.formatMoney(model.getMoney(),1)+"元");
        }
        // Both branches set the background and the text color, so a recycled tile never keeps the
        // look of its previous row.
        if(model.isSelect()){
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_money_select);
            viewHolder.moneyTxt.setTextColor(activity.getResources().getColor(R.color.white));
        }else{
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_bg_money_normal);
            viewHolder.moneyTxt.setTextColor(activity.getResources().getColor(R.color.colorAccent));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for(int i=0;i<items.size();i++){
                    if(i==position){
                        // The listener is optional; without setMoneySelectListener a tap still
                        // moves the selection.
                        if (moneySelectListener!=null){
                            moneySelectListener.onMoneySelected(model.getMoney());
                        }
                        items.get(i).setSelect(true);
                    }else{
                        items.get(i).setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setMoneySelectListener(MoneySelectListener moneySelectListener){
        this.moneySelectListener = moneySelectListener;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.moneyTxt)
        TextView moneyTxt;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface MoneySelectListener{
        void onMoneySelected(int money);
    }
}
