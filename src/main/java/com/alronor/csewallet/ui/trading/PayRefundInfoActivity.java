/*
 * Shows the details of a refund trade record passed in by the launching intent, together with the
 * logo and name of the locally stored service. It also lets the user open the related payment
 * record. onCreate binds the views, sets the title, reads the record and fills the screen through
 * showRecord. The click handler reuses the same stored record to build the extras for
 * PayRecordInfoActivity.
 */
package com.alronor.csewallet.ui.trading;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;
import com.alronor.csewallet.ui.base.BaseActivity;

import io.swagger.client.model.ServiceModel;
import io.swagger.client.model.TradeRecordModel;

public class PayRefundInfoActivity extends BaseActivity {

    /**
     * These fields carry no access modifier because the binding class in this package assigns them
     * directly; making one private would stop that class compiling.
     */
    @BindView(R.id.avatarImg)
    ImageView avatarImg;
    @BindView(R.id.busCompanyTxt)
    TextView busCompanyTxt;
    @BindView(R.id.priceTxt)
    TextView priceTxt;
    @BindView(R.id.refundInfoTxt)
    TextView refundInfoTxt;
    @BindView(R.id.tradingTimeTxt)
    TextView tradingTimeTxt;
    @BindView(R.id.orderNumTxt)
    TextView orderNumTxt;
    @BindView(R.id.businessOrderNumTxt)
    TextView businessOrderNumTxt;
    TradeRecordModel tradeRecord;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_refund_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before showRecord, which writes to these fields.
        ButterKnife.bind(this);

        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText("退款详情");
        // The launching intent is expected to carry the record under "data"; showRecord reads it
        // without a null check.
        tradeRecord = (TradeRecordModel) getIntent().getSerializableExtra("data");
        showRecord(tradeRecord);
    }

    private void showRecord(TradeRecordModel tradeRecord) {
        // The company logo and name come from the service loaded through ServiceDao, not from the
        // trade record.
        ServiceModel service = new ServiceDao().load();
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(service.getServicelog()), avatarImg);
        busCompanyTxt.setText(service.getServicename());
        // A plus sign is prepended unconditionally, whatever MoneyFormatter returns.
        priceTxt.setText("+" + MoneyFormatter.format(tradeRecord.getAmount()));
        refundInfoTxt.setText(tradeRecord.getProductdesc());
        tradingTimeTxt.setText(DateFormatter.formatDateTime(tradeRecord.getCreatat()));
        orderNumTxt.setText(tradeRecord.getTradeno());
        businessOrderNumTxt.setText(tradeRecord.getOuttradeno());
    }

    @OnClick(R.id.associationOrderTxt)
    public void onViewClicked() {
        // The record's creation time travels as "completeat", under the same three keys that
        // PayReviewInfoActivity sends.
        if (tradeRecord != null) {
            Intent intent = new Intent(this, PayRecordInfoActivity.class);
            intent.putExtra("tradeno", tradeRecord.getTradeno());
            intent.putExtra("outtradeno", tradeRecord.getOuttradeno());
            intent.putExtra("completeat", tradeRecord.getCreatat());
            startActivity(intent);
        }
    }

}
