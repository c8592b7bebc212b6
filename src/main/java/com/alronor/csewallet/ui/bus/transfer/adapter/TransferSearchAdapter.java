/*
 * Lists AMap address tips by name and passes a tapped tip to the listener if one is set. In delete
 * mode a long press asks for confirmation, then removes the stored tip by its name and drops it
 * from the shown list, which is held by reference. The mode is read when a row is bound, so rows
 * already on screen change only after they are rebound.
 */
package com.alronor.csewallet.ui.bus.transfer.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.TransferTipDao;

import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * Address suggestions, or the addresses picked before while in delete mode; a tap hands the tip
 * to the listener, and in delete mode a long press removes the stored tip.
 */
public class TransferSearchAdapter extends RecyclerView.Adapter<TransferSearchAdapter.ViewHolder> {

    /**
     * Implemented by whoever turns a tip into a picked address; with no listener set, taps do
     * nothing.
     */
    public interface OnTipClickListener {
        void onTipClick(Tip tip);
    }

    FragmentActivity activity;
    List<Tip> tips;
    boolean deleteMode;
    OnTipClickListener clickListener;

    public TransferSearchAdapter(FragmentActivity activity, List<Tip> tips) {
        this.activity = activity;
        this.tips = tips;
    }

    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
    }

    public void setClickListener(OnTipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_transfer_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Tip tip = tips.get(position);
        holder.historyTxt.setText(tip.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTipClick(tip);
                }
            }
        });
        // Set to null outside delete mode so that a recycled row loses the long press from an
        // earlier bind.
        holder.itemView.setOnLongClickListener(!deleteMode ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogHelper.showMessage(activity, activity.getString(R.string.is_delete), new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        // The stored tip is deleted by its name, not by its position or
                        // coordinates.
                        new TransferTipDao().deleteByKeyword(tip.getName());
                        tips.remove(tip);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView historyTxt;

        ViewHolder(View view) {
            super(view);
            historyTxt = (TextView) view.findViewById(R.id.historyTxt);
        }
    }
}
