/*
 * Shows frozen orders from PayApi in a recycler. Its adapter reads the same orders list that the
 * loads change. onCreate binds the views, builds the recycler and starts a reset load. It then
 * registers load-more on the refresh layout as a call to loadFrozenOrders(false). Each load runs
 * as a task. Its result either changes orders and notifies the adapter, or is shown as an error
 * toast. onDestroy cancels the refresh layout's pending finish.
 */
package com.alronor.csewallet.ui.purse;

import android.os.Bundle;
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
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.purse.adapter.FrozenAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.FrozenOrderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Frozen-order list with pull-up load-more; a reset load replaces the list, load-more appends the
 * rows after those already loaded.
 */
public class FrozenActivity extends BaseActivity {
    /**
     * Shared with the adapter; its size is the offset of the next load-more page.
     */
    List<FrozenOrderModel> orders;

    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    FrozenAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frozen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText("分段收费预支付明细");
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        helper.setupLinearLayout(this, tradingRecycler, 1);
        // The list must exist before the adapter wraps it and before loadFrozenOrders reads its
        // size.
        orders = new ArrayList<>();
        adapter = new FrozenAdapter(this, orders);
        tradingRecycler.setAdapter(adapter);
        loadFrozenOrders(true);
        // onBegin does nothing; only onExecute triggers the next page.
        refreshLayout.enableLoadMore(tradingRecycler, new ClickCallback() {
            @Override
            public void onBegin() {
            }
            @Override
            public void onExecute() {
                loadFrozenOrders(false);
            }
        });
    }

    public void loadFrozenOrders(final boolean reset) {
        // Example: with 40 rows loaded, load-more asks for rows from offset 40; a reset always
        // starts at 0.
        final int offset = reset ? 0 : orders.size();
        // Load-more shows no dialog and relies on the refresh layout's own indicator, which
        // setResult finishes.
        if (reset) {
            LoadingDialog.showLoading(this);
        }
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    PayApi api = new PayApi();
                    // 20 rows from offset 0 on reset, otherwise from after the rows already loaded.
                    List<FrozenOrderModel> orders = api.getFrozenOrderList(offset, 20);
                    return (T) orders;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Each path closes the indicator it opened: the dialog for a reset, the refresh
                // layout for load-more.
                if(reset){
                    LoadingDialog.dismissLoading(FrozenActivity.this);
                } else {
                    refreshLayout.finishRefreshDelayed();
                }
                if (result instanceof List) {
                    List<FrozenOrderModel> list = (List<FrozenOrderModel>) result;
                    if (reset) {
                        // Only a reset drops old rows; load-more appends after them, so the next
                        // offset grows by the page length.
                        orders.clear();
                    }
                    orders.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    // Any result that is not a List, including the caught ApiException, is turned
                    // into a toast message.
                    ToastUtils.showToast(FrozenActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with finishRefreshDelayed in load-more results, so the delayed finish is cancelled
        // when the screen goes away.
        refreshLayout.cancelFinishRefresh();
    }
}
