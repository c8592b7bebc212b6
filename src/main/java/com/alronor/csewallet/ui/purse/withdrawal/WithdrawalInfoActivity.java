/*
 * Shows a single trade record passed in through the intent under the key data, next to the logo of
 * the locally stored service. onCreate binds the views, reads the record and hands it to
 * showTrade. Tapping the detail row opens WithdrawalDetailActivity for that record's outtradeno.
 * The record is kept in a field because the click handler needs it after onCreate returns.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.TradeRecordModel;

public class WithdrawalInfoActivity extends BaseActivity {

  @BindView(R.id.iv_logo)
  ImageView iv_logo;
  @BindView(R.id.tv_bus_company)
  TextView tv_bus_company;
  @BindView(R.id.tv_price)
  TextView tv_price;
  @BindView(R.id.RL_to_detail)
  RelativeLayout RL_to_detail;
  @BindView(R.id.tv_trading_time)
  TextView tv_trading_time;
  @BindView(R.id.tv_order_num)
  TextView tv_order_num;
  @BindView(R.id.tv_business_order_num)
  TextView tv_business_order_num;
  private TradeRecordModel tradeRecord;

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdrawal_info;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    getBackTextButton().setText(R.string.icon_zuojiantou);
    getTitleTextView().setText(R.string.withdrawal_detail_title);
    // The record is read under the key data, which the launching code must use.
    tradeRecord = (TradeRecordModel) getIntent().getSerializableExtra("data");
    showTrade(tradeRecord);
  }

  private void showTrade(TradeRecordModel tradeRecord) {
    // The logo URL is the medium-size variant that OssManager builds from the service loaded
    // through ServiceDao.
    ServiceModel service=new ServiceDao().load();
    ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(service.getServicelog()), iv_logo);
    tv_bus_company.setText(R.string.company_name);
    // The amount is prefixed with a minus sign, showing the trade as an outgoing amount.
    tv_price.setText("-" + MoneyFormatter.format(tradeRecord.getAmount()));
    tv_trading_time.setText(DateFormatter.formatDate(tradeRecord.getCreatat()));
    tv_order_num.setText(tradeRecord.getTradeno());
    tv_business_order_num.setText(tradeRecord.getOuttradeno());
  }

  @OnClick(R.id.RL_to_detail)
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.RL_to_detail:
        // The detail screen is keyed by outtradeno, not tradeno, so this field of the trade record
        // must hold the trade number that WithdrawalDetailActivity looks up.
        WithdrawalDetailActivity.start(this, tradeRecord.getOuttradeno());
        break;
    }
  }


}
