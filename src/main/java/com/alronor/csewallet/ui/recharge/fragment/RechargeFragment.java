/*
 * Lets the user pick a top-up amount from a fixed grid and a payment channel loaded from the
 * server, then starts the payment through PayManager for that channel. The two adapters report
 * choices through onMoneySelected and onPayWaySelected, which store them in selectedMoney and
 * payConfig, and the submit click reads both. Each channel's callback stores the returned trade or
 * order number in orderId. When a PayResultEvent arrives on EventBus, onMessageEvent repackages
 * amount, orderId and channel code into a PayResult2Event, so an amount, an order number and a
 * channel should already be set by then.
 */
package com.alronor.csewallet.ui.recharge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmcc.wallet.openpay.MocamOpenPayListener;
import com.cmcc.wallet.openpay.MocamOpenPayManager;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.ReChargeModel;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.recharge.ChargeLimitDialog;
import com.alronor.csewallet.ui.recharge.adapter.PayWayNewAdapter;
import com.alronor.csewallet.ui.recharge.adapter.RechargeMoneyAdapter;
import com.alronor.csewallet.ui.webview.CommonWebActivity;
import com.alronor.csewallet.util.PayManager;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.PaycompanyModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the listener of both adapters, so its fields always hold the single current choice of
 * each list.
 */
public class RechargeFragment extends BaseFragment implements PayWayNewAdapter.PayWaySelectListener, RechargeMoneyAdapter.MoneySelectListener {


    @BindView(R.id.gridRecycler)
    RecyclerView gridRecycler;
    @BindView(R.id.payWayRecycler)
    RecyclerView payWayRecycler;

    /**
     * The eight fixed amounts built in initMoneyGrid; each entry's select flag marks which one the
     * grid shows as chosen.
     */
    List<ReChargeModel> rechargeList;
    RechargeMoneyAdapter moneyAdapter;

