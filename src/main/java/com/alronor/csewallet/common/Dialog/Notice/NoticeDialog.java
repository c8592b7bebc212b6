/*
 * Builds its view in code: the notice text, a next button and a detail button. The notice count
 * goes into the fragment arguments, while the content and the listener are set by the caller. The
 * caller answers onNext by calling setContent with the notice at that position. position counts
 * next taps from 0.
 */
package com.alronor.csewallet.common.Dialog.Notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pops up the new notices one at a time: the content of the current one, a button to the next
 * (shown while more follow) and one to the notice list.
 */
public class NoticeDialog extends DialogFragment {

    public interface OnNoticeListener {
        void onNext(int pos);

        void onDetailClick();
    }

    private static final String COUNT = "count";

    private OnNoticeListener listener;
    private String content;
    private TextView contentTxt;
    /**
     * The index of the shown notice; it starts at 0 and goes up by one with each tap on next.
     */
    private int position;

    public static NoticeDialog newInstance(int count) {
        NoticeDialog dialog = new NoticeDialog();
        Bundle args = new Bundle();
        args.putInt(COUNT, count);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Works before or after the view exists: onCreateView applies the stored text, or the text is
     * set here when the view is already there.
     */
    public void setContent(String content) {
        this.content = content;
        if (contentTxt != null) {
            contentTxt.setText(content);
        }
    }

    public void setListener(OnNoticeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int count = getArguments().getInt(COUNT);
        // 16dp converted to pixels; at density 2.0 this gives 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        contentTxt = new TextView(getContext());
        contentTxt.setText(content);
        root.addView(contentTxt);

        final Button nextBtn = new Button(getContext());
        nextBtn.setText("下一条");
        // A single notice needs no next button.
        nextBtn.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                position++;
                // The button hides once the last index, count - 1, is reached. With count 3, the
                // first tap gives position 1 and the button stays; the second gives 2 and hides
                // it, so onNext receives 1 and then 2.
                if (position >= count - 1) {
                    nextBtn.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onNext(position);
                }
            }
        });
        root.addView(nextBtn);

        Button detailBtn = new Button(getContext());
        detailBtn.setText("查看详情");
        detailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the detail button does nothing, and next only moves its count
                // and hides itself.
                if (listener != null) {
                    listener.onDetailClick();
                }
            }
        });
        root.addView(detailBtn);
        return root;
    }
}
