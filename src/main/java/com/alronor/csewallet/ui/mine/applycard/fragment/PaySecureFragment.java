/*
 * Shows the insurance payment screen of a card application and starts the payment for it.
 * onCreateView binds the views and calls initData, which registers the fragment on the default
 * EventBus, reads the ApplyCardModel from the arguments and fills the avatar, company, card name,
 * insurance cost and insurer from that model and the current user. The pay way comes back from
 * PayWayActivity through onActivityResult into payCompany, and the submit button then drives
 * PayManager, whose trade-number callback stores orderId. When a PayResultEvent arrives, the
 * model, orderId and payCompany are combined into a PayResult2Event, and onDestroyView unregisters
 * from the bus.
 */
package com.alronor.csewallet.ui.mine.applycard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util.YiLogger;
import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.PayManager;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.recharge.PayWayActivity;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.model.ApplyCardModel;
import io.swagger.client.model.PaycompanyModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 保险费用支付
 */

public class PaySecureFragment extends BaseFragment {
    /**
     * Request code used by both PayWayActivity launches, so onActivityResult can tell their result
     * apart from others.
     */
    static final int PAY_WAY_REQUEST = 1;
    // 头像
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    // 乘车公司名称
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    // 申请卡名称
    @BindView(R.id.cardTypeTxt)
    TextView cardTypeTxt;

    // 保险费用
    @BindView(R.id.secureCostTxt)
    TextView secureCostTxt;
    // 投保公司
    @BindView(R.id.secureCompanayTxt)
    TextView secureCompanayTxt;
    // 支付方式
    @BindView(R.id.payWayTxt)
    IconTextView payWayTxt;
    // 申请卡申请实体
    ApplyCardModel applyCardModel;
    // 支付渠道
    PaycompanyModel payCompany;
    // 最近一次生成的订单id
    String orderId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pay_secure, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    private void initData() {
        // Paired with the unregister in onDestroyView, so a recreated view registers again only
        // after the old one has unregistered.
        EventBus.getDefault().register(this);
        // The arguments must carry an ApplyCardModel under the key "applyCardModel"; submit and
        // the event handler read its insurance money and apply card id again later.
        applyCardModel = (ApplyCardModel) getArguments().getSerializable("applyCardModel");
        UsersModel usersModel = new UserDao().getCurrentUser();
        // 设置头像
        ImageLoader.loadImage(getActivity(), OssManager.getInstance().getOriginalUrl(usersModel.getClogo()), avatarImg);
        cardTypeTxt.setText(applyCardModel.getMaincardname());
        busCompanyTxt.setText(usersModel.getCname());
        // The insurance money goes through MoneyFormatter first and is then inserted into the
        // R.string.yuan template.
        secureCostTxt.setText(getString(R.string.yuan, MoneyFormatter.format(applyCardModel.getSecuremoney())));
        secureCompanayTxt.setText(applyCardModel.getSecurecompany());
    }

    @OnClick({R.id.submitBtn, R.id.payWayGridLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // With no channel chosen the user is asked to pick one; confirming opens
                // PayWayActivity and the choice arrives later in onActivityResult.
                if (payCompany == null) {
                    DialogHelper.showMessage(getActivity(), getString(R.string.select_pay_way), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositive() {
                            startActivityForResult(new Intent(getActivity(), PayWayActivity.class), PAY_WAY_REQUEST);
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                }
                // A new PayManager is made per click, with pay type 3 and the apply card id as
                // business id; the channel id is set only once payCompany exists.
                PayManager payHelper = new PayManager();
                payHelper.setOrderId(applyCardModel.getSecuremoney());
                payHelper.setPayType(3);
                payHelper.setBusinessId(applyCardModel.getApplycardid());
                if (payCompany != null) {
                    payHelper.setChannelId(payCompany.getId());
                }
                // Only a payno of exactly "alipay" or "wxpay" starts a payment; a null payCompany
                // or any other payno reaches the break without paying. Either callback keeps the
                // trade number in orderId for the later PayResult2Event.
                if (payCompany != null && payCompany.getPayno().equals("alipay")) {
                    payHelper.payAlipay(getActivity(), getTask(), new PayManager.TradeNoCallback() {
                        @Override
                        public void onTradeNo(String orderId) {
                            PaySecureFragment.this.orderId = orderId;
                        }
                    });
                } else if (payCompany != null && payCompany.getPayno().equals("wxpay")) {
                    payHelper.payWxpay(getActivity(), getTask(), new PayManager.TradeNoCallback() {
                        @Override
                        public void onTradeNo(String orderId) {
                            PaySecureFragment.this.orderId = orderId;
                        }
                    });
                }

                break;
            case R.id.payWayGridLayout:
                startActivityForResult(new Intent(getActivity(), PayWayActivity.class), PAY_WAY_REQUEST);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled selection, leave the previous
        // payCompany and label unchanged.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == PAY_WAY_REQUEST) {
                // The chosen channel comes back as the "paycompanyModel" extra, and its pcname
                // becomes the pay way label.
                payCompany = (PaycompanyModel) data.getSerializableExtra("paycompanyModel");
                payWayTxt.setText(payCompany.getPcname());
            }
        }
    }

    @Subscribe
    public void onMessageEvent(PayResultEvent payResultEvent) {
        // The incoming event's content is not read; it only triggers a PayResult2Event built from
        // this fragment's state: the insurance money, the orderId from the last trade-number
        // callback (null if none has come), and the channel's payno.
        PayResult2Event payResult2Event = new PayResult2Event();
        payResult2Event.money = applyCardModel.getSecuremoney();
        payResult2Event.orderid = orderId;
        payResult2Event.paychannel = payCompany.getPayno();
        EventBus.getDefault().post(payResult2Event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().debug("RechargeFragment onDestroyView");
        EventBus.getDefault().unregister(this);
    }
}
