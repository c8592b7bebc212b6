/*
 * Shows the list of opened cities passed in through the fragment arguments as a RecyclerView, and
 * reports the position of a tapped row to the host activity. onAttach stores the host as an
 * AreaListener, and onCreateView binds the views and then fills the list. The adapter's click
 * callback forwards the position through that listener.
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
import com.alronor.csewallet.ui.area.adapter.CityAdapter;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import io.swagger.client.model.AlreadyOpenCityModel;

import java.util.List;

public class CityFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    AreaListener areaListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_area, container, false);
        ButterKnife.bind(this, view);
        YiLogger.getInstance().debug("onCreateView");
        initRecyclerView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AreaListener; otherwise attaching fails with an exception, so
        // this fragment can only live in such an activity.
        if (context instanceof AreaListener) {
            areaListener = (AreaListener) context;
        } else {
            throw new NullPointerException("AreaActivity must implements OnAreaListener!");
        }
    }

    public void initRecyclerView() {
        RecyclerLayoutHelper l = new RecyclerLayoutHelper();
        l.setupLinearLayout(getActivity(), recyclerView, 1);

        // Requires arguments holding a serialized list under the key AlreadyOpenCityModels, and
        // the cast to the list type is unchecked.
        List<AlreadyOpenCityModel> models = (List<AlreadyOpenCityModel>) getArguments().getSerializable("AlreadyOpenCityModels");
        CityAdapter adapter = new CityAdapter(getActivity(), models);
        adapter.setListener(new CityAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                if (areaListener != null) {
                    // Only the index is passed, so the host must look it up in the same list it
                    // put in the arguments.
                    areaListener.onCitySelected(pos);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().debug("onDestroyView");
    }
}
