/*
 * Shows the check records of one bound card in a vertical list. onCreate binds the views. initView
 * then reads the card passed in the intent under "bindcardModel", attaches an adapter over the
 * shared cardChecks list and starts loadCards. The card API is queried through the screen's task
 * runner. A list result replaces the list contents and redraws the adapter, and any other result
 * becomes a toast.
 */
package com.alronor.csewallet.ui.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.card.adapter.AnnualTrialAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.ApiException;
import io.swagger.client.api.CardApi;
import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.CardCheckModel;

import java.util.ArrayList;
import java.util.List;

public class AnnualTrialActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Card from the intent. Its number keys the check query, so it must be set before loadCards
     * runs.
     */
    BindcardModel bindCard;
    /**
     * Backing list handed to the adapter. It is changed in place so the adapter keeps seeing the
     * same object.
     */
    List<CardCheckModel> cardChecks;
    AnnualTrialAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_annual_trial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        getTitleTextView().setText("");
        getBackTextButton().setText(R.string.icon_zuojiantou);
        new RecyclerLayoutHelper().setupLinearLayout(AnnualTrialActivity.this, recyclerView, LinearLayoutManager.VERTICAL);

        bindCard = (BindcardModel) getIntent().getSerializableExtra("bindcardModel");

        cardChecks = new ArrayList<>();
        adapter = new AnnualTrialAdapter(AnnualTrialActivity.this, cardChecks);
        recyclerView.setAdapter(adapter);

        loadCards();
    }

    private void loadCards() {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                Object result;

                try {
                    // The offset is the number of rows already held, so the first load asks for
                    // rows from 0, at most 20. A failure is returned as the ApiException itself
                    // instead of being thrown.
                    result = new CardApi().getCardCheck(bindCard.getCardno(), cardChecks.size(), 20);
                } catch (ApiException e) {
                    result = e;
                }

                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {

                if (result instanceof List) {
                    List<CardCheckModel> items = (List<CardCheckModel>) result;

                    // The list is cleared before adding, so it holds only the rows of this reply
                    // and never repeats earlier ones.
                    cardChecks.clear();
                    cardChecks.addAll(items);
                    adapter.notifyDataSetChanged();

                } else {

                    ToastUtils.showToast(AnnualTrialActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }
}
