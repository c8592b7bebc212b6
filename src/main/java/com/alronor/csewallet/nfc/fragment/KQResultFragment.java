/*
 * Reads the pay channel, amount, order id and card number from the arguments, then asks
 * CsnfcApi.checkOrder whether the order went through. A CommonModel reply switches the screen to
 * its success state: it shows the channel and formatted amount, and the button opens
 * NFCReWriteActivity and finishes the host activity. Any other reply, including a returned
 * ApiException, shows the failure state, and the button then runs the same query again. The
 * button's listener is replaced on every result, so only the latest outcome decides what a tap
 * does.
 */
package com.alronor.csewallet.nfc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.nfc.NFCReWriteActivity;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.CsnfcApi;
import io.swagger.client.model.CommonModel;

/**
 * 充值结果
 */
public class KQResultFragment extends BaseFragment {
    @BindView(R.id.resultIconTxt)
    IconTextView resultIconTxt;
    @BindView(R.id.resultTipTxt)
    TextView resultTipTxt;
    @BindView(R.id.resultNameTxt)
    TextView resultNameTxt;
    @BindView(R.id.resultWayTxt)
    TextView resultWayTxt;
    @BindView(R.id.resultMoneyTxt)
    TextView resultMoneyTxt;
    @BindView(R.id.payInfoLinear)
    LinearLayout payInfoLinear;
    @BindView(R.id.resultBtn)
    Button resultBtn;

    /**
     * Copied from the arguments in onCreateView; every queryPayResult call reads these same
     * values.
     */
    String payChannel;
    int money;
    String orderId;
    String cardNo;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_kq_result, container, false);
        ButterKnife.bind(this, contentView);
        Bundle bd = getArguments();
        payChannel = bd.getString("paychannel");
        money = bd.getInt("money");
        orderId = bd.getString("orderid");
        cardNo = bd.getString("cardno");
        //查询支付结果
        queryPayResult();

        return contentView;
    }

    /**
     * 查询支付结果，并按结果更新界面
     */
    public void queryPayResult() {
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                CsnfcApi api = new CsnfcApi();
                try {
                    // On ApiException the exception is returned rather than thrown, so setResult
                    // takes the failure branch.
                    return (T) api.checkOrder(cardNo, orderId, payChannel);
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Only the type of the result is tested; the CommonModel's contents are not read
                // here.
                if (result instanceof CommonModel) {
                    resultIconTxt.setText(R.string.icon_czcg);
                    resultIconTxt.setTextColor(getResources().getColor(R.color.colorAccent));
                    resultTipTxt.setText(R.string.pay_success2);
                    payInfoLinear.setVisibility(View.VISIBLE);
                    //显示支付信息
                    new UserDao().getCurrentUser();
                    // Any channel other than "wxpay" is labelled with the zhifubao string.
                    resultWayTxt.setText(payChannel.equals("wxpay") ? getString(R.string.weixin) : getString(R.string.zhifubao));
                    // The amount passes through MoneyFormatter before the 元 suffix is appended.
                    resultMoneyTxt.setText(MoneyFormatter.format(money) + "元");

                    resultBtn.setText(R.string.nfc_go_write_card);
                    resultBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到写入实体卡界面:
                            Intent intent = new Intent(getActivity(), NFCReWriteActivity.class);
                            // ReWriteFragment reads its arguments under these same three keys:
                            // "cardno", "type" and "jump".
                            intent.putExtra("cardno", cardNo);
                            intent.putExtra("type", 0);
                            intent.putExtra("jump", true);
                            startActivity(intent);
                            // Finishing the host removes this result screen, so pressing back from
                            // the write screen does not return here.
                            getActivity().finish();
                        }
                    });
                } else {
                    //充值失败
                    resultIconTxt.setText(R.string.icon_czsb);
                    resultIconTxt.setTextColor(getResources().getColor(R.color.red));
                    resultTipTxt.setText(R.string.recharge_again);
                    payInfoLinear.setVisibility(View.GONE);
                    resultBtn.setText(R.string.pay_result);
                    resultBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry reissues checkOrder with the same card number, order id
                            // and channel, and the whole screen is redrawn from the new reply.
                            queryPayResult();
                        }
                    });
                }
            }
        }));
    }
}
