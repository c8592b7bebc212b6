/*
 * Shows one bound card passed in the intent and gates its actions behind SMS verification.
 * Transactions, annual checks and loss reporting each call requestSmsVerify with action 1, 2 or 3.
 * A card whose isrealcard is already 2 skips the SMS dialog; otherwise SmsDialogFragment is shown
 * and verification continues in onVerificationSent. onVerificationSent marks the card in the store
 * and opens the matching screen or the loss dialog. showMessageDialog calls the loss API and
 * updates the card's status and views. Removing the card deletes it from the store and posts it on
 * EventBus so the card list reloads.
 */
package com.alronor.csewallet.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.BindcardDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.base.SmsDialogFragment;
import com.alronor.csewallet.util.MoneyFormatter;
import com.alronor.csewallet.widget.PhotoViewDialog;

import io.swagger.client.ApiException;
import io.swagger.client.api.CardApi;
import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.UsersModel;

import org.greenrobot.eventbus.EventBus;

public class TrafficCardDetailActivity extends BaseActivity implements SmsDialogFragment.OnVerificationListener {

    @BindView(R.id.logoImg)
    ImageView logoImg;

    @BindView(R.id.cardTypeTxt)
    TextView cardTypeTxt;

    @BindView(R.id.cardNoTxt)
    TextView cardNoTxt;

    @BindView(R.id.companyTxt)
    TextView companyTxt;

    @BindView(R.id.balanceTxt)
    TextView balanceTxt;

    @BindView(R.id.lossTxt)
    TextView lossTxt;

    @BindView(R.id.cardTipTxt)
    TextView cardTipTxt;


