/*
 * Shows a two-column grid of menu entries whose list arrives in the fragment arguments under
 * "subAppMenuModels". onCreateView inflates the layout and lets ButterKnife fill menuRecyclerView,
 * and only then builds the grid, because setupRecyclerView reads that field.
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
import com.alronor.csewallet.ui.home.adapter.DynamicAdapter;

import java.util.List;

public class DynamicMenuFragment extends BaseFragment {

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
    menuRecyclerView.addItemDecoration(new MenuItemDecoration((int) getActivity().getResources().getDimension(R.dimen.space01)));
    // getArguments() must hold a Serializable List under this key. The raw cast checks no element
    // type here and leaves that to DynamicAdapter.
    List db = (List) getArguments().getSerializable("subAppMenuModels");
    DynamicAdapter dynamicAdapter = new DynamicAdapter(getActivity(), db);
    menuRecyclerView.setAdapter(dynamicAdapter);
  }
}
