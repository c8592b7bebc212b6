/*
 * Shows one bound card's trip records as a paged list. onCreate reads the card from the intent,
 * attaches the adapter to a shared records list, and loads the first page behind a loading dialog.
 * The refresh layout's callback either reloads from offset 0, replacing the list (onExecute), or
 * appends the page that starts at the current record count (onBegin). Each load calls the card API
 * in getResult and applies the outcome to records and the adapter in setResult.
 */
package com.alronor.csewallet.ui.card;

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
import com.alronor.csewallet.ui.card.adapter.TransactionAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.IcCompleteRecordModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionActivity extends BaseActivity {

    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    TransactionAdapter adapter;

    BindcardModel bindcardModel;
    List<IcCompleteRecordModel> records;
    /**
     * Sent with every request as the page size. With 25 records loaded, the next page asks for
     * offset 25 and up to 10 more.
     */
    Integer pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.trading_record);

        // Every request reads this card's number, so the extra must be present under this key.
        bindcardModel = (BindcardModel) getIntent().getSerializableExtra("bindcardModel");

        new RecyclerLayoutHelper().setupLinearLayout(this, tradingRecycler, 1);
        // The adapter keeps this same list instance, so later loads change it in place and then
        // notify the adapter instead of replacing it.
        records = new ArrayList<>();
        adapter = new TransactionAdapter(this, records);
        tradingRecycler.setAdapter(adapter);
        // The first load shows the dialog and replaces any records.
        loadRecords(true, 0, true);

        refreshLayout.enableLoadMore(tradingRecycler, new ClickCallback() {
            @Override
            public void onExecute() {
                loadRecords(false, 0, true);
            }

            @Override
            public void onBegin() {
                // next page starts after the records already loaded
                loadRecords(false, records.size(), false);
            }
        });

    }

    /**
     * progress chooses between the loading dialog and the refresh layout's finish. offset is where
     * the page starts. refresh decides whether existing records are cleared before the new page is
     * added.
     */
    public void loadRecords(boolean progress, Integer offset, boolean refresh) {
        if (progress) {
            LoadingDialog.showLoading(this);
        }
        this.getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    io.swagger.client.api.CardApi cardApi = new io.swagger.client.api.CardApi();
                    // A caught ApiException is returned as the result itself, so setResult tells
                    // success from failure by the type of the result.
                    Object models = cardApi.getIcCompleteRecord(bindcardModel.getCardno(), offset, pageSize);
                    return (T) models;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // The dialog is dismissed only when this load showed it. Otherwise the refresh
                // layout is told to finish after a delay.
                if (progress) {
                    LoadingDialog.dismissLoading(TransactionActivity.this);
                } else {
                    refreshLayout.finishRefreshDelayed();
                }
                if (result instanceof List) {
                    List<IcCompleteRecordModel> models = (List<IcCompleteRecordModel>) result;
                    // The list is cleared only after a successful response, so the old records
                    // stay on screen when a refresh fails.
                    if (refresh) {
                        records.clear();
                    }
                    records.addAll(models);
                    adapter.notifyDataSetChanged();
                } else {
                    if (result instanceof ApiException) {
                        ApiException e = (ApiException) result;
                        // Error code 1003 during a refresh empties the list; any other error keeps
                        // the records. The toast is shown for every result that is not a list.
                        if (refresh && e.getCode()==1003) {
                            records.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    ToastUtils.showToast(TransactionActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a delayed finish that may still be pending on the refresh layout once the
        // activity is destroyed.
        refreshLayout.cancelFinishRefresh();
    }
}
