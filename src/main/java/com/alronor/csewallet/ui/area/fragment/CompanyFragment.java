/*
 * Lists, in a RecyclerView, the companies of one city passed in the fragment arguments.
 * onCreateView inflates and binds the layout, then initData builds a CompanyAdapter from the city
 * and its company list. The host activity acts as the listener for taps. Creation and view
 * destruction are logged.
 */
package com.alronor.csewallet.ui.area.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util.YiLogger;
import com.alronor.csewallet.R;
import com.alronor.csewallet.ui.area.AreaListener;
import com.alronor.csewallet.ui.area.adapter.CompanyAdapter;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.model.AlreadyOpenCityModel;

public class CompanyFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_area,container,false);
        ButterKnife.bind(this,root);
        YiLogger.getInstance().info("onCreateView");
        // Runs after binding because it sets the adapter on the bound recyclerView.
        initData();
        return root;

    }

    /** Lists the card companies of the "AlreadyOpenCityModel" argument; a tap goes to the host. */
    public void initData(){
        // Needs arguments holding a serializable AlreadyOpenCityModel under this key. A missing
        // bundle throws here; a missing value throws on the adapter line when getCartooncompanys
        // is called.
        AlreadyOpenCityModel city = (AlreadyOpenCityModel) getArguments().getSerializable("AlreadyOpenCityModel");
        new RecyclerLayoutHelper().setupLinearLayout(getActivity(), recyclerView, 1);
        // The host activity must implement AreaListener, or this cast throws ClassCastException
        // while the view is being created.
        recyclerView.setAdapter(new CompanyAdapter(getActivity(), city, city.getCartooncompanys(), (AreaListener) getActivity()));
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().info("onDestroyView");

    }
}
