/*
 * Lists the user's bound transit cards from the local card store and lets the user bind a new one.
 * Both the title's right button and the adapter's empty-item click open a BindCardDialog. Its
 * submit leads, after an input dialog is confirmed, to a bind call on the card API. On success,
 * fetchCards takes the first card the server lists and adds it to both the store and the shown
 * list. The screen is registered on the default EventBus from setup until onDestroy, and a posted
 * BindcardModel makes it reload the list from the store.
 */
package com.alronor.csewallet.ui.card;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.dao3.BindcardDao;
import com.alronor.csewallet.dao3.UserDao;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.card.adapter.TrafficCardAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.ApiException;
import io.swagger.client.api.CardApi;
import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.CommonModel;
import io.swagger.client.model.UsersModel;

import java.util.List;

import leo.work.support.util.convert.NumberUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrafficCardActivity extends BaseActivity implements TrafficCardAdapter.OnEmptyClickListener, BindCardDialog.SubmitListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TrafficCardAdapter adapter;
    /**
     * The same list object the adapter shows. It is changed in place and followed by
     * notifyDataSetChanged.
     */
    List<BindcardModel> cards;
    /**
     * One dialog instance is kept and shown again for each add request.
     */
    BindCardDialog bindDialog = new BindCardDialog();
    BindcardDao cardStore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setupViews();
    }

    private void setupViews() {
        UsersModel user = new UserDao().getCurrentUser();
        // Registration pairs with the unregister in onDestroy. While registered, the screen
        // receives onMessageEvent.
        EventBus.getDefault().register(this);

        getRightTextButton().setText(R.string.add);
        getBackTextButton().setText(R.string.icon_zuojiantou);
        // Vertical list that uses the activity's vertical margin as spacing between items.
        new RecyclerLayoutHelper().setupLinearLayoutWithSpacing(TrafficCardActivity.this, recyclerView, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.activity_vertical_margin));

        cardStore = new BindcardDao();
        cards = cardStore.findAll();
        adapter = new TrafficCardAdapter(TrafficCardActivity.this, user, cards);
        adapter.setOnEmptyClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEmptyClick() {
        // The listener is set before each show so that submit comes back to this activity.
        bindDialog.setListener(this);
        bindDialog.showDialog(this);
    }

    @OnClick(R.id.titleRightBtn)
    public void onViewClicked() {
        bindDialog.setListener(this);
        bindDialog.showDialog(this);
    }

    @Override
    public void submit(final String CardNo, final String PhoneNumber, final String Cord) {
        DialogHelper.showInputDialog(TrafficCardActivity.this, getString(R.string.hint_add_iccard), new DialogHelper.InputListener() {
            @Override
            public void onConfirm(String input) {
                getTask().execute(new TaskRequest(new ObjectCallback() {
                    @Override
                    public <T> T getResult() {
                        Object result;

                        try {
                            // The bind request uses the three values from the bind dialog, with
                            // the code string converted to an int for the API.
                            result = new CardApi().bindCard(CardNo, PhoneNumber, NumberUtils.toInt(Cord));
                        } catch (ApiException e) {
                            result = e;
                        }

                        return (T) result;
                    }

                    @Override
                    public <T> void setResult(T result) {
                        if (result instanceof CommonModel) {
                            CommonModel data = (CommonModel) result;
                            // On success the list is extended from the server's reply instead of
                            // from the store.
                            fetchCards();
                        } else {
                            ToastUtils.showToast(TrafficCardActivity.this, ErrorMessages.getMessage(result));
                        }
                    }
                }));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void fetchCards() {
        LoadingDialog.showLoading(TrafficCardActivity.this);

        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                Object result;

                try {
                    // Asks for up to 100 bound cards from offset 0, but only the first one in the
                    // reply is used below.
                    result = new CardApi().getBindcardlist(0, 100);

                } catch (ApiException e) {
                    result = e;
                }

                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {

                LoadingDialog.dismissLoading(TrafficCardActivity.this);

                if (result instanceof List) {

                    List<BindcardModel> datas = (List<BindcardModel>) result;

                    // The first listed card is added both to the store and to the shown list, so
                    // it appears without reloading the store.
                    cardStore.insert(datas.get(0));
                    cards.add(datas.get(0));
                    adapter.notifyDataSetChanged();

                } else if (result instanceof ApiException) {

                    // Code 1003 only redraws the list with no message. Any other error code shows
                    // the exception's message, and results of other types do nothing.
                    if (((ApiException) result).getCode() == 1003) {

                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.showToast(TrafficCardActivity.this, ((ApiException) result).getMessage());
                    }
                }
            }
        }));

    }

    @Subscribe
    public void onMessageEvent(BindcardModel event){

        // Refilling the same list from the store keeps the adapter's reference valid. This runs
        // whenever a card is posted, for example after the detail screen deletes one.
        cards.clear();
        cards.addAll(cardStore.findAll());
        adapter.notifyDataSetChanged();

    }
}
