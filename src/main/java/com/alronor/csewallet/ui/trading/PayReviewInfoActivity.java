package com.alronor.csewallet.ui.trading;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.widget.IconTextView;

/**
 * Review detail screen. Every view is bound, but none is filled in by this class, so all content
 * comes from the layout.
 */
public class PayReviewInfoActivity extends BaseActivity {
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    @BindView(R.id.applyDescTxt)
    TextView applyDescTxt;
    @BindView(R.id.reviewDescTxt)
    TextView reviewDescTxt;
    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;
    @BindView(R.id.orderArrowTxt)
    IconTextView orderArrowTxt;
    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;
    @BindView(R.id.orderNumLinear)
    LinearLayout orderNumLinear;
    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;
    @BindView(R.id.businessOrderNumLinear)
    LinearLayout businessOrderNumLinear;
    @BindView(R.id.orderLine1View)
    View orderLine1View;
    @BindView(R.id.orderLine2View)
    View orderLine2View;
    @BindView(R.id.orderTimeLinear)
    LinearLayout orderTimeLinear;
    @BindView(R.id.orderLine3View)
    View orderLine3View;
    /**
     * Fields must stay non-private so the binding class can assign them. Each id must exist in
     * activity_review_info, or binding throws.
     */
    @BindView(R.id.LL_ByBus)
    LinearLayout LL_ByBus;
    @BindView(R.id.tv_ByBus)
    TextView tv_ByBus;
    @BindView(R.id.statusTxt)
    TextView statusTxt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getTitleTextView().setText(R.string.icon_zuojiantou);
        // The title shares its text with the refund detail screen.
        getLeftTextButton().setText("退款详情");
    }

    /**
     * Kept even with an empty body because the binding class calls it on every click of
     * associationOrderTxt. Renaming it breaks that class.
     */
    @OnClick(R.id.associationOrderTxt)
    public void onViewClicked() {
    }
}
