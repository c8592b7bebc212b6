/*
 * Lists review orders page by page: onCreate binds an adapter to the orders list and loads the
 * first page, and the refresh layout's callbacks either append the next page or reload from the
 * start. loadOrders fetches a page of pageSize items through PayApi, then replaces or extends
 * orders and notifies the adapter; the adapter holds the same list object, so orders must be
 * changed in place rather than reassigned.
 */
package com.alronor.csewallet.ui.trading;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.trading.adapter.ReviewOrderAdapter;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.RevieworderModel;

import java.util.ArrayList;
import java.util.List;

public class ReviewOrderActivity extends BaseActivity {

    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Page length sent with every request; the offset comes from the position argument.
     */
    Integer pageSize = 10;
    List<RevieworderModel> orders = new ArrayList<>();
    ReviewOrderAdapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with finishRefreshDelayed in setResult, cancelling that pending finish when the
        // activity goes away.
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

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.review_record);

        new RecyclerLayoutHelper().setupLinearLayout(this, tradingRecycler, LinearLayoutManager.VERTICAL);
        adapter = new ReviewOrderAdapter(this, orders);
        tradingRecycler.setAdapter(adapter);

        loadOrders(true, 0, true);

        refreshLayout.enableLoadMore(tradingRecycler, new ClickCallback() {
            @Override
            public void onBegin() {
                // Offset is the number of rows already held: with 20 loaded the next request asks
                // from position 20, and reset is false so the page is appended.
                loadOrders(false, orders.size(), false);
            }

            @Override
            public void onExecute() {
                // Starts again from position 0 with reset but without the dialog, so setResult
                // ends the refresh indicator instead.
                loadOrders(false, 0, true);
            }
        });
    }

    public void loadOrders(final boolean showLoading, final Integer position, final boolean reset){
        if (showLoading) {
            LoadingDialog.showLoading(this);
        }
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    return (T) new PayApi().getRevieworderList(pageSize, position);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T data) {
                // The dialog is only dismissed if this call showed it; otherwise the refresh
                // indicator is the one to end.
                if (showLoading) {
                    LoadingDialog.dismissLoading(ReviewOrderActivity.this);
                } else {
                    refreshLayout.finishRefreshDelayed();
                }
                if (data instanceof List) {
                    // Reset clears both the list and the adapter's date index map before the new
                    // page goes in, so both start over together.
                    if (reset) {
                        orders.clear();
                        adapter.getDateIndexMap().clear();
                    }
                    orders.addAll((List<RevieworderModel>) data);
                    adapter.notifyDataSetChanged();
                } else if (data instanceof ApiException && ((ApiException) data).getCode() == 1003) {
                    ToastUtils.showToast(ReviewOrderActivity.this, reset ? R.string.no_data : R.string.no_more_data);
                } else {
                    ToastUtils.showToast(ReviewOrderActivity.this, ErrorMessages.getMessage(data));
                }
            }
        }));
    }
}
