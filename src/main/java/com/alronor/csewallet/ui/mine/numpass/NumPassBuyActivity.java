/*
 * Lists the passes on sale. onCreate sets up a spaced vertical list and calls loadTickets, which
 * fetches a TicketListModel with TicketApi.getTicketList on a background task. On success it
 * builds a NumPassBuyAdapter from the non-local and local pass lists, plus the city name from
 * UserSession. Any other result shows an error toast. It uses the same activity_num_pass layout as
 * NumPassActivity.
 */
package com.alronor.csewallet.ui.mine.numpass;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.numpass.adapter.NumPassBuyAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.api.TicketApi;
import io.swagger.client.model.TicketListModel;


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
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getTitleTextView().setText(R.string.number_pass_buy);
        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();

        // Same spacing as the owned-pass list: the horizontal margin dimension, cut to whole
        // pixels.
        layoutHelper.setupLinearLayoutWithSpacing(this, numPassRecycler, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));
        UserDao dao = new UserDao();
        dao.getCurrentUser();
        loadTickets();
    }

    /**
     * The passes on sale: the adapter lists the local passes under their title, then the others
     * under theirs.
     */
    public void loadTickets() {
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    return (T) new TicketApi().getTicketList();
                } catch (ApiException e) {
                    e.printStackTrace();
                    // Returned rather than thrown, so the exception reaches setResult on the UI
                    // side as a value.
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                // Dismissed before the type check, so the dialog closes on success and on failure
                // alike.
                LoadingDialog.dismissLoading(NumPassBuyActivity.this);
                if (result instanceof TicketListModel) {
                    TicketListModel model = (TicketListModel) result;
                    // The constructor takes the non-local list first, then the local list, then
                    // the session's city name.
                    numPassRecycler.setAdapter(new NumPassBuyAdapter(NumPassBuyActivity.this, model.getNonlocalticket(),
                            model.getLocalticket(), UserSession.getInstance().getCityName()));
                } else {
                    ToastUtils.showToast(NumPassBuyActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }
    public void updateCount(int count) {
    }


    @OnClick(R.id.titleRightBtn)
    public void onClick() {
    }
}
