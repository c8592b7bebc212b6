/*
 * Shows the coupons handed over by the opening screen as a serialized list extra in a recycler
 * view. onCreate binds the views, sets the title bar, then builds the recycler. The adapter gets
 * couponList and the current device time. loadCoupons fetches one page of coupons as a task and
 * stores it in the available or expired list, chosen by its status argument. It shows a toast when
 * the API call fails. getNetworkDate reads the response date of a resolved URL and falls back to
 * the device clock.
 */
package com.alronor.csewallet.ui.purse;

import io.swagger.client.ApiClient;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.purse.adapter.CouponAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.ApiException;
import io.swagger.client.api.ConcessionaryApi;
import io.swagger.client.model.ConcessionaryModel;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CouponActivity extends BaseActivity {

    /**
     * Intent extra key; PurseActivity puts its loaded coupon list under this key when it opens
     * this screen.
     */
    public static final String EXTRA_COUPON = "coupon";
    private CouponAdapter adapter;
    /**
     * Page number and page size passed to getConcessionaryList in loadCoupons.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private List<ConcessionaryModel> availableCoupons = new ArrayList<>();
    private List<ConcessionaryModel> expiredCoupons = new ArrayList<>();
    /**
     * Filled from the intent extra before the adapter is created, so the adapter starts with those
     * rows.
     */
    private List<ConcessionaryModel> couponList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initRecycler, which uses the bound recyclerView.
        ButterKnife.bind(this);
        initTitle();
        initRecycler();
    }

    private void initTitle() {
        getTitleTextView().setText(getString(R.string.mine_wallet_coupon));
        getBackTextButton().setText(R.string.icon_zuojiantou);
    }

    private void initRecycler() {
        // Without the extra, couponList stays empty and the recycler shows no rows.
        if (getIntent().hasExtra(EXTRA_COUPON)) {
            // Unchecked cast: the sender must put a List of ConcessionaryModel under EXTRA_COUPON,
            // as PurseActivity does with its ArrayList.
            List<ConcessionaryModel> coupons = (List<ConcessionaryModel>) getIntent().getSerializableExtra(EXTRA_COUPON);
            couponList.addAll(coupons);
        }
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        // getDimension returns pixels as a float; the cast drops the fraction before it is used as
        // item spacing.
        int vertical_margin = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
        helper.setupLinearLayoutWithSpacing(this, recyclerView, 1, vertical_margin);
        // The device clock at the moment the screen is built is passed to the adapter along with
        // the list.
        adapter = new CouponAdapter(this, couponList, new Date());
        recyclerView.setAdapter(adapter);
    }

    private void loadCoupons(final int status) {
        LoadingDialog.showLoading(this);
        // getResult returns either the fetched list or the caught ApiException through the same
        // generic value; setResult tells them apart with instanceof.
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    List<ConcessionaryModel> models =
                            new ConcessionaryApi().getConcessionaryList(-1, pageIndex, pageSize);
                    return (T) models;
                } catch (ApiException e) {
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // The dialog is dismissed before the branch, so it closes on success and on
                // failure alike.
                LoadingDialog.dismissLoading(CouponActivity.this);
                if (result instanceof List) {
                    List<ConcessionaryModel> models = (List<ConcessionaryModel>) result;
                    // Status 0 replaces availableCoupons and status 1 replaces expiredCoupons; any
                    // other status drops the fetched rows.
                    if (status == 0) {
                        availableCoupons.clear();
                        availableCoupons.addAll(models);
                    } else if (status == 1) {
                        expiredCoupons.clear();
                        expiredCoupons.addAll(models);
                    }
                } else if (result instanceof ApiException) {
                    ToastUtils.showToast(CouponActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    /**
     * Takes the date from the connection's response to the resolved URL; a malformed URL or an I/O
     * failure falls back to the device's current time.
     */
    private Date getNetworkDate() {
        Date date = null;
        try {
            URL url = new URL(ApiClient.resolve("https://www.baidu.com"));// 取得资源对象
            URLConnection uc = url.openConnection();//生成连接对象
            long ld = uc.getDate();//取得网站日期时间
            date = new Date(ld);
        } catch (MalformedURLException e2) {
            e2.printStackTrace();
            date = new Date();
        } catch (IOException ioe) {
            ioe.printStackTrace();
            date = new Date();
        }
        return date;
    }
}
