/*
 * Shows a list of card models as rows of card name and HTML-formatted conditions, and decides what
 * tapping a row does. A card with no sub cards opens the card info editor with the card as the
 * "maincardModel" extra. A card with sub cards hands them to the listener, which the select
 * fragment gets from its host activity. The list is kept by reference, so its owner adds items to
 * that same list and then notifies the adapter.
 */
package com.alronor.csewallet.ui.mine.applycard.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.mine.applycard.CardInfoEditActivity;
import com.alronor.csewallet.ui.mine.applycard.fragment.SelectCardFragment;

import io.swagger.client.model.MaincardModel;

import java.util.List;

public class SelectCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    BaseActivity activity;
    List<MaincardModel> cards;
    SelectCardFragment.SelectCardListener listener;

    public SelectCardAdapter(BaseActivity activity, List<MaincardModel> cards, SelectCardFragment.SelectCardListener listener) {
        this.activity = activity;
        this.cards = cards;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_card, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder _holder = (ViewHolder) holder;
        // Final so the click listener set below acts on the card this row showed when it was
        // bound.
        final MaincardModel card = cards.get(position);
        _holder.cardTypeTxt.setText(card.getCardname());
        // The conditions text is parsed as HTML, so tags in it render as formatting instead of
        // showing literally.
        _holder.typeNeedsTxt.setText(Html.fromHtml(card.getConditions()));
        _holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null sub card list and an empty one lead alike straight to the editor. With a
                // null listener, tapping a card that has sub cards does nothing.
                if (card.getSoncards() == null || card.getSoncards().size() == 0) {
                    Intent intent = new Intent(activity, CardInfoEditActivity.class);
                    intent.putExtra("maincardModel", card);
                    activity.startActivity(intent);
                } else if (listener != null) {
                    listener.onCardsSelected(card.getSoncards());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the shared list, which must be non-null since size() is called on it directly.
        return cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cardTypeTxt)
        TextView cardTypeTxt;
        @BindView(R.id.typeNeedsTxt)
        TextView typeNeedsTxt;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