    /**
     * Card read from the intent under "bindcardModel". It is changed in place and saved back to
     * the store after verification and after status changes.
     */
    BindcardModel bindCard;
    UsersModel user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_card_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        populateViews();
    }

    private void populateViews() {
        user = new UserDao().getCurrentUser();
        bindCard = (BindcardModel) getIntent().getSerializableExtra("bindcardModel");

        getTitleTextView().setText(bindCard.getCardname());
        getBackTextButton().setText(R.string.icon_zuojiantou);
        cardTypeTxt.setText(bindCard.getCardname());
        cardNoTxt.setText(bindCard.getCardno() + "");
        balanceTxt.setText(MoneyFormatter.format(bindCard.getBalance()));

        updateStatusViews();
    }

    private void updateStatusViews() {
        // Status 0 shows the loss control only, 1 shows it together with the tip, and 2 hides it
        // and shows only the tip. Any other value leaves the views as they were.
        if (bindCard.getStatus() == 0) {
            lossTxt.setVisibility(View.VISIBLE);
            lossTxt.setText("");

            cardTipTxt.setVisibility(View.GONE);

        } else if (bindCard.getStatus() == 1) {
            lossTxt.setVisibility(View.VISIBLE);
            lossTxt.setText("");

            cardTipTxt.setVisibility(View.VISIBLE);
            cardTipTxt.setText("");

        } else if (bindCard.getStatus() == 2) {
            lossTxt.setVisibility(View.GONE);

            cardTipTxt.setVisibility(View.VISIBLE);
            cardTipTxt.setText("");
        }
    }

    @OnClick({R.id.transactionsGridLayout, R.id.annualTrialGridLayout, R.id.logoImg, R.id.lossTxt, R.id.jieTieTxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.transactionsGridLayout: //交易明细
                requestSmsVerify(1);
                break;
            case R.id.annualTrialGridLayout://年度审验
                requestSmsVerify(2);
                break;
            case R.id.logoImg:
                new PhotoViewDialog();
                break;

            case R.id.lossTxt:
                requestSmsVerify(3);
                break;
            case R.id.jieTieTxt:
                // After confirmation the card is deleted from the store by number and posted on
                // EventBus, which makes the list screen reload from the store. Then this screen
                // closes.
                DialogHelper.showMessage(TrafficCardDetailActivity.this, "", new DialogHelper.ConfirmListener() {
                    @Override
                    public void onPositive() {
                        BindcardDao dao = new BindcardDao();
                        dao.deleteByNumber(bindCard.getCardno());
                        EventBus.getDefault().post(bindCard);

                        ToastUtils.showToast(TrafficCardDetailActivity.this, "");
                        TrafficCardDetailActivity.this.finish();
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                break;
        }
    }

    public void requestSmsVerify(int action) {
        // A card with isrealcard 2 is treated as already verified, so the action runs at once with
        // type 7, as if a code had been confirmed.
        if (((BindcardModel) bindCard).getIsrealcard() == 2) {
            onVerificationSent(7, action);

        } else {
            SmsDialogFragment dialogFragment = (SmsDialogFragment) Fragment.instantiate(TrafficCardDetailActivity.this, SmsDialogFragment.class.getName());
            Bundle args = new Bundle();
            // The dialog receives type 7, the action and the card number; 7 is the same type that
            // onVerificationSent checks for.
            args.putSerializable("type", 7);
            args.putSerializable("action", action);
            args.putSerializable("obj", bindCard.getCardno());
            dialogFragment.setArguments(args);

            dialogFragment.show(getSupportFragmentManager(), "smsDialogFragment");
        }
    }

    /**
     * On confirmation, action 1 reports the card lost and 2 takes the report back; the card's new
     * state is kept and shown.
     */
    public void showMessageDialog(Integer action, String msg) {
        DialogHelper.showMessage(TrafficCardDetailActivity.this, msg, new DialogHelper.ConfirmListener() {
            @Override
            public void onPositive() {
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        Object result;
                        try {
                            result = new CardApi().cardLoss(action, bindCard.getCardno());
                        } catch (ApiException e) {
                            result = e;
                        }
                        return (T) result;
                    }

                    @Override
                    public <T> void setResult(T result) {
                        if (result instanceof CommonModel) {
                            // Action 1 sets the card to status 1, and any other action sets it to
                            // 0, which updateStatusViews then shows. For example, after action 2
                            // the tip is hidden.
                            bindCard.setStatus(action == 1 ? 1 : 0);
                            // The changed card is written to the store so the stored copy carries
                            // the new status.
                            new BindcardDao().insert(bindCard);
                            updateStatusViews();
                        } else {
                            ToastUtils.showToast(TrafficCardDetailActivity.this, ErrorMessages.getMessage(result));
                        }
                    }
                }));
            }

            @Override
            public void onNegative() {

            }
        });
    }

    @Override
    public void onVerificationRequested() {

    }

    @Override
    public void onVerificationSent(int type, int action) {

        // Only type 7 is handled; other types are ignored.
        if (type == 7) {

            BindcardDao dao = new BindcardDao();

            // Setting isrealcard to 2 and saving the card makes later requestSmsVerify calls skip
            // the SMS dialog.
            bindCard.setIsrealcard(2);
            dao.insert((BindcardModel) bindCard);

            switch (action) {
                case 1:
                    Intent intent1 = new Intent(TrafficCardDetailActivity.this, TransactionActivity.class);
                    intent1.putExtra("bindcardModel", (BindcardModel) bindCard);
                    startActivity(intent1);
                    break;
                case 2:
                    Intent intent2 = new Intent(TrafficCardDetailActivity.this, AnnualTrialActivity.class);
                    intent2.putExtra("bindcardModel", bindCard);
                    startActivity(intent2);
                    break;
                case 3:
                    // Status 0 offers reporting the card lost (action 1), and status 1 offers
                    // undoing that report (action 2). Status 2 opens nothing.
                    if (bindCard.getStatus() == 0) {
                        showMessageDialog(1, "");
                    } else if (bindCard.getStatus() == 1) {
                        showMessageDialog(2, "是否解除挂失？");
                    }
                    break;
            }
        }
    }
}
