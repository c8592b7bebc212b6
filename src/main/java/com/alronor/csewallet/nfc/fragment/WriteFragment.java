/*
 * Inflates the NFC write layout and binds its status image and tip text. initViews has an empty
 * body and the fetched arguments are not read, so both views show what fragment_nfc_write defines.
 */
package com.alronor.csewallet.nfc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseFragment;

public class WriteFragment extends BaseFragment {

    /**
     * Filled by WriteFragment_ViewBinding during ButterKnife.bind, and null again after its
     * unbind.
     */
    @BindView(R.id.statusImg)
    ImageView statusImg;
    @BindView(R.id.tipTxt)
    TextView tipTxt;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_nfc_write, container, false);
        ButterKnife.bind(this, contentView);
        Bundle bd = getArguments();
        initViews();
        return contentView;
    }

    private void initViews() {

    }
}
