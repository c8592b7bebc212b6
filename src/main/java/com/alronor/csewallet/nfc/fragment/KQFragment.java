/*
 * Shows an NFC card's number, balance and expiry taken from the "card" argument, offers a fixed
 * grid of top-up amounts, and loads the usable pay channels from PayApi. The amount arrives
 * through onMoneySelected and the channel through the pay-way adapter's listener. The pay button
 * needs both before it gives the amount, card number and city code to PaymentHelper, which reports
 * the trade number back into orderId. The fragment registers on the default EventBus while
 * building its view and unregisters in onDestroyView. When a PayResultEvent arrives, it repackages
 * the chosen amount, order id, channel and card number as a PayResult2Event and posts it back on
 * the bus.
 */
package com.alronor.csewallet.nfc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util.YiLogger;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.common.PayCodes;
import com.alronor.csewallet.model.ReChargeModel;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.nfc.CardType;
import com.alronor.csewallet.nfc.model.PropertyMap;
import com.alronor.csewallet.nfc.model.CardResult;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.recharge.PayWayActivity;
import com.alronor.csewallet.ui.recharge.adapter.PayWayNewAdapter;
import com.alronor.csewallet.ui.recharge.adapter.RechargeMoneyAdapter;
import com.alronor.csewallet.util.PaymentHelper;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;
import io.swagger.client.model.PaycompanyModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片充值
 */
