/*
 * Static helpers that build and immediately show AlertDialogs: a message or confirm dialog, a
 * one-field text input dialog, and list, single-choice and multi-choice pickers. The showMessage
 * and showInputDialog overloads only fill in nulls and delegate to showConfirmDialog or
 * showInputDialogFull. Titles, hints and button labels are applied only when StringUtils.isEmpty
 * reports them non-empty, and missing button labels fall back to the str_ok and str_cancel
 * resources. Each listener is optional and is null-checked before every call.
 */
package com.lms.support.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alronor.csewallet.R;
import com.lms.support.util2.StringUtils;

public class DialogHelper {

    /**
     * 显示消息提示Dialog
     */
    public static void showMessage(Context context, String msg) {
        // Both buttons still appear, labelled from str_ok and str_cancel, because
        // showConfirmDialog always adds a negative button as well.
        showConfirmDialog(context, null, msg, null, null, null);
    }

    /**
     * 显示消息提示Dialog
     */
    public static void showMessage(Context context, String msg,
                                   final ConfirmListener listener) {
        showConfirmDialog(context, null, msg, null, null, listener);
    }

    /**
     * 显示带标题的消息提示Dialog
     */
    public static void showMessage(Context context, String title, String msg,
                                   final ConfirmListener listener) {
        showConfirmDialog(context, title, msg, null, null, listener);
    }