    /**
     * Amount last reported to onMoneySelected; 0 means nothing is chosen, and the submit click
     * rejects it with a toast. It starts at 500 because initMoneyGrid replays the preselected
     * entry.
     */
    int selectedMoney;
    /**
     * Channel last chosen in the pay-way list; it stays null until a row is tapped, and while it
     * is null the submit click shows a prompt dialog instead of paying.
     */
    PaycompanyModel payConfig;
    //生成的订单号
    String orderId;
    static final int PAY_REQUEST_CODE=1;
    @BindView(R.id.submitBtn)
    Button mSubmitBtn;

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        // Binding must happen before the init calls, because both of them use the bound
        // RecyclerViews and the submit button.
        ButterKnife.bind(this, view);
        initMoneyGrid();
        initPayWayView();
        return view;
    }


    /**
     * 充值金额部分
     */
    private void initMoneyGrid() {
     // Paired with the unregister in onDestroyView, so each created view registers once; EventBus
     // throws if the same subscriber is registered twice.
     EventBus.getDefault().register(this);
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        // Four columns, so the eight amounts fill two rows.
        helper.setupGridLayout(getActivity(), gridRecycler, 4);
        rechargeList = new ArrayList<>();

        // Only the first entry starts selected; if several were flagged, the last one would win in
        // the loop below.
        rechargeList.add(new ReChargeModel(500, true));
        rechargeList.add(new ReChargeModel(1000, false));
        rechargeList.add(new ReChargeModel(2000, false));
        rechargeList.add(new ReChargeModel(3000, false));
        rechargeList.add(new ReChargeModel(5000, false));
        rechargeList.add(new ReChargeModel(10000, false));
        rechargeList.add(new ReChargeModel(15000, false));
        rechargeList.add(new ReChargeModel(20000, false));

        moneyAdapter = new RechargeMoneyAdapter(getActivity(), rechargeList);
        moneyAdapter.setMoneySelectListener(this);
        gridRecycler.setAdapter(moneyAdapter);

        // Pushes the preselected entry through onMoneySelected so that selectedMoney matches the
        // grid before any tap; with this list that is 500.
        for (int i = 0; i < rechargeList.size(); i++) {
            if (rechargeList.get(i).isSelect()) {
                onMoneySelected(rechargeList.get(i).getMoney());
            }
        }
        // Checked on open as well as on submit, so the limit dialog appears at once and the button
        // gets the alternate background.
        if (ChargeLimitDialog.isLimitTime()){
            new ChargeLimitDialog().show(getContext());
            mSubmitBtn.setBackgroundResource(R.drawable.selector_btn_theme_enable);
        }
    }


    /**
     * 充值方式部分
     */
    private void initPayWayView() {
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        // A single-column linear list.
        helper.setupLinearLayout(getActivity(), payWayRecycler, 1);
        loadPayWays();
    }


    /**
     * 加载充值方式列表
     */
    private void loadPayWays() {
        // Dismissed first thing in setResult, on both the list path and the error path.
        LoadingDialog.showLoading(getActivity());
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                PayApi payApi = new PayApi();
                // getResult returns either the API's list or the caught ApiException itself, and
                // setResult tells the two apart by type.
                Object result;
                try {
                    result = payApi.getPayConfig(-1);
                } catch (ApiException e) {
                    result = e;
                    e.printStackTrace();
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(getActivity());
                // Any non-List result, including the ApiException, ends in the error toast. An
                // empty list still gets an adapter but also shows that toast.
                if (result instanceof List) {
                    List<PaycompanyModel> payConfigList = (List<PaycompanyModel>) result;
                    // The fragment is passed as the selection listener, so a tap on a row lands in
                    // onPayWaySelected.
                    PayWayNewAdapter payWayAdapter = new PayWayNewAdapter(getActivity(), payConfigList, RechargeFragment.this);
                    payWayRecycler.setAdapter(payWayAdapter);
                    if (payConfigList.size() == 0) {
                        ToastUtils.showLongToast(getActivity(), R.string.recharge_way_error);
                    }
                } else {
                    ToastUtils.showLongToast(getActivity(), R.string.recharge_way_error);
                }
            }
        }));
    }

    @OnClick({R.id.submitBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // The limit check runs first, so during a limited period neither the amount nor
                // the channel is checked and no payment starts.
                if (ChargeLimitDialog.isLimitTime()){
                    new ChargeLimitDialog().show(getContext());
                    mSubmitBtn.setBackgroundResource(R.drawable.selector_btn_theme_enable);
                    break;
                }
                // Restores the normal background that the limit branch may have set.
                mSubmitBtn.setBackgroundResource(R.drawable.selector_btn_theme);
                if (selectedMoney == 0) {
                    ToastUtils.showToast(getActivity(), getString(R.string.select_recharge_size));
                    break;
                }
                if (payConfig != null) {
                    // A fresh PayManager is made per click; it receives the selected amount
                    // through setOrderId and channel id 1, whatever the pay way.
                    PayManager payManager = new PayManager();
                    payManager.setOrderId( getSelectedMoney());
                    payManager.setChannelId(1);
                    // Dispatch is by the server's payno string; a code other than these four
                    // matches no branch, and the click then does nothing further.
                    if (payConfig.getPayno().equals("alipay")) {
                        payManager.payAlipay(getActivity(), getTask(), new PayManager.TradeNoCallback() {
                            @Override
                            public void onTradeNo(String tradeNo) {
                                // Kept so onMessageEvent can report it; whichever payment callback
                                // fires last overwrites it.
                                orderId = tradeNo;
                            }
                        });
                    } else if (payConfig.getPayno().equals("wxpay")) {
                        payManager.payWxpay(getActivity(), getTask(), new PayManager.TradeNoCallback() {
                            @Override
                            public void onTradeNo(String tradeNo) {
                                orderId = tradeNo;
                            }
                        });
                    } else if (payConfig.getPayno().equals("cmpay")) {
                        // The listener is installed before payCmpay starts, so that the cmpay
                        // SDK's responses reach mocamPayListener.
                        MocamOpenPayManager.getInstance().setMocamOpenPayListener(mocamPayListener);
                        payManager.payCmpay(getActivity(), getTask(), new PayManager.TradeNoCallback() {
                            @Override
                            public void onTradeNo(String tradeNo) {
                                orderId = tradeNo;
                            }
                        });
                    } else if (payConfig.getPayno().equals("bcspay")) {
                        // bcspay returns the order number together with the page URLs, and the
                        // payment goes on in the web page that openBcsPayPage opens.
                        payManager.payBcspay(getActivity(), getTask(), new PayManager.BcsPayCallback() {
                            @Override
                            public void onPayInfo(String orderNo, String payUrl, String syncNoticeUrl) {
                                orderId = orderNo;
                                openBcsPayPage(payUrl, syncNoticeUrl);
                            }
                        });
                    }
                } else {
                    // Both dialog buttons do nothing; the dialog only asks the user to choose a
                    // pay way.
                    DialogHelper.showMessage(getActivity(), getString(R.string.select_pay_way), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositive() {

                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
                break;
        }

    }


    /**
     * Handles cmpay SDK responses. On success it posts a PayResultEvent, which onMessageEvent on
     * this same fragment turns into a PayResult2Event; every code not listed below only shows the
     * error toast.
     */
    private MocamOpenPayListener mocamPayListener = new MocamOpenPayListener() {
        @Override
        public void onMocamPayResponse(int respCode, String httpsStatus, String respJsonString) {
            switch (respCode) {
                //支付成功
                case 0: {
                    PayResultEvent payResultEvent = new PayResultEvent();
                    EventBus.getDefault().post(payResultEvent);
                }
                break;
                //跳转H5支付页面
                case -3:
                case -2: {
                    try {
                        // The url field is read with optString, so a missing key opens no page;
                        // malformed JSON is only logged.
                        JSONObject json = new JSONObject(respJsonString);
                        String payUrl = json.optString("url");
                        if (!TextUtils.isEmpty(payUrl)) {
                            Intent intent = new Intent(getActivity(), CommonWebActivity.class);
                            intent.putExtra("URL", payUrl);
                            intent.putExtra("type", CommonWebActivity.WebPageType.CMPAY_H5);
                            intent.putExtra("IS_HTML_TITLE", getString(R.string.cmpay_web_title));
                            getActivity().startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                //用户取消
                case -1:
                    ToastUtils.showLongToast(getActivity(), R.string.recharge_pay_cancel);
                    break;
                default:
                    ToastUtils.showLongToast(getActivity(), R.string.recharge_pay_error);
                    break;
            }

        }
    };

    /**
     * Opens the bcspay page in CommonWebActivity and passes the sync notice URL along under its
     * own extra; a null or empty payUrl opens nothing.
     */
    public void openBcsPayPage(String payUrl, String syncNoticeUrl) {
        if (!TextUtils.isEmpty(payUrl)) {
            Intent intent = new Intent(getActivity(), CommonWebActivity.class);
            intent.putExtra("URL", payUrl);
            intent.putExtra("bcspaySyncNoticeUrl", syncNoticeUrl);
            intent.putExtra("type", CommonWebActivity.WebPageType.BCSPAY_H5);
            intent.putExtra("IS_SHOW_TITLE", true);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onMoneySelected(int money) {
        // Called by the grid adapter on a tap and once from initMoneyGrid; it also logs the
        // amount.
        selectedMoney = money;
        YiLogger.getInstance().infoFormat("money:%d", money);
    }

    @Override
    public void onPayWaySelected(PaycompanyModel payConfig) {
        // Only stores the choice; nothing is checked until the submit click.
        this.payConfig = payConfig;
    }

    public int getSelectedMoney() {
        return selectedMoney;
    }

    /**
     * Republishes a PayResultEvent as a PayResult2Event. Its money, orderid and paychannel fields
     * match the argument keys that RechargeResultFragment reads, and payConfig must already be set
     * when the event arrives.
     */
    @Subscribe
    public void onMessageEvent(PayResultEvent payResultEvent){
        PayResult2Event event =  new PayResult2Event();
        event.money=getSelectedMoney();
        event.orderid=orderId;
        event.paychannel=payConfig.getPayno();
        EventBus.getDefault().post(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().info("RechargeFragment onDestroyView");
        // Ends the registration made in initMoneyGrid, so the fragment stops receiving pay events
        // once its view is gone.
        EventBus.getDefault().unregister(this);
    }
}
