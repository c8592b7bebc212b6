/*
 * Supplies the last guide page. Its startAppTxt view is bound to onClick, which opens MainActivity
 * and finishes the host activity so that Back does not return to the guide.
 */
package com.alronor.csewallet.ui.splash.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.main.MainActivity;

public class Guide3Fragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide3, container,false);
        // Binding runs after inflation because the click target startAppTxt is looked up inside
        // the inflated view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.startAppTxt)
    public void onClick() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        // getActivity() is non-null only while the fragment is attached. A click can arrive only
        // from its visible view, so it is attached at that point.
        getActivity().finish();
    }
}
