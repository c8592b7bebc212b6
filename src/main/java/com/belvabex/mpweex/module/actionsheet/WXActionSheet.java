/*
 * Builds a dialog anchored at the bottom, in code: an optional title and message, then one row per
 * item. Each item row dismisses the sheet and reports to the listener. The builder collects the
 * parts, and show creates and displays the dialog. The returned sheet can only query or dismiss
 * it. Back or a touch outside counts as cancel.
 */
package com.belvabex.mpweex.module.actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bottom sheet of choices. Items are maps {"type", "message"}: type 0 is an action reported by
 * its index, type 1 a cancel entry.
 */
public class WXActionSheet {
    /**
     * The dialog built by show; this object never shows another.
     */
    private final Dialog dialog;

    private WXActionSheet(Dialog dialog) {
        this.dialog = dialog;
    }

    public static ActionSheetBuilder createBuilder(Activity activity) {
        return new ActionSheetBuilder(activity);
    }

    public boolean isVisible() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * This class never calls onItemSelected. onError receives the message of an exception raised
     * while reading the items.
     */
    public static abstract class OnActionSheetListener {
        public abstract void onItemClick(int index, String message);

        public void onItemSelected(String message) {
        }

        public abstract void onCancel();

        public void onError(String message) {
        }
    }

    public static class ActionSheetBuilder {
        private final Activity activity;
        private String title;
        private String message;
        /**
         * A raw list whose elements are expected to be Maps; setItems replaces it rather than
         * adding to it.
         */
        private List items = new ArrayList();
        private OnActionSheetListener listener;

        ActionSheetBuilder(Activity activity) {
            this.activity = activity;
        }

        public ActionSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ActionSheetBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public ActionSheetBuilder setItems(List items) {
            this.items = items;
            return this;
        }

        public ActionSheetBuilder setListener(OnActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public WXActionSheet show() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(0xFFFFFFFF);
            // An empty title or message adds no row, so a sheet may begin directly with its items.
            addText(root, title, 0xFF333333, null);
            addText(root, message, 0xFF999999, null);
            try {
                for (int i = 0; i < items.size(); i++) {
                    // An element that is not a Map throws ClassCastException, which ends the loop.
                    // Rows already added stay, onError is told, and the sheet still shows.
                    Map item = (Map) items.get(i);
                    // String.valueOf turns a missing message into the text "null", which is shown
                    // as a row.
                    final String text = String.valueOf(item.get("message"));
                    // The type is compared as text, so Integer 1 and "1" both mark a cancel row;
                    // any other value, or none, makes an action row.
                    final boolean cancel = "1".equals(String.valueOf(item.get("type")));
                    // The index counts cancel rows too: with items [action, cancel, action], the
                    // last reports index 2.
                    final int index = i;
                    addText(root, text, cancel ? 0xFF999999 : 0xFF333333, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With the cancel listener removed first, no onCancel follows a chosen
                            // row.
                            dialog.setOnCancelListener(null);
                            dialog.dismiss();
                            if (listener != null) {
                                if (cancel) {
                                    listener.onCancel();
                                } else {
                                    listener.onItemClick(index, text);
                                }
                            }
                        }
                    });
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
            dialog.setContentView(root);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // The sheet spans the full width at the bottom, with its height wrapped to the
                // rows.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return new WXActionSheet(dialog);
        }

        private void addText(LinearLayout root, String text, int color, View.OnClickListener click) {
            if (TextUtils.isEmpty(text)) {
                return;
            }
            TextView view = new TextView(activity);
            // 14 dp converted to pixels, e.g. 42 px at density 3.
            int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(color);
            view.setText(text);
            view.setOnClickListener(click);
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
