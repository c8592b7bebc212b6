/*
 * Loads complaints through ComplaintsApi in a task and merges each page into one list that backs
 * the adapter. Three paths call loadComplaints: the first load, pull-to-refresh and load-more. The
 * flags decide which progress indicator to close and whether to replace or append. The right title
 * button opens RepotAddActivity, and the bus subscription lets a complaint filed there trigger a
 * full reload.
 */
package com.alronor.csewallet.ui.mine.report;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.report.adapter.ReportAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.ComplaintsApi;
import io.swagger.client.model.ComplaintsModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * List of complaints, loaded one page at a time with the count already shown as the offset. The
 * whole list reloads when a ComplaintsModel is posted on the bus.
 */
public class RepotActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Shared with the adapter. It is cleared and refilled in place, so notifyDataSetChanged is
     * enough to show changes.
     */
    List<ComplaintsModel> complaints;

    ReportAdapter adapter;
    /**
     * Number of complaints asked for per request.
     */
    Integer pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.mine_report);

        getRightTextButton().setText(R.string.add);

        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        layoutHelper.setupLinearLayoutWithSpacing(this, recyclerView, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));

        complaints = new ArrayList<ComplaintsModel>();

        // First load: shows the loading dialog, starts at offset 0 and replaces the list.
        loadComplaints(true, 0, true);

        refreshLayout.enableLoadMore(recyclerView, new ClickCallback() {
            @Override
            public void onExecute() {
                // Pull-to-refresh starts again at offset 0 and replaces the list, closing the
                // refresh indicator instead of a dialog.
                loadComplaints(false, 0, true);
            }

            @Override
            public void onBegin() {//begin loadMore
                // Load-more passes the count already shown as the offset and appends the result.
                loadComplaints(false, complaints.size(), false);
            }
        });

    }

    /**
     * lastId is the offset passed to the API. With 10 complaints shown, load-more passes 10 and
     * appends the next page. reset decides whether the list is emptied before the page is added.
     */
    public void loadComplaints(boolean showLoading, Integer lastId, boolean reset) {
        if (showLoading) {
            LoadingDialog.showLoading(this);
        }
        TaskRequest task = new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result = null;
                try {
                    ComplaintsApi api = new ComplaintsApi();
                    // An ApiException is handed back as the result instead of thrown, so setResult
                    // can branch on the result's type.
                    result = api.getComplaintsList(pageSize, lastId);
                } catch (ApiException e) {
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                // Closes whichever indicator this call started: the dialog when showLoading is
                // set, otherwise the refresh layout.
                if (showLoading) {
                    LoadingDialog.dismissLoading(RepotActivity.this);
                } else {
                    refreshLayout.finishRefreshDelayed();
                }
                if (result instanceof List) {
                    List<ComplaintsModel> tmpComplaints = (List<ComplaintsModel>) result;
                    if (reset) {
                        complaints.clear();
                    }
                    complaints.addAll(tmpComplaints);
                    // The adapter is created on the first result that arrives and is reused after
                    // that.
                    if (adapter == null) {
                        adapter = new ReportAdapter(RepotActivity.this, complaints);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else if (result instanceof ApiException) {
                    ApiException apiException = (ApiException) result;
                    // On a reset load, code 1003 is shown as an empty list instead of an error.
                    if (reset && apiException.getCode() == 1003) {
                        complaints.clear();
                        if (adapter == null) {
                            adapter = new ReportAdapter(RepotActivity.this, complaints);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Any other error, including 1003 during load-more, shows a message and
                        // leaves the list as it was.
                        ToastUtils.showToast(RepotActivity.this, ErrorMessages.getErrorMessage(result));
                    }
                }
            }
        });

        getTask().execute(task);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending delayed refresh finish before the activity goes away.
        refreshLayout.cancelFinishRefresh();
        EventBus.getDefault().unregister(this);
    }


    @OnClick(R.id.titleRightBtn)
    public void onViewClicked() {
        Intent intent = new Intent(this, RepotAddActivity.class);
        startActivity(intent);

    }

    @Subscribe
    public void onMessageEvent(ComplaintsModel even) {
        YiLogger.getInstance().info("onMessageEvent XGPushClickedResult");
        loadComplaints(false, 0, true);
    }
}
