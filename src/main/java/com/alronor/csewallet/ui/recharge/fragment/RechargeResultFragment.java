/*
 * Shows the outcome of a top-up whose channel, amount and order number arrive in the fragment
 * arguments. It first draws a searching state, then asks the server to check the order. A
 * CommonModel reply switches to the success view and adds the amount to the locally stored user
 * balance. Any other reply shows the failure view with a button that queries again, but for cmpay
 * a failure is first retried automatically after one second while retryCount is below 3.
 */
package com.alronor.csewallet.ui.recharge.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.UsersModel;

public class RechargeResultFragment extends BaseFragment {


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
     * Channel code from the arguments; it must be non-null, since updateResultView compares it
     * with equals.
     */
    String payChannel;
    int money;
    String orderId;
    /**
     * cmpay automatic retries of this result screen; after 3 the failure view shows.
     */
    int retryCount=0;
    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_result, container, false);
        ButterKnife.bind(this, view);
        // The arguments must carry the keys paychannel, money and orderid; a missing money key
        // reads as 0.
        Bundle bundle = getArguments();

        payChannel = bundle.getString("paychannel");
        money = bundle.getInt("money");
        orderId = bundle.getString("orderid");
        // The searching state is drawn before the query starts and stays visible until setResult
        // replaces it.
        updateResultView();
        queryPayResult();
        return view;
    }

    /**
     * 初始化界面
     */
    public void updateResultView() {
        String moneyStr = MoneyFormatter.format(money) + "元";
        resultMoneyTxt.setText(moneyStr);
        resultIconTxt.setText(R.string.icon_sousuo);
        resultIconTxt.setTextColor(getResources().getColor(R.color.colorPrimary));
        resultTipTxt.setText(R.string.recharge_search);
        // The service name comes from the locally stored ServiceModel, not from the payment.
        ServiceModel serviceModel = new ServiceDao().load();
        resultNameTxt.setText(serviceModel.getServicename());
        // An unknown channel code leaves the way text as the layout has it.
        if (payChannel.equals("wxpay")) {
            resultWayTxt.setText(getString(R.string.weixin));
        } else if (payChannel.equals("alipay")) {
            resultWayTxt.setText(getString(R.string.zhifubao));
        } else if (payChannel.equals("cmpay")) {
            resultWayTxt.setText(getString(R.string.cmpay));
        } else if (payChannel.equals("bcspay")) {
            resultWayTxt.setText(getString(R.string.bcspay));
        }
    }

    /**
     * 查询支付结果
     */
    public void queryPayResult() {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                PayApi payApi = new PayApi();
                Object result;
                try {
                    // getResult returns the CommonModel or the caught ApiException, and setResult
                    // treats only a CommonModel as paid.
                    result = payApi.checkOrder(orderId, payChannel);
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                if (result instanceof CommonModel) {
                    resultIconTxt.setText(R.string.icon_czcg);
                    resultIconTxt.setTextColor(getResources().getColor(R.color.colorAccent));
                    resultTipTxt.setText(R.string.recharge_success);

                    // The balance is raised locally by the paid amount and saved, without
                    // reloading the user from the server.
                    UserDao userDao = new UserDao();
                    UsersModel usersModel = userDao.getCurrentUser();
                    usersModel.setBalance(usersModel.getBalance() + money);
                    userDao.update(usersModel);

                    // The button is rebound on each result, so after a success it closes the
                    // activity instead of querying again.
                    resultBtn.setText(R.string.finish);
                    resultBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getActivity().finish();
                        }
                    });
                }
                else if(payChannel.equals("cmpay")&& retryCount < 3){
                    // The retry happens only for cmpay. retryCount is set only at declaration and
                    // increased here, so once three retries are used up, any later failure,
                    // including one after the manual retry button, goes straight to the failure
                    // view.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queryPayResult();
                            retryCount++;
                        }
                    }, 1000);     //休息1秒，请求服务器
                }
                else {
                    resultIconTxt.setText(R.string.icon_czsb);
                    resultIconTxt.setTextColor(getResources().getColor(R.color.red));
                    resultTipTxt.setText(R.string.recharge_again);
                    resultBtn.setText(R.string.pay_result);
                    // Querying again sends the view back through the same three outcomes: success,
                    // automatic cmpay retry or failure.
                    resultBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            queryPayResult();
                        }
                    });
                }
            }
        }));
    }



}
