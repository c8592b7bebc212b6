/*
 * DialogFragment that shows a title, a detail text and one confirm button that dismisses it.
 * setContent only stores the texts in fields, and onCreateView copies them into the
 * ButterKnife-bound views. Content therefore has to be set before the view is created, and later
 * calls do not change a dialog that is already on screen.
 */
package com.alronor.csewallet.common.Dialog.Detail;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;

public class TiShiDialog extends DialogFragment{


    private View rootView;
    private String title;
    private String detail;
    /**
     * Default button label, kept only when setContent has not been called.
     */
    private String confirmText = "确定";
    private String cancelText = "取消";

    @BindView(R.id.tv_Title)
    TextView tv_Title;

    @BindView(R.id.tv_Detail)
    TextView tv_Detail;

    @BindView(R.id.btn_Success)
    Button btn_Success;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_tishi, container,false);
        // Fills tv_Title, tv_Detail and btn_Success, which stay null until this runs, so the
        // setText calls below must come after it.
        ButterKnife.bind(this, rootView);
        tv_Title.setText(title);
        tv_Detail.setText(detail);
        btn_Success.setText(confirmText);
        btn_Success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiShiDialog.this.dismiss();
            }
        });
        return rootView;
    }


    public void setContent(String title, String detail, String confirmText, String cancelText) {
        this.title = title;
        this.detail = detail;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }



}
