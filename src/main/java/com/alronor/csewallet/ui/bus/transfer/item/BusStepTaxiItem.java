/*
 * Holder for a taxi step that inflates item_bustep_taxi and leaves it unchanged, since bindData
 * reads nothing from the entry.
 */
package com.alronor.csewallet.ui.bus.transfer.item;

import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.common.CommonViewHolder;
import com.alronor.csewallet.ui.bus.transfer.BusStepEntry;

public class BusStepTaxiItem extends CommonViewHolder<BusStepEntry> {
    public BusStepTaxiItem(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_bustep_taxi);

        // There are no annotated fields here for binding to fill.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BusStepEntry entry) {

    }
}
