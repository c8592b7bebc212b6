package com.alronor.csewallet.ui.mine.numpass;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;


/**
 * Purchase screen for passes, sharing the layout of NumPassActivity.
 */
public class NumPassBuyActivity extends BaseActivity {

    @BindView(R.id.numPassRecycler)
    RecyclerView numPassRecycler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_num_pass;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getTitleTextView().setText(R.string.icon_zuojiantou);
        getLeftTextButton().setText(R.string.number_pass_buy);
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();

        layoutHelper.setupLinearLayoutWithSpacing(this, numPassRecycler, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));
        UserDao dao = new UserDao();
        // The result of this call is not used.
        dao.getCurrentUser();

    }
    public void updateCount(int count) {
    }


    @OnClick(R.id.titleRightBtn)
    public void onClick() {
    }
}
