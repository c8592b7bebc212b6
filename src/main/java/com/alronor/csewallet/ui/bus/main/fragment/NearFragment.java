/*
 * Shows bus stations near the device in a pull-to-refresh list. setupViews builds the station list
 * and adapter, wires a one-shot location helper and asks for a fix at once. Each fix goes to
 * loadStations, which queries the bus API with the session's area id and the coordinates, then
 * refills the list in setResult. A pull to refresh and every AreaActivity.OpenMode event on the
 * default EventBus both ask for a new fix, so all reloads go through the same location path. The
 * EventBus registration made in setupViews is undone in onDestroyView, which also stops the
 * locator.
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
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.config.ErrorMessages;
import android.support.v4.widget.SwipeRefreshLayout;
import com.alronor.csewallet.util.LocationHelper;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.model.PositionModel;
import com.alronor.csewallet.ui.area.AreaActivity;
import com.alronor.csewallet.ui.base.BaseFragment;
import com.alronor.csewallet.ui.bus.main.adapter.NearAdapter;
import com.alronor.csewallet.widget.RefreshLayout;

import io.swagger.client.ApiException;
import io.swagger.client.model.BusStationModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NearFragment extends BaseFragment {

    @BindView(R.id.siteRecycler)
    RecyclerView siteRecycler;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    NearAdapter nearAdapter;

    LocationHelper locator;
    /**
     * Never reassigned after setupViews; loadStations clears and refills it in place and then
     * notifies the adapter that was built from it.
     */
    List<BusStationModel> stations;

    /**
     * Starts false, so errors from the automatic load at creation show no toast; a pull sets it
     * and nothing clears it, so every later failure shows a toast.
     */
    boolean refreshing = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_near, container, false);
        // Binding must happen before setupViews, which reads siteRecycler and refreshLayout.
        ButterKnife.bind(this, view);
        YiLogger.getInstance().debug("onCreateView");
        setupViews();
        return view;
    }

    public void setupViews() {
        new RecyclerLayoutHelper().setupLinearLayoutWithSpacing(getActivity(), siteRecycler, 1, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));
        stations = new ArrayList<>();
        nearAdapter = new NearAdapter(getActivity(), stations);
        siteRecycler.setAdapter(nearAdapter);
        locator = new LocationHelper();
        locator.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(PositionModel position) {
                loadStations(position);
            }

            @Override
            public void onLocationError(String error) {
                // A location failure only stops the refresh indicator; no toast is shown and the
                // list keeps its previous entries.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                locator.startOnceLocation();
            }
        });
        // Asks for the first fix during setup so the list loads without a pull.
        locator.startOnceLocation();
        // Registered after locator is assigned, so onMessageEvent never finds it null.
        EventBus.getDefault().register(this);
    }

    public void loadStations(final PositionModel position) {
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result = null;
                try {
                    // The area id string is parsed with Integer.valueOf, and longitude goes before
                    // latitude; this passes 0 and 30 and a null last argument, where the search
                    // screen passes 0, Integer.MAX_VALUE and its keyword.
                    result = new io.swagger.client.api.BusApi().searchStation(Integer.valueOf(UserSession.getInstance().getAreaId()), String.valueOf(position.getLongitude()), String.valueOf(position.getLatitue()), 0, 30, null);
                } catch (ApiException e) {
                    e.printStackTrace();
                    // The exception is returned as the result so that setResult can tell failure
                    // from data by type.
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                // Runs before the branch so the spinner stops on success and on failure alike.
                refreshLayout.finishRefresh();
                // Entries with a missing or empty station name are dropped.
                if (result instanceof List) {
                    List<BusStationModel> dataList = ((List<BusStationModel>) result);
                    stations.clear();
                    // For example, station names "Central", "" and null in the response leave one
                    // station in the list.
                    for (BusStationModel has : dataList) {
                        if (has.getStationname() != null && !has.getStationname().equals(""))
                            stations.add(has);
                    }
                    nearAdapter.notifyDataSetChanged();
                } else {
                    if (result instanceof ApiException) {
                        ApiException ae = (ApiException) result;
                        // error code 1003 empties the current list
                        if (ae.getCode() == 1003) {
                            stations.clear();
                            nearAdapter.notifyDataSetChanged();
                        }
                    }
                    // The toast text comes from ErrorMessages.getMessage for the whole result,
                    // which may be the returned ApiException or any other non-list value.
                    if (refreshing)
                        ToastUtils.showToast(getActivity(), ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @Subscribe
    public void onMessageEvent(AreaActivity.OpenMode event) {
        locator.startOnceLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        YiLogger.getInstance().debug("onDestroyView");
        EventBus.getDefault().unregister(this);
        // Stops the locator that startOnceLocation used, alongside the unregistration above.
        locator.stopLocation();
    }
}
