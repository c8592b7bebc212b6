/*
 * Shows a fixed two-column menu grid whose entries come from FixAdapter itself, so no fragment
 * arguments are read. ButterKnife must bind the view before setupRecyclerView runs, since that
 * method uses menuRecyclerView.
 */
package com.alronor.csewallet.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.home.adapter.FixAdapter;

public class FixMenuFragment extends BaseFragment {

  @BindView(R.id.menuRecyclerView) RecyclerView menuRecyclerView;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_main_menu, container, false);
    ButterKnife.bind(this, view);
    setupRecyclerView();

    return view;
  }

  private void setupRecyclerView() {
    menuRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    // The cast turns the space01 dimension into whole pixels, dropping any fraction.
    // MenuItemDecoration uses this value as the gap between the first cells.
    menuRecyclerView.addItemDecoration(new MenuItemDecoration((int) getActivity().getResources().getDimension(R.dimen.space01)));
    FixAdapter adapter = new FixAdapter(getActivity());
    menuRecyclerView.setAdapter(adapter);
  }
}
