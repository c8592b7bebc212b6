/*
 * Shows the user's withdrawal records in a paged list. onCreate ties the records list to the
 * adapter and sets up the refresh layout. Pull to refresh reloads the first page, load-more
 * requests the page after pageStart, and onResume reloads everything loaded so far. Every request
 * goes through loadRecords, whose result callback replaces or extends records, then ends a running
 * refresh.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.purse.adapter.WithdrawalListAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.TransfersRecordModel;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalListActivity extends BaseActivity {

  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mRefreshLayout)
  RefreshLayout mRefreshLayout;

  private WithdrawalListAdapter adapter;
  private List<TransfersRecordModel> records;
  /**
   * pageStart is the offset of the last page appended by load-more, and pageSize is the page
   * length; together they mark how far the list reaches.
   */
  private int pageStart = 0;
  private int pageSize = 10;

  public static void start(Activity activity) {
    Intent intent = new Intent(activity, WithdrawalListActivity.class);
    activity.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdrawal_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    getBackTextButton().setText(R.string.icon_zuojiantou);
    getTitleTextView().setText(R.string.withdrawal_list_title);
    records = new ArrayList<>();
    adapter = new WithdrawalListAdapter(this, records);
    mRecyclerView.setAdapter(adapter);
    RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
    helper.setupLinearLayout(this, mRecyclerView, LinearLayout.VERTICAL);

    mRefreshLayout.enableLoadMore(mRecyclerView, new ClickCallback() {

      @Override
      public void onExecute() {

        // A refresh resets paging so later load-more calls continue from the first page.
        pageStart = 0;
        pageSize = 10;
        loadRecords(pageStart, pageSize, true);
      }

      @Override
      public void onBegin() {
        // Example: after the first page pageStart is 0, so load-more asks for offset 10; on
        // success pageStart becomes 10 and the next call asks for offset 20.
        super.onBegin();
        // Next page starts right after the records already loaded.
        loadRecords(pageStart + pageSize, pageSize, false);
      }
    });
  }

  @Override
  protected void onResume() {
    // With pageStart 20 and pageSize 10 this requests 30 records from offset 0, restoring every
    // page shown before leaving.
    super.onResume();
    // Runs with refresh set, so the list is cleared and refilled from offset 0 through the end of
    // the last loaded page.
    loadRecords(0, pageStart + pageSize, true);
  }


  private void loadRecords(final int start, final int size, final boolean refresh) {
    getTask().execute(new TaskRequest(new ObjectCallback() {
      @Override
      public <T> T getResult() {
        PayApi api = new PayApi();
        Object ret = null;
        try {
          ret = api.getTransfersList(start, size);
        } catch (ApiException e) {
          ret = e;
        }
        return (T) ret;
      }

      @Override
      public <T> void setResult(T result) {
        // A non-list result, either the caught ApiException or a null, falls to the error toast
        // and leaves records unchanged.
        if (result instanceof List) {
          List recordList = (List) result;
          if (refresh) {
            records.clear();
          } else {
            // pageStart advances only when a load-more succeeds, so a failed page is requested
            // again on the next load-more.
            pageStart = start;
          }
          records.addAll(recordList);
          adapter.notifyDataSetChanged();
        } else {
          ToastUtils.showToast(WithdrawalListActivity.this, ErrorMessages.getMessage(result));
        }
        // This sits outside the type check so the refresh indicator stops on failures too.
        if (mRefreshLayout.isRefreshing()) {
          mRefreshLayout.finishRefreshDelayed();
        }

      }
    }));
  }
}
