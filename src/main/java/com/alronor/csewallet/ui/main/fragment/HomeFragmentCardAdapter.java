/*
 * RecyclerView adapter that shows one card image per drawable resource id in the list it is given;
 * each row inflates item_home_card and its ViewHolder binds cardImg through ButterKnife.
 */
package com.alronor.csewallet.ui.main.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;

import java.util.List;

/**
 * HomeFragment - 卡片 Adapter
 */
public class HomeFragmentCardAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Used as passed in: its size is the item count and each entry is a drawable id.
     */
    private List<Integer> cardImages;

    public HomeFragmentCardAdapter(Context context, List<Integer> cardImages) {
        this.context = context;
        this.cardImages = cardImages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_home_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each row shows the drawable id stored at the same position in cardImages.
        viewHolder.cardImg.setImageResource(cardImages.get(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return cardImages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card_img)
        ImageView cardImg;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor fills cardImg before onBindViewHolder sets its image.
            ButterKnife.bind(this, itemView);
        }
    }
}
