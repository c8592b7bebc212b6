package com.alronor.csewallet.ui.bus.transfer;

import android.os.Bundle;
import android.widget.TextView;

import com.alronor.csewallet.R;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.ui.base.BaseActivity;

/**
 * The route asked for in "transferSearchModel": its start and end addresses.
 */
public class RouteResultActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransferSearchModel searchModel = (TransferSearchModel) getIntent().getSerializableExtra("transferSearchModel");
        getTitleTextView().setText(R.string.icon_zuojiantou);
        ((TextView) findViewById(R.id.startSiteTxt)).setText(searchModel.getStartadr());
        ((TextView) findViewById(R.id.endSiteTxt)).setText(searchModel.getEndadr());
    }
}