    /**
     * 显示确定/取消Dialog
     */
    public static AlertDialog.Builder showConfirmDialog(Context context, String title, String msg,
                                                        String cancelName, String confirmName,
                                                        final ConfirmListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // When StringUtils.isEmpty reports the title empty no title is set; the message below
        // follows the same rule.
        if (!StringUtils.isEmpty(title))
            builder.setTitle(title);
        if (!StringUtils.isEmpty(msg))
            builder.setMessage(msg);
        builder.setCancelable(true);
        // With confirmName null, as from showMessage, the label comes from R.string.str_ok; a
        // non-empty confirmName such as "Delete" is used as given.
        builder.setPositiveButton(
                StringUtils.isEmpty(confirmName) ? context
                        .getString(R.string.str_ok)
                        : confirmName,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog closes itself after a button click, so the listener is only
                        // notified and need not dismiss anything.
                        if (listener != null)
                            listener.onPositive();
                    }
                });

        builder.setNegativeButton(
                StringUtils.isEmpty(cancelName) ? context
                        .getString(R.string.str_cancel)
                        : cancelName,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null)
                            listener.onNegative();
                    }
                });
        // Builder.show creates a new dialog on each call, so calling show on the returned builder
        // opens a second dialog rather than re-showing this one.
        builder.show();
        return builder;
    }

    /**
     * 显示输入Dialog
     */
    public static EditText showInputDialog(Context context, String inputHint, InputListener listener) {

        // Nulls for initValue and both labels give an empty field with default button texts.
        return showInputDialogFull(context, null, inputHint, null, null, null, listener);
    }

    /**
     * 显示输入Dialog
     */
    public static EditText showInputDialog(Context context, String title, String inputHint, InputListener listener) {
        return showInputDialogFull(context, title, inputHint, null, null, null, listener);
    }

    /**
     * 显示输入Dialog
     */
    public static EditText showInputDialog(Context context, String title, String inputHint,
                                           String cancel, String confirm, InputListener listener) {
        return showInputDialogFull(context, title, inputHint, null, cancel, confirm, listener);
    }

    /**
     * 显示输入Dialog，输入框带初始内容
     */
    public static EditText showInputDialogWithHint(Context context, String initValue,
                                                   InputListener listener) {
        return showInputDialogFull(context, null, null, initValue, null, null, listener);
    }

    /**
     * 显示输入Dialog，输入框带初始内容
     */
    public static EditText showInputDialogWithHint(Context context, String title, String initValue,
                                                   InputListener listener) {
        return showInputDialogFull(context, title, null, initValue, null, null, listener);
    }

    /**
     * 显示输入Dialog，输入框带初始内容
     */
    public static EditText showInputDialogWithHint(Context context, String title, String initValue,
                                                   String cancel, String confirm,
                                                   InputListener listener) {
        return showInputDialogFull(context, title, null, initValue, cancel, confirm, listener);
    }

    /**
     * Inflates layout_dialog_edit, takes its searchC view as the input, applies title, hint and
     * initial text, and returns that EditText so the caller can read or change it while the dialog
     * is open. The wrapper overloads set either the hint or the initial value, never both.
     */
    public static EditText showInputDialogFull(Context context, String title, String inputHint,
                                               String initValue, String cancel, String confirm,
                                               final InputListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent because setView makes the dialog its container;
        // the layout's root must be a LinearLayout for this cast to succeed.
        LinearLayout formLayout = (LinearLayout) inflater
                .inflate(R.layout.layout_dialog_edit, null);
        builder.setView(formLayout);

        // The cast requires the searchC view inside that layout to be an EditText.
        final EditText input = (EditText) formLayout
                .findViewById(R.id.searchC);

        if (!StringUtils.isEmpty(title))
            builder.setTitle(title);
        if (!StringUtils.isEmpty(inputHint))
            input.setHint(inputHint);
        if (!StringUtils.isEmpty(initValue)) {
            input.setText(initValue);
            // Puts the cursor after the preset text: for initValue "abc" the selection index is 3,
            // so typing appends rather than inserts at the start.
            input.setSelection(initValue.length());
        }

        builder.setPositiveButton(
                StringUtils.isEmpty(confirm) ? context
                        .getString(R.string.str_ok) : confirm,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Input is trimmed before delivery, so "  abc " reaches onConfirm as "abc"
                        // and whitespace-only input arrives as an empty string.
                        String value = input.getText().toString().trim();
                        if (listener != null)
                            listener.onConfirm(value);
                    }
                });

        builder.setNegativeButton(
                StringUtils.isEmpty(cancel) ? context
                        .getString(R.string.str_cancel) : cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null)
                            listener.onCancel();
                    }
                });
        builder.show();
        return input;
    }


    /**
     * 选项选择事件监听
     */
    public interface ItemSelectListener {
        /**
         * isChecked carries real state only for the multi-choice dialog; the list and
         * single-choice dialogs always pass false.
         */
        void onItemSelected(DialogInterface dialog, int which, boolean isChecked);
    }

    /**
     * Callback for the two buttons of showConfirmDialog: onPositive for the confirm button,
     * onNegative for the cancel button.
     */
    public interface ConfirmListener {
        void onPositive();

        void onNegative();
    }

    /**
     * Callback for showInputDialogFull: onConfirm gets the trimmed text, and onCancel is called
     * only from the cancel button, not when the dialog is cancelled another way.
     */
    public interface InputListener {
        void onConfirm(String value);

        void onCancel();
    }

    /**
     * 显示列表选择Dialog
     */
    public static void showListDialog(Context context, String title, final CharSequence[] items,
                                      final ItemSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringUtils.isEmpty(title))
            builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is already closed when the listener runs, and which is the tapped
                // index, for example 0 for the first entry.
                dialog.dismiss();
                if (listener != null)
                    listener.onItemSelected(dialog, which, false);
            }
        });
        builder.create().show();
    }

    /**
     * 显示单选Dialog
     *
     * @param checkedItem -1为不默认选中任何选项
     */
    public static void showSingleChoiceDialog(Context context, String title,
                                              CharSequence[] items, int checkedItem, final ItemSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringUtils.isEmpty(title))
            builder.setTitle(title);
        // Tapping any row, including the one already checked, dismisses the dialog and reports
        // that row, so this works as a pick-one list with a preselected mark.
        builder.setSingleChoiceItems(items, checkedItem,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null)
                            listener.onItemSelected(dialog, which, false);
                    }
                });
        builder.create().show();
    }

    /**
     * 显示多选Dialog
     */
    public static void showMultiChoiceDialog(Context context, String title,
                                             final CharSequence[] items, boolean[] checkedItems,
                                             final ItemSelectListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!StringUtils.isEmpty(title))
            builder.setTitle(title);
        // No buttons are set and this listener does not dismiss, so the dialog stays open through
        // every toggle while each tap reports its index and new checked state; checkedItems
        // supplies the initial states.
        builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (listener != null)
                    listener.onItemSelected(dialog, which, isChecked);
            }
        });
        builder.create().show();
    }


}
