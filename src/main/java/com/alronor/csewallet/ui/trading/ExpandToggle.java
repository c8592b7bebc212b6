/*
 * Wires one button so that each click shows or hides a fixed group of six views together and swaps
 * the icon text on imgTxt; contentContainer's current visibility alone decides which way a click
 * goes, and isDefaultDiscount can keep distanceContainer hidden in both directions.
 */
package com.alronor.csewallet.ui.trading;

import android.view.View;
import android.widget.LinearLayout;

import com.alronor.csewallet.R;
import com.alronor.csewallet.widget.IconTextView;

public class ExpandToggle {

    public void bindToggle(LinearLayout btnTgl, final IconTextView imgTxt, final View hiddenOne, final View hiddenTwo, final View hiddenThree, final LinearLayout contentContainer, final LinearLayout addressContainer, final LinearLayout distanceContainer, final boolean isDefaultDiscount){
        btnTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Direction comes only from contentContainer, so if the other views start out of
                // step with it, a click still sets all six to the opposite of contentContainer's
                // state.
                if(contentContainer.getVisibility() == View.VISIBLE ){
                    imgTxt.setText(R.string.icon_xiajiantou);

                    hiddenOne.setVisibility(View.GONE);
                    hiddenTwo.setVisibility(View.GONE);
                    hiddenThree.setVisibility(View.GONE);

                    contentContainer.setVisibility(View.GONE);
                    addressContainer.setVisibility(View.GONE);
                    distanceContainer.setVisibility(View.GONE);
                }else{
                    imgTxt.setText(R.string.icon_shangjiantou);

                    hiddenOne.setVisibility(View.VISIBLE);
                    hiddenTwo.setVisibility(View.VISIBLE);
                    hiddenThree.setVisibility(View.VISIBLE);

                    contentContainer.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.VISIBLE);
                    distanceContainer.setVisibility(View.VISIBLE);
                }

                // Runs after either branch, so when isDefaultDiscount is false distanceContainer
                // stays GONE even on expand.
                if(!isDefaultDiscount){
                    distanceContainer.setVisibility(View.GONE);
                }
            }
        });

    }
}
