/*
 * Shows the details of one frozen order. The order comes as a serialized extra and is shown with
 * the stored service's logo and name. onCreate binds the views and sets the title bar. It then
 * loads the service from ServiceDao before calling showOrder. That order is needed because
 * showOrder reads the service field for the logo and company name.
 */
package com.alronor.csewallet.ui.purse;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.ServiceDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.util.DateFormatter;
import com.alronor.csewallet.util.ImageLoader;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.util.OssManager;

import io.swagger.client.model.FrozenOrderModel;
import io.swagger.client.model.ServiceModel;

public class FrozenDetailActivity extends BaseActivity {

    /**
     * Loaded in onCreate from ServiceDao; showOrder reads its logo and name.
     */
    private ServiceModel service;
    @BindView(R.id.iv_Logo)
    ImageView iv_Logo;
    @BindView(R.id.tv_CompanyName)
    TextView tv_CompanyName;
    @BindView(R.id.tv_Status)
    TextView tv_Status;
    @BindView(R.id.tv_Price)
    TextView tv_Price;
    @BindView(R.id.tv_Remark)
    TextView tv_Remark;
    @BindView(R.id.tv_CreatTime)
    TextView tv_CreatTime;
    @BindView(R.id.tv_ShopTid)
    TextView tv_ShopTid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frozen_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText("分段收费预支付详情");
        // The extra key must match the one the sender uses; showOrder reads the order's fields
        // without a null check.
        FrozenOrderModel orderModel = (FrozenOrderModel) getIntent().getSerializableExtra("frozenorderModel");
        ServiceDao userManager = new ServiceDao();
        service = userManager.load();
        showOrder(orderModel);
    }

    private void showOrder(FrozenOrderModel order) {
        ImageLoader.loadCompanyLogo(this, OssManager.getInstance().getMediumUrl(service.getServicelog()), iv_Logo);
        tv_CompanyName.setText(service.getServicename());
        // The formatted amount gets a leading "+" and the yuan string as its unit. For example,
        // amount text "12.50" becomes "+12.50" followed by the unit.
        SpannableStringBuilder ssb = MoneyFormatter.buildAmountText("+" + MoneyFormatter.format(order.getAmount()),
                getString(R.string.yuan2), 20);
        tv_Price.setText(ssb);
        String remark = order.getRemark();
        // A null or empty remark hides the view with GONE, so the row takes no space.
        if(remark != null && !remark.equals("")){
            tv_Remark.setText(remark);
            tv_Remark.setVisibility(View.VISIBLE);
        } else {
            tv_Remark.setVisibility(View.GONE);
        }
        // The creation time and the out-trade number are shown as the formatter and model return
        // them.
        tv_CreatTime.setText(DateFormatter.formatDate(order.getCreatat()));
        tv_ShopTid.setText(order.getOuttradeno());
    }

}
