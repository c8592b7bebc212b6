/*
 * Fills the review detail screen from the RevieworderModel in the intent. It shows the logo,
 * company name, a status label, the submitted content, the handling remark, the creation time and
 * two order numbers. All display happens inside onCreate right after binding. The model is kept in
 * a field so the click handler can pass its order id, refund number and creation time on to
 * PayRecordInfoActivity.
 */
package com.alronor.csewallet.ui.trading;

import android.content.Intent;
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
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.widget.IconTextView;

import io.swagger.client.model.RevieworderModel;

/**
 * Review detail screen: the review order passed in under "revieworderModel", with a link to the
 * reviewed ride's record.
 */
public class PayReviewInfoActivity extends BaseActivity {
    /**
     * These fields stay non-private because PayReviewInfoActivity_ViewBinding writes them
     * directly.
     */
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
    @BindView(R.id.LL_ByBus)
    LinearLayout LL_ByBus;
    @BindView(R.id.tv_ByBus)
    TextView tv_ByBus;
    @BindView(R.id.statusTxt)
    TextView statusTxt;
    RevieworderModel revieworder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText("退款详情");
        // Callers must put the model under this key, since the lines below read it without a
        // check.
        revieworder = (RevieworderModel) getIntent().getSerializableExtra("revieworderModel");
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(revieworder.getLogo()), avatarImg);
        busCompanyTxt.setText(revieworder.getCname());
        // The status indexes a four-label array: 1, 2 and 3 select the second, third and fourth
        // labels, 0 selects the empty first entry, and any other value throws
        // ArrayIndexOutOfBoundsException.
        statusTxt.setText(new String[]{"", "复核中", "已退款", "驳回"}[revieworder.getStatus()]);
        applyDescTxt.setText(revieworder.getContent());
        reviewDescTxt.setText(revieworder.getHandremark());
        // fcreatat is formatted for display here but passed unformatted as "completeat" on click.
        tradingTimeTxt.setText(DateFormatter.formatDateTime(revieworder.getFcreatat()));
        orderNumTxt.setText(revieworder.getOrderid());
        businessOrderNumTxt.setText(revieworder.getRefundno());
    }

    /**
     * Called by the binding class on every click of associationOrderTxt: opens the reviewed
     * ride's record. Renaming it breaks that class.
     */
    @OnClick(R.id.associationOrderTxt)
    public void onViewClicked() {
        // The keys match those PayRefundInfoActivity sends, filled here from the order id and the
        // refund number.
        Intent intent = new Intent(this, PayRecordInfoActivity.class);
        intent.putExtra("tradeno", revieworder.getOrderid());
        intent.putExtra("outtradeno", revieworder.getRefundno());
        intent.putExtra("completeat", revieworder.getFcreatat());
        startActivity(intent);
    }
}
