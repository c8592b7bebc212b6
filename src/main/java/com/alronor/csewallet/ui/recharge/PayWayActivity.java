/*
 * Screen that fetches the available payment methods and lists them vertically in a RecyclerView.
 * onCreate sets up the layout and then calls loadPayWays, which shows a loading dialog and hands a
 * request to the base activity's task runner. The callback's getResult makes the API call, and
 * setResult dismisses the loading dialog and attaches a PayWayAdapter only when a List comes back.
 */
package com.alronor.csewallet.ui.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.alronor.csewallet.R;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.recharge.adapter.PayWayAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.api.PayApi;

import java.util.List;

public class PayWayActivity extends BaseActivity {
    @BindView(R.id.payWayRecycler)
    RecyclerView payWayRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_way;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getTitleTextView().setText(R.string.pay_way);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        // The layout manager has to be set before loadPayWays can attach an adapter; RecyclerView
        // does not lay out items without one.
        layoutHelper.setupLinearLayout(this ,payWayRecycler, LinearLayoutManager.VERTICAL);
        loadPayWays();

    }

    /**
     * 加载支付方式
     */
    public void loadPayWays() {
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                PayApi payApi = new PayApi();
                Object result = null;
                try {
                    result = payApi.getPayConfig(-1);
                } catch (ApiException e) {
                    // A failure is passed on as the ApiException object itself rather than thrown,
                    // so setResult receives something that is not a List.
                    result = e;
                    e.printStackTrace();
                }
                return (T)result;
            }

            @Override
            public <T> void setResult(T result) {
                // Dismissal comes before the type check, so the loading dialog closes whether the
                // call succeeded or failed.
                LoadingDialog.dismissLoading(PayWayActivity.this);
                // Any non-List result, including the exception from getResult or a null, leaves
                // the recycler without an adapter and shows no error.
                if (result instanceof List) {
                    List datas = (List) result;
                    PayWayAdapter adapter = new PayWayAdapter(PayWayActivity.this ,datas);
                    payWayRecycler.setAdapter(adapter);
                }
            }

        }));

    }
}
