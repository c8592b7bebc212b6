/*
 * Lists the bus lines held in BusLineCache. setupViews loads the cache's current contents into the
 * list behind the adapter and registers on the default EventBus. Each posted UpdateEvent rereads
 * the whole cache, replaces the list contents in place and notifies the adapter. The fragment
 * never writes to the cache, so the display changes only when an UpdateEvent arrives.
 */
package com.alronor.csewallet.ui.bus.main.fragment;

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
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.bus.main.adapter.RealTimeAdapter;

import io.swagger.client.model.BusLineModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RealTimeFragment extends BaseFragment {

    @BindView(R.id.lineRecycler)
    RecyclerView lineRecycler;

    RealTimeAdapter lineAdapter;
    List<BusLineModel> lines;
    BusLineCache lineProvider;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_real_time, container, false);
        ButterKnife.bind(this, view);
        YiLogger.getInstance().debug("onCreateView");
        setupViews();
        return view;
    }

    public void setupViews() {
        new RecyclerLayoutHelper().setupLinearLayoutWithSpacing(getActivity(), lineRecycler, 1, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));
        lines = new ArrayList<>();
        lineProvider = new BusLineCache();
        List<BusLineModel> database = lineProvider.getAll();
        // A null or empty cache result leaves the list empty instead of failing.
        if (database != null && database.size() > 0) {
            lines.addAll(database);
        }
        lineAdapter = new RealTimeAdapter(getActivity(), lines);
        lineRecycler.setAdapter(lineAdapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onMessageEvent(UpdateEvent event) {
        List<BusLineModel> database = lineProvider.getAll();
        // Clearing before the null check means a null or empty cache empties the display.
        lines.clear();
        if (database != null && database.size() > 0) {
            lines.addAll(database);
        }
        lineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration in setupViews; each onCreateView registers again.
        EventBus.getDefault().unregister(this);
        YiLogger.getInstance().debug("onDestroyView");
    }

    /**
     * Carries no data; it only signals that the cache should be read again.
     */
    public static class UpdateEvent {
    }
}
