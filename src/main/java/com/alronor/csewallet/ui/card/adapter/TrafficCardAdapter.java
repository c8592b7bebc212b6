/*
 * Shows the user's bound cards as a list, or a single placeholder row when there are none.
 * getItemCount reports one item for an empty list, and getItemViewType gives that item its own
 * type. onCreateViewHolder therefore builds the placeholder holder for it and a card row
 * otherwise. A tap on the placeholder's action goes to the listener set by
 * setOnEmptyClickListener. A tap on a card row opens the card detail screen for that card.
 */
package com.alronor.csewallet.ui.card.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.common.EmptyViewHolder;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.card.TrafficCardDetailActivity;
import com.alronor.csewallet.widget.PhotoViewDialog;

import io.swagger.client.model.BindcardModel;
import io.swagger.client.model.UsersModel;

import java.util.List;

public class TrafficCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    BaseActivity activity;
    List<BindcardModel> cards;
    UsersModel user;
    /**
     * May stay null; the placeholder's action click then does nothing.
     */
    OnEmptyClickListener listener;

    public TrafficCardAdapter(BaseActivity activity, UsersModel user, List<BindcardModel> cards) {
        this.activity = activity;
        this.cards = cards;
        this.user = user;
    }

    @Override
    public int getItemViewType(int position) {
        // a single empty placeholder item is shown when there are no cards
        if (this.cards.size() == 0) {
            // With no cards, position 0 is the only item, so only that row gets this type.
            return 10004;
        }
        // Every card row gets the default type.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            // Must match the value returned by getItemViewType for the empty case, or the
            // placeholder would be inflated as a card row.
            case 10004:
                viewHolder = new EmptyViewHolder(parent);
                break;
            default:
                View itemView = LayoutInflater.from(activity).inflate(R.layout.item_traffic_card, parent, false);
                viewHolder = new ViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.setType(EmptyViewHolder.EmptyType.TRAFFIC_CARD);
            // listener is read when the click happens, not when the row is bound, so a listener
            // set after binding still takes effect.
            emptyViewHolder.setActionListener(new EmptyViewHolder.OperationListener() {
                @Override
                public void onOperationClick() {
                    if (listener != null) {
                        listener.onEmptyClick();
                    }
                }
            });
            emptyViewHolder.bindData((Object) null);
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // This branch runs only when cards is non-empty, so position is a valid index.
            BindcardModel card = cards.get(position);
            viewHolder.cardTypeTxt.setText(card.getCardname());
            // For example, card number 123 is shown as NO:123.
            viewHolder.cardNoTxt.setText("NO:" + card.getCardno());
            viewHolder.logoImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhotoViewDialog();
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, TrafficCardDetailActivity.class);
                    // The card is sent under the key "bindcardModel", the key the detail screen reads.
                    intent.putExtra("bindcardModel", card);
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one item, the placeholder. With three cards this returns 3.
        return cards.size() == 0 ? 1 : cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.logoImg)
        ImageView logoImg;
        @BindView(R.id.companyTxt)
        TextView companyTxt;
        @BindView(R.id.cardTypeTxt)
        TextView cardTypeTxt;
        @BindView(R.id.cardNoTxt)
        TextView cardNoTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; null turns the placeholder action off.
     */
    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.listener = listener;
    }

    public interface OnEmptyClickListener {
        void onEmptyClick();
    }
}
