/*
 * Shows one withdrawal record looked up by its trade number. start puts the trade number into the
 * launching intent, and onCreate binds the views, sets the title bar and passes that number to
 * loadDetail. loadDetail's getResult calls PayApi.getTransfersInfo, and setResult acts on whatever
 * comes back. A record is rendered by showRecord, which picks the status label, the background and
 * which optional rows to reveal from the record's status code. Any other result becomes an error
 * toast.
 */
package com.alronor.csewallet.ui.purse.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.MoneyFormatter;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.TransfersRecordModel;

public class WithdrawalDetailActivity extends BaseActivity {
  /**
   * Intent key shared by start and onCreate; both must use it for the trade number to arrive.
   */
  private static final String TRADE_NO_EXTRA = "tradeno";

  @BindView(R.id.tv_status)
  TextView tv_status;
  @BindView(R.id.tv_amount)
  TextView tv_amount;
  @BindView(R.id.RL_trade_amount)
  RelativeLayout RL_trade_amount;
  @BindView(R.id.tv_trade_amount)
  TextView tv_trade_amount;
  @BindView(R.id.RL_paymentat)
  RelativeLayout RL_paymentat;
  @BindView(R.id.tv_paymentat)
  TextView tv_paymentat;
  @BindView(R.id.RL_fail)
  RelativeLayout RL_fail;
  @BindView(R.id.tv_fail)
  TextView tv_fail;
  @BindView(R.id.tv_channel)
  TextView tv_channel;
  @BindView(R.id.tv_account)
  TextView tv_acount;
  @BindView(R.id.LL_remark)
  LinearLayout LL_remark;
  @BindView(R.id.tv_remark_time)
  TextView tv_remark_time;
  @BindView(R.id.tv_remark_message)
  TextView tv_remark_message;
  @BindView(R.id.tv_time)
  TextView tv_time;
  @BindView(R.id.tv_tradeno)
  TextView tv_tradeno;

  public static void start(Activity activity, String tradeno) {
    Intent intent = new Intent(activity, WithdrawalDetailActivity.class);
    intent.putExtra(TRADE_NO_EXTRA, tradeno);
    activity.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_withdrawal_detail;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding comes before loadDetail so the view fields are set before any result is rendered.
    ButterKnife.bind(this);
    getBackTextButton().setText(R.string.icon_zuojiantou);
    getTitleTextView().setText(R.string.withdrawal_detail_title);
    // A missing extra reaches the lookup as null.
    loadDetail(getIntent().getStringExtra(TRADE_NO_EXTRA));
  }

  private void loadDetail(final String tradeno) {
    getTask().execute(new TaskRequest(new ObjectCallback() {
      @Override
      public <T> T getResult() {
        PayApi api=new PayApi();
        Object ret=null;
        // An ApiException is returned as the result rather than thrown, so setResult receives
        // either the record or the exception object and branches on its type.
        try {
          ret=api.getTransfersInfo(tradeno);
        } catch (ApiException e) {
          ret=e;
        }
        return (T) ret;
      }

      @Override
      public <T> void setResult(T result) {
        if(result instanceof TransfersRecordModel){
          TransfersRecordModel recordModel=(TransfersRecordModel)result;
          showRecord(recordModel);
        }else{
          // Every non-record result, whether the caught exception or a null, is turned into a
          // message by ErrorMessages.
          ToastUtils.showToast(WithdrawalDetailActivity.this, ErrorMessages.getMessage(result));
        }
      }
    }));
  }

  private void showRecord(TransfersRecordModel recordModel) {
    // This method only ever makes the optional rows visible and never hides them, so their
    // starting visibility comes from the layout.
    int labelRes = 0;
    // Status codes follow WithdrawalStatus. For example, status 3 matches WITHDRAW_FAIL: it gets
    // label withdrawal_apply_3 and background 3, and it reveals the failure row with errcodedes
    // plus the remark block.
    if (recordModel.getStatus() == WithdrawalStatus.UNDER_AUDIT.getCode()) {
      labelRes = R.string.withdrawal_apply_1;
      tv_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_withdrawal_1));
    } else if (recordModel.getStatus() == WithdrawalStatus.WITHDRAW_SUCCESS.getCode()) {
      labelRes = R.string.withdrawal_apply_2;
      RL_trade_amount.setVisibility(View.VISIBLE);
      tv_trade_amount.setText(MoneyFormatter.format(recordModel.getTradeamount()));
      RL_paymentat.setVisibility(View.VISIBLE);
      tv_paymentat.setText(recordModel.getPaymentat());
      LL_remark.setVisibility(View.VISIBLE);
      tv_remark_time.setText(recordModel.getHandat());
      tv_remark_message.setText(recordModel.getRemark());
      tv_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_withdrawal_2));
    } else if (recordModel.getStatus() == WithdrawalStatus.WITHDRAW_FAIL.getCode()) {
      labelRes = R.string.withdrawal_apply_3;
      RL_fail.setVisibility(View.VISIBLE);
      tv_fail.setText(recordModel.getErrcodedes());
      LL_remark.setVisibility(View.VISIBLE);
      tv_remark_time.setText(recordModel.getHandat());
      tv_remark_message.setText(recordModel.getRemark());
      tv_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_withdrawal_3));
    } else if (recordModel.getStatus() == WithdrawalStatus.AUDIT_SUCCESS.getCode()) {
      labelRes = R.string.withdrawal_apply_4;
      LL_remark.setVisibility(View.VISIBLE);
      tv_remark_time.setText(recordModel.getHandat());
      tv_remark_message.setText(recordModel.getRemark());
      tv_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_withdrawal_4));
    } else if (recordModel.getStatus() == WithdrawalStatus.AUDIT_FAIL.getCode()) {
      labelRes = R.string.withdrawal_apply_5;
      LL_remark.setVisibility(View.VISIBLE);
      tv_remark_time.setText(recordModel.getHandat());
      tv_remark_message.setText(recordModel.getRemark());
      tv_status.setBackground(getResources().getDrawable(R.drawable.shape_bg_withdrawal_5));
    }
    tv_status.setText(labelRes);

    String channelName = "";
    // Maps the two known channel codes to fixed display names; any other code leaves the channel
    // text empty.
    switch (recordModel.getPaychannel()) {
      case "wxpay":
        channelName = "微信";
        break;
      case "alipay":
        channelName = "支付宝";
        break;
      default:
        break;
    }
    tv_channel.setText(channelName);
    tv_acount.setText(recordModel.getAccount());
    // The fields from here on are filled for every status.
    tv_amount.setText(MoneyFormatter.format(recordModel.getAmount()));
    tv_time.setText(recordModel.getTransferat());
    tv_tradeno.setText(recordModel.getTradeno());

  }


  // Withdrawal status codes as sent by the server, with their display label.
  public enum WithdrawalStatus {
    /**
     * Codes 1 to 5 are what showRecord compares against the record's status through getCode.
     */
    UNDER_AUDIT(1, R.string.withdrawal_apply_1), WITHDRAW_SUCCESS(2, R.string.withdrawal_apply_2), WITHDRAW_FAIL(3, R.string.withdrawal_apply_3),
    AUDIT_SUCCESS(4, R.string.withdrawal_apply_4), AUDIT_FAIL(5, R.string.withdrawal_apply_5);

    public int getCode() {
      return code;
    }

    private int code;

    public int getLabelRes() {
      return labelRes;
    }

    private int labelRes;

    WithdrawalStatus(int code, int labelRes) {
      this.code = code;
      this.labelRes = labelRes;
    }
  }
}
