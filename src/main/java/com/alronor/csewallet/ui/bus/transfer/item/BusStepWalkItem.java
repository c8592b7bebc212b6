/*
 * Shows a walking leg as one line of text giving its distance in metres. It also logs the first
 * walk sub-step's instruction, which is not displayed.
 */
package com.alronor.csewallet.ui.bus.transfer.item;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.route.WalkStep;
import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.CommonViewHolder;
import com.alronor.csewallet.ui.bus.transfer.BusStepEntry;
import com.alronor.csewallet.widget.IconTextView;

public class BusStepWalkItem extends CommonViewHolder<BusStepEntry> {
    @BindView(R.id.imgTxt)
    IconTextView imgTxt;
    @BindView(R.id.tipTxt)
    TextView tipTxt;

    public BusStepWalkItem(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_busstep_walk);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BusStepEntry entry) {
        // The cast drops the fraction, so 152.8 metres shows as 152.
        int distance = (int) entry.getStep().getWalk().getDistance();

        // The text is "步行", then the whole metre count, then "米", for example "步行152米".
        tipTxt.setText("步行" + distance + "米");

        // Only logged. A walk with no sub-steps logs nothing.
        if (!entry.getStep().getWalk().getSteps().isEmpty()) {
            WalkStep step = entry.getStep().getWalk().getSteps().get(0);
            YiLogger.getInstance().info(step.getInstruction());
        }
    }
}
