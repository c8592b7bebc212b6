/*
 * Shows the pass named by the host activity's "ticketModel" extra and starts its payment.
 * onCreateView binds the views, registers on the EventBus and fills the ticket fields. Then the
 * user picks a start month, which sets submitValue and the validity range from endDate. The user
 * also picks a channel from PayWayActivity, which sets payCompany, and submits. pay() needs both
 * of these, and its callback stores the trade number in orderId. A later PayResultEvent is
 * re-posted as a PayResult2Event carrying that orderId, so the fragment must stay registered until
 * onDestroyView.
 */
package com.alronor.csewallet.ui.mine.numpass.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.util.PayManager;
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.recharge.PayWayActivity;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.model.PaycompanyModel;
import io.swagger.client.model.TicketModel;

import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayConfirmFragment extends BaseFragment {

    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    @BindView(R.id.balanceTxt)
    TextView balanceTxt;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.selectTipTxt)
    TextView selectTipTxt;
    @BindView(R.id.selectTimeTxt)
    TextView selectTimeTxt;
    @BindView(R.id.distanceTimeTxt)
    TextView distanceTimeTxt;
    @BindView(R.id.secureLinear)
    LinearLayout secureLinear;
    @BindView(R.id.secureCostTxt)
    TextView secureCostTxt;
    @BindView(R.id.secureNameTxt)
    TextView secureNameTxt;
    @BindView(R.id.payWayTxt)
    IconTextView payWayTxt;

    /**
     * Passed to startActivityForResult and matched in onActivityResult to recognise the channel
     * picker's answer.
     */
    static final int REQUEST_CODE_PAY_WAY = 1;


    /**
     * Chosen start date as "yyyy-MM-01". It stays null until a month is picked, and the submit
     * button refuses to pay while it is empty.
     */
    String submitValue;
    /**
     * Trade number from PayManager's callback. It is null until onTradeNo runs and is copied into
     * the PayResult2Event.
     */
    String orderId;
    /** The pass to buy, from the host's "ticketModel" extra. */
    TicketModel ticket;
    /**
     * Channel returned by PayWayActivity. It is null until one is chosen, and pay() stops with a
     * prompt while it is null.
     */
    PaycompanyModel payCompany;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_numpass_pay_confirm, container, false);
        // Binding must come before showTicket, which writes into the bound views.
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so the subscription lives as long as this
        // view.
        registerEventBus();
        showTicket();

        return rootView;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    private void showTicket() {
        ticket = (TicketModel) getActivity().getIntent().getSerializableExtra("ticketModel");
        ImageLoader.loadImage(getActivity(), OssManager.getInstance().getOriginalUrl(ticket.getLogo()), avatarImg);
        busCompanyTxt.setText(ticket.getCartoonname());
        nameTxt.setText(ticket.getName());
        priceTxt.setText(getString(R.string.yuan, MoneyFormatter.format(ticket.getPrice())));
        // The insurance row shows only for a positive securemoney. At zero or below, the whole row
        // is hidden instead of showing a zero cost.
        if (ticket.getSecuremoney() > 0) {
            secureCostTxt.setText(getString(R.string.yuan, MoneyFormatter.format(ticket.getSecuremoney())));
            secureNameTxt.setText(ticket.getSecurecompany());
        } else {
            secureLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Pays the pass and its insurance through the chosen channel.
     */
    private void pay() {
        if (payCompany == null) {
            DialogHelper.showMessage(getActivity(), getString(R.string.select_pay_way));
            return;
        }
        PayManager payManager = new PayManager();
        payManager.setOrderId(ticket.getPrice() + ticket.getSecuremoney());
        payManager.setChannelId(payCompany.getId());
        // Stores the trade number so onMessageEvent can report it with the result.
        PayManager.TradeNoCallback callback = new PayManager.TradeNoCallback() {
            @Override
            public void onTradeNo(String tradeNo) {
                orderId = tradeNo;
            }
        };
        // Only "alipay" and "wxpay" start a payment. Any other payno returns without calling
        // PayManager.
        if (payCompany.getPayno().equals("alipay")) {
            payManager.payAlipay(getActivity(), getTask(), callback);
        } else if (payCompany.getPayno().equals("wxpay")) {
            payManager.payWxpay(getActivity(), getTask(), callback);
        }
    }


    @OnClick({R.id.selectTimeGridLayout, R.id.payWayGridLayout, R.id.submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectTimeGridLayout:
                showDateSelector();
                break;
            case R.id.payWayGridLayout:
                Intent activity = new Intent(getActivity(), PayWayActivity.class);
                // The chosen channel comes back through onActivityResult under
                // REQUEST_CODE_PAY_WAY.
                startActivityForResult(activity, REQUEST_CODE_PAY_WAY);
                break;
            case R.id.submitBtn:
                // Submission needs a start month here, and then pay() needs a channel, so both
                // checks run before any payment.
                if (StringUtils.isEmpty(submitValue)) {
                    DialogHelper.showMessage(getActivity(), null);
                    return;
                }
                pay();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // A cancelled picker, or any other request code, keeps the previously chosen channel.
        if (requestCode == REQUEST_CODE_PAY_WAY && resultCode == Activity.RESULT_OK) {
            payCompany = (PaycompanyModel) data.getSerializableExtra("paycompanyModel");
            payWayTxt.setText(payCompany.getPcname());
        }
    }

    /**
     * Re-posts the payment result as a PayResult2Event with this fragment's current orderId, the
     * amount paid and its channel.
     */
    @Subscribe
    public void onMessageEvent(PayResultEvent event) {
        PayResult2Event payResult2Event = new PayResult2Event();
        payResult2Event.orderid = orderId;
        // The same price-plus-insurance sum that pay() passes to PayManager.
        payResult2Event.money = ticket.getPrice() + ticket.getSecuremoney();
        payResult2Event.paychannel = payCompany.getPayno();
        EventBus.getDefault().post(payResult2Event);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().info("RechargeFragment onDestroyView");
        // Matches the register in onCreateView, so a view recreated later can register again.
        EventBus.getDefault().unregister(this);
    }

    public void showDateSelector() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so this is 1 to 12. The minus one below turns it back into
        // a zero-based month inside a single month count.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        String yearLabel = getString(R.string.year);
        String monthLabel = getString(R.string.month);
        // A pass starts on the first day of this month or the next.
        final int firstMonth = calendar.get(Calendar.YEAR) * 12 + currentMonth - 1;
        final CharSequence[] months = new CharSequence[2];
        for (int i = 0; i < months.length; i++) {
            // Splits the month count back into year and month. In December of year Y, firstMonth
            // is 12Y+11, so the items are Y/12 and then (12Y+12)/12 = Y+1 with month (12Y+12)%12+1
            // = 1.
            months[i] = (firstMonth + i) / 12 + yearLabel + ((firstMonth + i) % 12 + 1) + monthLabel;
        }
        DialogHelper.showListDialog(getActivity(), null, months, new DialogHelper.ItemSelectListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, int which, boolean isChecked) {
                // which is 0 for this month or 1 for the next. The same split as the labels turns
                // it into the start date.
                int year = (firstMonth + which) / 12;
                int month = (firstMonth + which) % 12 + 1;
                // Locale.US keeps ASCII digits in the date string, for example month 3 becomes
                // "-03-01".
                submitValue = String.format(Locale.US, "%d-%02d-01", year, month);
                selectTimeTxt.setText(months[which]);
                distanceTimeTxt.setText(submitValue + " - " + endDate(year, month));
            }
        });
    }

    /**
     * The last day of a pass starting on the first of that month: the end of its month, season or
     * year, or its valid days for a pass of rides.
     */
    String endDate(int year, int month) {
        // Type 4 counts validday days from the start. Types 2 and 3 run to the end of the month
        // two or eleven months later. Every other type ends with its own month.
        Calendar end = Calendar.getInstance();
        // Clearing first drops the current time of day, so only the given year, month and day are
        // set.
        end.clear();
        end.set(year, month - 1, 1);
        if (ticket.getType() == 4) {
            // The start day counts as day one. With validday 30, the pass ends on the 30th of the
            // start month.
            end.add(Calendar.DAY_OF_MONTH, ticket.getValidday() - 1);
        } else {
            // Calendar.add carries into the next year: a type 2 pass starting in month 11 moves to
            // month 1 of the following year.
            end.add(Calendar.MONTH, ticket.getType() == 2 ? 2 : ticket.getType() == 3 ? 11 : 0);
            // MONTH is zero-based again here, so plus one matches the 1-based month that
            // getDaysInMonth expects. A type 2 pass from month 11 ends on day 31 of month 1.
            end.set(Calendar.DAY_OF_MONTH, getDaysInMonth(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1));
        }
        // %tF prints the Calendar as yyyy-MM-dd.
        return String.format(Locale.US, "%tF", end);
    }

    /**
     * month is 1-based. getActualMaximum follows leap years, so month 2 gives 28 or 29.
     */
    public int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


}
