/*
 * Shows the start or end row of a route. bindData treats type 101 as the start, colouring the icon
 * with colorAccent and setting the label "我的位置". Every other type is treated as the end, coloured
 * red with the label "到达终点".
 */
package com.alronor.csewallet.ui.bus.transfer.item;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.common.CommonViewHolder;
import com.alronor.csewallet.ui.bus.transfer.BusStepEntry;
import com.alronor.csewallet.widget.IconTextView;

public class BusStepStartEndItem extends CommonViewHolder<BusStepEntry> {
    @BindView(R.id.imgTxt)
    IconTextView imgTxt;
    @BindView(R.id.startTxt)
    TextView startTxt;

    public BusStepStartEndItem(ViewGroup parent) {
        super(parent.getContext(), parent, R.layout.item_busstep_start_end);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(BusStepEntry entry) {
        // 101: start point
        if (entry.getType() == 101) {
            imgTxt.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            startTxt.setText("我的位置");
        } else {
            imgTxt.setTextColor(getContext().getResources().getColor(R.color.red));
            startTxt.setText("到达终点");
        }
    }
}
