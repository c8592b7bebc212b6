package com.alronor.csewallet.ui.mine.numpass.fragment;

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
import com.alronor.csewallet.model.event.PayResult2Event;
import com.alronor.csewallet.model.event.PayResultEvent;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.recharge.PayWayActivity;
import com.alronor.csewallet.widget.IconTextView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Payment confirmation screen. It registers on EventBus when its view is created and unregisters
 * when the view is destroyed, so it only receives events while the view exists.
 */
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

    static final int REQUEST_CODE_PAY_WAY = 1;


    String submitValue;
    String orderId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_numpass_pay_confirm, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice, so the two calls must stay in matching lifecycle methods.
        registerEventBus();

        return rootView;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.selectTimeGridLayout, R.id.payWayGridLayout, R.id.submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectTimeGridLayout:
                showDateSelector();
                break;
            case R.id.payWayGridLayout:
                Intent activity = new Intent(getActivity(), PayWayActivity.class);
                startActivityForResult(activity, REQUEST_CODE_PAY_WAY);
                break;
            case R.id.submitBtn:
                // Submission stops here while submitValue is empty.
                if (StringUtils.isEmpty(submitValue)) {
                    DialogHelper.showMessage(getActivity(), null);
                    return;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }

    /**
     * Re-posts the payment result as a PayResult2Event tagged with this fragment's current
     * orderId.
     */
    @Subscribe
    public void onMessageEvent(PayResultEvent event) {
        PayResult2Event payResult2Event = new PayResult2Event();
        payResult2Event.orderid = orderId;
        EventBus.getDefault().post(payResult2Event);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().info("RechargeFragment onDestroyView");
        // Without this, the bus would keep delivering events to a fragment whose views are already
        // gone.
        EventBus.getDefault().unregister(this);
    }

    public void showDateSelector() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so this gives 1–12. For example, the internal value 2
        // becomes 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        String yearLabel = getString(R.string.year);
        String monthLabel = getString(R.string.month);
    }

    /**
     * Takes a 1-based month (1–12) and shifts it to Calendar's zero-based month before asking for
     * the month's length.
     */
    public int getDaysInMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


}
