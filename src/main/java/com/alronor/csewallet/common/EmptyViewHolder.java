/*
 * Uses a TextView built in code as the empty-list row. The type chooses its text, and the listener
 * handles taps. setType should be called before bindData, which reads it when setting the text.
 */
package com.alronor.csewallet.common;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alronor.csewallet.R;

/**
 * The placeholder row of an empty list: a text naming what to add; a tap on it calls the action
 * listener.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public enum EmptyType {
        TRAFFIC_CARD, REPORT
    }

    public interface OperationListener {
        void onOperationClick();
    }

    /**
     * TRAFFIC_CARD unless setType changes it.
     */
    private EmptyType type = EmptyType.TRAFFIC_CARD;
    private OperationListener listener;

    public EmptyViewHolder(ViewGroup parent) {
        super(new TextView(parent.getContext()));
        TextView textView = (TextView) itemView;
        // Set by hand because no layout is inflated: full width, with the height wrapping the
        // text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        // getDimension gives a float in pixels, which the cast truncates.
        int padding = (int) parent.getResources().getDimension(R.dimen.activity_vertical_margin);
        textView.setPadding(padding, padding, padding, padding);
    }

    public void setType(EmptyType type) {
        this.type = type;
    }

    public void setActionListener(OperationListener listener) {
        this.listener = listener;
    }

    public void bindData(Object data) {
        ((TextView) itemView).setText(type == EmptyType.REPORT ? R.string.mine_report : R.string.hint_add_iccard);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after bindData still receives taps.
                if (listener != null) {
                    listener.onOperationClick();
                }
            }
        });
    }
}
