/*
 * Shows route rows by mapping each entry's type to a holder: one for walk steps, one shared by bus
 * and railway steps, and one for the start and end rows. The entry list belongs to the caller and
 * is read on every call, so the caller fills it and then notifies.
 */
package com.alronor.csewallet.ui.bus.transfer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alronor.csewallet.common.CommonViewHolder;
import com.alronor.csewallet.ui.bus.transfer.BusStepEntry;
import com.alronor.csewallet.ui.bus.transfer.item.BusStepBusRailItem;
import com.alronor.csewallet.ui.bus.transfer.item.BusStepStartEndItem;
import com.alronor.csewallet.ui.bus.transfer.item.BusStepWalkItem;

import java.util.List;

/**
 * The rows of a bus route, each shown by the holder of its type.
 */
public class BusStepAdapter extends RecyclerView.Adapter<CommonViewHolder<BusStepEntry>> {

    List<BusStepEntry> entries;

    public BusStepAdapter(List<BusStepEntry> entries) {
        this.entries = entries;
    }

    @Override
    public int getItemViewType(int position) {
        // The type constants are returned as the view type, and that is what routes a row to its
        // holder in onCreateViewHolder.
        return entries.get(position).getType();
    }

    @Override
    public CommonViewHolder<BusStepEntry> onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BusStepEntry.TYPE_WALK:
                return new BusStepWalkItem(parent);
            case BusStepEntry.TYPE_BUS:
            case BusStepEntry.TYPE_RAILWAY:
                return new BusStepBusRailItem(parent);
            // Start, end and any unknown type all fall here.
            default:
                return new BusStepStartEndItem(parent);
        }
    }

    @Override
    public void onBindViewHolder(CommonViewHolder<BusStepEntry> holder, int position) {
        holder.bindData(entries.get(position));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }
}
