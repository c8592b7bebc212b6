/*
 * Lists cards for the user to choose from. When the arguments carry a "subcards" list, those cards
 * are shown directly. Otherwise the list is filled from the server's main card list. Taps go to
 * SelectCardAdapter, which gets the host activity as SelectCardListener from onAttach; the host
 * must implement it, or attaching throws.
 */
package com.alronor.csewallet.ui.mine.applycard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.mine.applycard.adapter.SelectCardAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.api.MaincardApi;
import io.swagger.client.model.MaincardModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCardFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter and this list share one instance, so loadCards appends to the list and then
     * notifies the adapter.
     */
    SelectCardAdapter adapter;
    List<MaincardModel> cards;

    SelectCardListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_card, container, false);
        ButterKnife.bind(this, view);

        initList();

        return view;
    }

    private void initList() {
        new RecyclerLayoutHelper().setupLinearLayout(getActivity(), recyclerView, 1);
        // A new list on each call. The local below shadows it and holds only the argument, so the
        // later null test checks the argument, not this list.
        cards = new ArrayList<>();
        List<MaincardModel> cards = null;
        try {
            // Missing arguments or a failed cast are swallowed and leave the local null, so the
            // server load runs instead. An empty but non-null subcards list shows an empty list
            // and skips the load.
            cards = (List<MaincardModel>) getArguments().getSerializable("subcards");
            if (cards != null)
                this.cards.addAll(cards);
        } catch (Exception e) {

        }
        // The listener reference is taken now, so onAttach must run first; the fragment lifecycle
        // attaches before it creates the view.
        adapter = new SelectCardAdapter((BaseActivity) getActivity(), this.cards, listener);
        recyclerView.setAdapter(adapter);
        // Without sub cards passed in, the main card list is loaded from the server
        if (cards == null)
            loadCards();
    }


    /**
     * Shows the loading dialog, fetches the main card list and appends it to the list the adapter
     * shows.
     */
    public void loadCards() {
        LoadingDialog.showLoading(getActivity());
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {

                MaincardApi maincardApi = new MaincardApi();
                Object object = null;
                try {
                    object = maincardApi.getMaincardList();
                } catch (ApiException e) {
                    object = e;
                    e.printStackTrace();
                }
                return (T) object;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(getActivity());
                // Any List result is taken as the card list; anything else, such as the caught
                // ApiException, becomes an error toast. Each call appends, so two calls show the
                // cards twice.
                if (result instanceof List) {
                    List<MaincardModel> cards = (List<MaincardModel>) result;
                    SelectCardFragment.this.cards.addAll(cards);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(getActivity(), ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface is refused at attach time with an
        // exception.
        if (context instanceof SelectCardListener) {
            listener = (SelectCardListener) context;
        } else {
            throw new NullPointerException("SelectCardActivity must implements OnSelectCardListener");
        }
    }

    /**
     * Implemented by the host to receive the sub cards of a tapped card.
     */
    public interface SelectCardListener {
        void onCardsSelected(List<MaincardModel> cards);
    }


}
