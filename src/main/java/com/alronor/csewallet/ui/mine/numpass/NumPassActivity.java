/*
 * Shows the user's own passes in a list and opens NumPassBuyActivity from the right title button.
 * loadData fetches the list with TicketApi.getMyTicketList on a background task and sets a new
 * NumPassAdapter on each result. onCreate loads with a loading dialog. Every later onResume
 * reloads without one, so the list refreshes when the user comes back from another screen.
 */
package com.alronor.csewallet.ui.mine.numpass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.numpass.adapter.NumPassAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.api.TicketApi;
import io.swagger.client.model.MyTicketRecordModel;

import java.util.ArrayList;
import java.util.List;

public class NumPassActivity extends BaseActivity {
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
        getTitleTextView().setText(R.string.number_pass);
        getRightTextButton().setText(R.string.shopping);

        RecyclerLayoutHelper layoutHelper = new RecyclerLayoutHelper();
        // Vertical list whose item spacing is the activity_horizontal_margin dimension, cut to
        // whole pixels by the cast.
        layoutHelper.setupLinearLayoutWithSpacing(this, numPassRecycler, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));


        loadData(true);
    }

    /**
     * True only until the first onResume; onCreate has already started a load, so that first
     * resume skips a second request.
     */
    boolean firstResume = true;
    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            loadData(false);
        }
        firstResume = false;

    }

    /**
     * showLoading drives both the show and the dismiss of the dialog, so the two calls stay
     * paired.
     */
    public void loadData(final boolean showLoading) {
        if (showLoading) {
            LoadingDialog.showLoading(this);
        }
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                try {
                    // Returns the list on success or the exception itself, and setResult chooses
                    // the branch by type.
                    return (T) new TicketApi().getMyTicketList();
                } catch (ApiException e) {
                    e.printStackTrace();
                    return (T) e;
                }
            }

            @Override
            public <T> void setResult(T result) {
                if (showLoading) {
                    LoadingDialog.dismissLoading(NumPassActivity.this);
                }
                if (result instanceof List) {
                    // Swaps in a new adapter instead of updating the old one, so each load
                    // rebuilds the whole list.
                    numPassRecycler.setAdapter(new NumPassAdapter(NumPassActivity.this, (List<MyTicketRecordModel>) result));
                } else if (result instanceof ApiException && ((ApiException) result).getCode() == 1003) {
                    // 1003: the user holds no pass
                    numPassRecycler.setAdapter(new NumPassAdapter(NumPassActivity.this, new ArrayList<MyTicketRecordModel>()));
                } else {
                    // Every other failure shows the message that ErrorMessages derives from the
                    // result.
                    ToastUtils.showToast(NumPassActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    /**
     * Both title buttons share this handler, and the view id picks between closing and opening the
     * buy screen.
     */
    @OnClick({R.id.titleLeftbtn, R.id.titleRightBtn})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.titleLeftbtn:
                finish();
                break;
            case R.id.titleRightBtn:
                startActivity(new Intent(this, NumPassBuyActivity.class));
                break;
        }

    }
}
