/*
 * A footer that hides itself when the list is empty. A tap on its clear text calls the caller's
 * listener, either at once or after a yes/no dialog. bind must run on every bind, because the view
 * is recycled and the click handler is replaced each time.
 */
package com.alronor.csewallet.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;

/**
 * The "clear" footer below a stored list: shown only while the list has entries; a tap clears it,
 * after a confirmation when asked for.
 */
public class ClearViewHolder extends RecyclerView.ViewHolder {

    public interface OnClearListener {
        void onClear();
    }

    public ClearViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transfer_clear_history, parent, false));
    }

    public void bind(int count, final boolean confirm, final OnClearListener listener) {
        // GONE rather than INVISIBLE, so an empty list leaves no blank space; a count of 0 or less
        // hides it.
        itemView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.clearHistoryTxt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!confirm) {
                    // The listener is called without a null check here and in onPositive, so bind
                    // needs a non-null listener.
                    listener.onClear();
                    return;
                }
                DialogHelper.showMessage(v.getContext(), v.getContext().getString(R.string.is_clear_history),
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onPositive() {
                                listener.onClear();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
            }
        });
    }
}