public class KQFragment extends BaseFragment implements RechargeMoneyAdapter.MoneySelectListener {
    /**
     * Filled by KQFragment_ViewBinding when ButterKnife.bind runs in onCreateView, and set back to
     * null by its unbind.
     */
    @BindView(R.id.cardNoTxt)
    TextView cardNoTxt;
    @BindView(R.id.gridRecycler)
    RecyclerView gridRecycler;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.expireTxt)
    TextView expireTxt;
    /**
     * Built over rechargeList and calls back into onMoneySelected when the user picks an amount in
     * the grid.
     */
    RechargeMoneyAdapter moneyAdapter;
    List<ReChargeModel> rechargeList;

    /**
     * Request code passed with the PayWayActivity launch from the pay button's fallback dialog.
     */
    static final int PAY_WAY_REQUEST_CODE = 0x01;
    /**
     * Zero means no amount is chosen, and onClick then refuses to pay; the pre-selected grid entry
     * sets it before any user input.
     */
    int selectedMoney;
    /**
     * Stays null until a row in the pay-way list is picked; only the pay numbers "alipay" and
     * "wxpay" lead to a payment.
     */
    PaycompanyModel selectedPayConfig;
    //nfc实体卡内容
    CardResult card;
    /**
     * Set only when PaymentHelper calls onTradeNo, and copied into the PayResult2Event.
     */
    String orderId;
    //城市码
    Integer cityCode;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_kq, container, false);
        ButterKnife.bind(this, contentView);
        // The arguments bundle is dereferenced without a check, so the host must supply one; a
        // missing "card" entry leaves card null and the card texts unset.
        Bundle bd = getArguments();
        card = (CardResult) bd.getSerializable("card");
        // Besides filling the views, this call registers with EventBus, which is balanced by the
        // unregister in onDestroyView.
        loadCardAndPayWays();
        return contentView;
    }

    /**
     * 加载卡信息，以及商户支持的支付渠道
     */
    private void loadCardAndPayWays() {
        if (card != null) {
            // Only the first PropertyMap is read, because the break below ends the loop after it;
            // an empty result list leaves the texts and cityCode untouched.
            for (PropertyMap ppm : card.getResults()) {
                cardNoTxt.setText(ppm.getString(CardType.CardField.SERIAL));
                balanceTxt.setText(ppm.getString(CardType.CardField.BALANCE));
                expireTxt.setText(ppm.getString(CardType.CardField.DATE));
                YiLogger.getInstance().debugMessage("citycode: " + ppm.getString(CardType.CardField.CITY));
                try {
                    // A missing or non-numeric city value falls into the catch, so cityCode stays
                    // null and that null is what later reaches setCityCode.
                    cityCode = PayCodes.normalizeCode(Integer.valueOf(ppm.getString(CardType.CardField.CITY)));
                } catch (Exception e) {
                    cityCode = null;
                }
                break;
            }
        }

        // Registration is what lets onMessageEvent receive PayResultEvent posts.
        final EventBus eventBus = EventBus.getDefault();
        eventBus.register(this);

        final RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        layoutHelper.setupGridLayout(getActivity(), gridRecycler, 4);

        // Eight fixed amounts, with only the first flagged as selected; the loop below therefore
        // calls onMoneySelected(1000) and selectedMoney starts at 1000.
        rechargeList = new ArrayList<>();
        rechargeList.add(new ReChargeModel(1000, true));
        rechargeList.add(new ReChargeModel(2000, false));
        rechargeList.add(new ReChargeModel(3000, false));
        rechargeList.add(new ReChargeModel(5000, false));
        rechargeList.add(new ReChargeModel(10000, false));
        rechargeList.add(new ReChargeModel(15000, false));
        rechargeList.add(new ReChargeModel(20000, false));
        rechargeList.add(new ReChargeModel(30000, false));

        moneyAdapter = new RechargeMoneyAdapter(getActivity(), rechargeList);
        moneyAdapter.setMoneySelectListener(this);
        gridRecycler.setAdapter(moneyAdapter);

        // Pushes each flagged entry's amount into selectedMoney; if several were flagged, the last
        // one would win.
        for (int i = 0; i < rechargeList.size(); i++) {
            if (rechargeList.get(i).isSelect()) {
                onMoneySelected(rechargeList.get(i).getMoney());
            }
        }

        //加载支付方式
        LoadingDialog.showLoading(getContext());
        // getResult fetches the pay configuration and setResult receives whatever it returns, then
        // dismisses the loading dialog shown just above.
        getTask().execute(new TaskRequest(new ObjectCallback() {

            @Override
            public <T> T getResult() {
                PayApi api = new PayApi();
                try {
                    return (T) api.getPayConfig(2);
                } catch (ApiException e) {
                    e.printStackTrace();
                    // The exception is returned rather than thrown, so setResult sees a non-List
                    // value and shows the error toast.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(getContext());
                // A List result is treated as the channel list; anything else, including a
                // returned ApiException, only shows the recharge_way_error toast.
                if (result instanceof List) {
                    List<PaycompanyModel> list = (List<PaycompanyModel>) result;
                    PayWayNewAdapter adapter = new PayWayNewAdapter(getActivity(), list, new PayWayNewAdapter.PayWaySelectListener() {
                        @Override
                        public void onPayWaySelected(PaycompanyModel payConfig) {
                            // Picking a row only records the config; no payment starts until the
                            // pay button is tapped.
                            selectedPayConfig = payConfig;
                        }
                    });

                    mRecyclerView.setAdapter(adapter);
                    layoutHelper.setupLinearLayout(getActivity(), mRecyclerView, LinearLayout.VERTICAL);
                    // An empty list still installs the adapter, but it also warns the user that no
                    // channel is available.
                    if (list.size() == 0) {
                        ToastUtils.showLongToast(getActivity(), R.string.recharge_way_error);
                    }
                } else {
                    ToastUtils.showLongToast(getActivity(), R.string.recharge_way_error);
                }
            }
        }));
    }

    @Override
    public void onMoneySelected(int money) {
        // Reached both from the adapter on a user pick and from the initial loop over the
        // pre-selected entry.
        this.selectedMoney = money;
        YiLogger.getInstance().infoFormat("money:%d", money);
    }

    @OnClick({R.id.payBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.payBtn: {
                // The amount is checked first and then the channel's pay number; a null config or
                // an unrecognised pay number falls through to the dialog that offers
                // PayWayActivity.
                if (selectedMoney == 0) {
                    ToastUtils.showToast(getActivity(), getString(R.string.select_recharge_size));
                } else if (selectedPayConfig != null && selectedPayConfig.getPayno().equals("alipay")) {
                    PaymentHelper payHelper = new PaymentHelper();
                    payHelper.setAmount(selectedMoney);
                    payHelper.setShopId(1);
                    // The card number is read back from the TextView, so it is the SERIAL value
                    // set in loadCardAndPayWays, or whatever the view holds if no card was given.
                    payHelper.setCardNo(cardNoTxt.getText().toString());
                    // May be null when the card had no numeric city value.
                    payHelper.setCityCode(cityCode);
                    payHelper.payWithAlipay(getActivity(), getTask(), new PaymentHelper.PaymentCallback() {
                        @Override
                        public void onTradeNo(String tradeNo) {
                            orderId = tradeNo;
                        }
                    });
                } else if (selectedPayConfig != null && selectedPayConfig.getPayno().equals("wxpay")) {
                    // Same steps as the alipay branch, except that payWithWechat is called.
                    PaymentHelper payHelper = new PaymentHelper();
                    payHelper.setAmount(selectedMoney);
                    payHelper.setShopId(1);
                    payHelper.setCardNo(cardNoTxt.getText().toString());
                    payHelper.setCityCode(cityCode);
                    payHelper.payWithWechat(getActivity(), getTask(), new PaymentHelper.PaymentCallback() {
                        @Override
                        public void onTradeNo(String tradeNo) {
                            orderId = tradeNo;
                        }
                    });
                } else {
                    DialogHelper.showMessage(getActivity(), getString(R.string.select_pay_way), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositive() {
                            startActivityForResult(new Intent(getActivity(), PayWayActivity.class), PAY_WAY_REQUEST_CODE);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
                break;
            }
        }
    }

    @Subscribe
    public void onMessageEvent(final PayResultEvent event) {
        // Snapshots the fragment's current state: orderId is still null if no onTradeNo call has
        // arrived, and the channel comes from the selected config's pay number.
        PayResult2Event result2Event = new PayResult2Event();
        result2Event.money = selectedMoney;
        result2Event.orderid = orderId;
        result2Event.paychannel = selectedPayConfig.getPayno();
        result2Event.cardno = cardNoTxt.getText().toString();
        EventBus.getDefault().post(result2Event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().info("KQFragment onDestroyView");
        // Matches the register in loadCardAndPayWays; without it the bus would keep delivering
        // events to a fragment whose views have been cleared.
        EventBus.getDefault().unregister(this);
    }
}
