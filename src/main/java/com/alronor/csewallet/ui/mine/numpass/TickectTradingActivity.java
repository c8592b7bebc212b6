/*
 * Shows the trade records of one pass in a list inside a RefreshLayout; the pass id comes from the
 * "ticketid" intent extra. loadRecords fetches up to pageSize records with
 * TicketApi.getTicketRecordList on a background task. The first load and pull-to-refresh pass 0 as
 * lastId and reset the list. Load-more passes the id of the last shown record and appends. Every
 * load writes into the one records list the adapter holds and then calls notifyDataSetChanged.
 */
package com.alronor.csewallet.ui.mine.numpass;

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
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.trading.adapter.TradingAdapter;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.TicketApi;
import io.swagger.client.model.TradeRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 通票交易记录
 */
public class TickectTradingActivity extends BaseActivity {


    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;
    /**
     * The same list instance the adapter was built with; it is cleared and appended in place and
     * never replaced.
     */
    List<TradeRecordModel> records;
    TradingAdapter adapter;
    Integer page = 2;
    /**
     * Sent as the page size with every request.
     */
    Integer pageSize = 10;
    /**
     * Stays 0 when the intent carries no "ticketid" extra.
     */
    Integer ticketId = 0;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);

        getTitleTextView().setText(R.string.trading_record);
        ticketId = getIntent().getIntExtra("ticketid", 0);
        new RecyclerLayoutHelper().setupLinearLayout(this, tradingRecycler, LinearLayoutManager.VERTICAL);
        records = new ArrayList<>();
        adapter = new TradingAdapter(this, records);
        tradingRecycler.setAdapter(adapter);
        refreshLayout.enableLoadMore(tradingRecycler, new ClickCallback() {
            @Override
            public void onExecute() {
                // Refresh path: no dialog, lastId 0, and the list is reset.
                loadRecords(false, 0, true);
            }


            @Override
            public void onBegin() {
                // Load-more sends the last shown record's id as lastId; for example, with records
                // ending at id 57 this calls loadRecords(false, 57, false).
                loadRecords(false, records.get(records.size() - 1).getId(), false);

            }
        });
        // Initial load with the dialog, starting from lastId 0 and resetting the list.
        loadRecords(true, 0, true);

    }

    /**
     * showLoading decides which indicator setResult stops: the dialog when true, otherwise the
     * refresh layout through its delayed finish. reset decides whether a successful page replaces
     * records or extends them.
     */
    public void loadRecords(final boolean showLoading, final Integer lastId, final boolean reset) {
        if (showLoading) {
            LoadingDialog.showLoading(this);
        }
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    return (T) new TicketApi().getTicketRecordList(ticketId, lastId, pageSize);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (showLoading) {
                    LoadingDialog.dismissLoading(TickectTradingActivity.this);
                } else {
                    refreshLayout.finishRefreshDelayed();
                }
                if (result instanceof List) {
                    if (reset) {
                        records.clear();
                    }
                    records.addAll((List<TradeRecordModel>) result);
                    adapter.notifyDataSetChanged();
                } else if (result instanceof ApiException && ((ApiException) result).getCode() == 1003) {
                    // Code 1003 leaves records as they are; a reset load shows the no data toast,
                    // and load-more shows no more data.
                    ToastUtils.showToast(TickectTradingActivity.this, reset ? R.string.no_data : R.string.no_more_data);
                } else {
                    ToastUtils.showToast(TickectTradingActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the finish that setResult may have scheduled through finishRefreshDelayed.
        refreshLayout.cancelFinishRefresh();
    }
}
