package com.alronor.csewallet.ui.trading;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.widget.RefreshLayout;

public class ReviewOrderActivity extends BaseActivity {

    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    Integer pageSize = 10;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        refreshLayout.cancelFinishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        getTitleTextView().setText(R.string.icon_zuojiantou);
        getLeftTextButton().setText(R.string.review_record);

        new RecyclerLayoutHelper().setupLinearLayout(this, tradingRecycler, LinearLayoutManager.VERTICAL);

        loadOrders(true, 0, true);

        refreshLayout.enableLoadMore(tradingRecycler, new ClickCallback() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onExecute() {
                loadOrders(false, 0, true);
            }
        });
    }

    public void loadOrders(boolean showLoading, Integer position, boolean reset){


    }
}
