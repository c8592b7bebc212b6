/*
 * Shows the trade record list under its own title bar, starting from records cached in
 * TradeRecordDao and then replacing or extending them from PayApi. onCreate shows any cached
 * records and calls loadTrades for the first page; loadTrades saves each fetched page back to the
 * store and, in setResult, clears cachedTrades so later failures are reported as for an empty
 * cache. The title menu changes tradeType and reloads, a tap on the title scrolls to the top, and
 * another button opens ReviewOrderActivity. trades is the list the adapter displays, so it is only
 * changed in place.
 */
package com.alronor.csewallet.ui.trading;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.NetworkUtils;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.TradeRecordDao;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.common.ClickCallback;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.trading.adapter.TradingAdapter;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.TradeRecordModel;

import java.util.ArrayList;
import java.util.List;

public class TradingActivity extends BaseActivity {

    @BindView(R.id.titleLeftbtn)
    Button titleLeftbtn;

    @BindView(R.id.titleTxt)
    TextView titleTxt;

    @BindView(R.id.tradingRecycler)
    RecyclerView tradingRecycler;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Trade type filter sent with each request; it starts at 0 until a title menu entry is picked.
     */
    Integer tradeType = 0;
    Integer pageSize = 10;
    TradingAdapter adapter;
    List<TradeRecordModel> trades;
    /**
     * Records loaded from the store at startup; it is emptied on the first successful fetch, and
     * whether it is empty decides how a code 1003 failure is reported.
     */
    List<TradeRecordModel> cachedTrades;
    TradeRecordDao tradeStore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trading;
    }

    /**
     * Returns false; this screen fills its own titleLeftbtn and titleTxt in onCreate instead of
     * using getBackTextButton and getTitleTextView.
     */
    @Override
    public boolean isTitleEnabled() {
        return false;
    }

    @Override
    public boolean isHomeEnabled() {

        return false;
    }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      ButterKnife.bind(this);

      titleLeftbtn.setText(R.string.icon_zuojiantou);
      titleTxt.setText(R.string.trading_record);

      new RecyclerLayoutHelper().setupLinearLayout(this, tradingRecycler, LinearLayoutManager.VERTICAL);

      trades = new ArrayList<>();
      tradeStore = new TradeRecordDao();
      cachedTrades = tradeStore.loadRecords();
      // Cached records are put in the list before any network result, so rows are on screen while
      // the first page loads.
      if(cachedTrades != null && cachedTrades.size() > 0){
          trades.addAll(cachedTrades);
      }

      adapter = new TradingAdapter(this, trades);

      tradingRecycler.setAdapter(adapter);
      // With cached rows the first load skips the loading dialog and ends through the refresh
      // layout; with none it shows the dialog.
      if(trades != null && trades.size() > 0){
        loadTrades(false, 0, true);
      }else{
        loadTrades(true, 0, true);
      }


      refreshLayout.enableLoadMore(tradingRecycler, new ClickCallback() {
          @Override
          public void onBegin() {
            // Offset counts every row shown, cached rows included; e.g. 10 cached rows and nothing
            // fetched yet asks from position 10.
            loadTrades(false, trades.size(), false);
          }

          @Override
          public void onExecute() {

              loadTrades(false, 0, true);
          }
      });

  }

    public void loadTrades(final boolean showLoading, final Integer position, final boolean reload) {

      if(showLoading) {
          LoadingDialog.showLoading(this);
      }

      getTask().execute(new TaskRequest(new ObjectCallback() {
          @Override
          public <T> T getResult() {
              try {
                  List<TradeRecordModel> tradeResult = null;
                  // With no network it returns an ApiException with code 1003 and the no_more_data
                  // text instead of calling PayApi, so setResult handles it like an empty page.
                  if(NetworkUtils.isNetworkAvailable(TradingActivity.this)){
                      tradeResult = new PayApi().getTradeRecordList(tradeType,pageSize, position);
                      // Each fetched page is written to the store, load-more pages as well as
                      // first pages.
                      tradeStore.saveRecords(tradeResult);
                      return (T)tradeResult;
                  }else{

                      return (T) new ApiException(1003, getString(R.string.no_more_data));
                  }

              } catch (ApiException e) {
                  e.printStackTrace();
                  return (T) e;
              }

          }

          @Override
          public <T> void setResult(T data) {

            if(showLoading){
                LoadingDialog.dismissLoading(TradingActivity.this);
            }else{
                refreshLayout.finishRefreshDelayed();
            }

              if(data instanceof List){
                  List<TradeRecordModel> result = (List)data;
                  // Once any fetch succeeds the cache no longer counts, so a later code 1003 shows
                  // the no_data or no_more_data toast.
                  if(cachedTrades.size() > 0){
                      cachedTrades.clear();
                  }

                  if(reload){
                      trades.clear();

                  }

                  trades.addAll(result);
                  adapter.notifyDataSetChanged();
              }else if(data instanceof ApiException && cachedTrades.size() == 0 && ((ApiException)data).getCode() == 1003){
                  ToastUtils.showToast(TradingActivity.this, reload ? R.string.no_data : R.string.no_more_data);
              }else{
                  ToastUtils.showToast(TradingActivity.this, ErrorMessages.getMessage(data));
              }
          }
      }));


    }

    @OnClick({R.id.titleTxt, R.id.titleRight1Btn, R.id.titleRight2Btn, R.id.titleLeftbtn})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.titleTxt:
                // Tapping the title jumps back to the first row when the list has any.
                if(adapter.getItemCount() > 0){
                    tradingRecycler.scrollToPosition(0);
                }
                break;
            case R.id.titleLeftbtn:
                finish();
                break;
            case R.id.titleRight1Btn:
                DialogHelper.showListDialog(this, null, new CharSequence[]{
                        getString(R.string.trading_record), getString(R.string.trading_bybus), getString(R.string.recharge),
                        getString(R.string.trading_refund), getString(R.string.trading_withdrawal)
                }, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
                        // Menu index maps to tradeType: 0 to -1, 1 to 2, 2 to 1, 3 to 4, 4 to 3.
                        switch (which){
                            case 0:
                                tradeType = -1;
                                titleTxt.setText(R.string.trading_record);
                                break;
                            case 1:
                                tradeType = 2;
                                titleTxt.setText(R.string.trading_bybus);
                                break;
                            case 2:
                                tradeType = 1;
                                titleTxt.setText(R.string.trading_if3);
                                break;
                            case 3:
                                tradeType = 4;
                                titleTxt.setText(R.string.trading_if3);
                                break;
                            case 4:
                                tradeType = 3;
                                titleTxt.setText(R.string.trading_if7);
                                break;
                        }

                        if(adapter.getItemCount() > 0){
                            tradingRecycler.scrollToPosition(0);
                        }

                        // A new filter restarts the list: the adapter's date first positions are
                        // cleared and page 0 is loaded with the dialog and reload set, replacing
                        // the rows.
                        adapter.getDateFirstPositions().clear();
                        loadTrades(true, 0, true);
                    }
                });
                break;
            case R.id.titleRight2Btn:
                startActivity(new Intent(TradingActivity.this, ReviewOrderActivity.class));
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the delayed refresh finish that setResult may have scheduled.
        refreshLayout.cancelFinishRefresh();
    }
}
