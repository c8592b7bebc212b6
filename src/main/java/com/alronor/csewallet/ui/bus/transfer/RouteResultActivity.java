/*
 * Reads the search from the intent, fills in both addresses, then starts an asynchronous AMap bus
 * route query while a loading dialog shows. The callback closes the dialog. It then either reports
 * no result, or rebuilds the shared row list from the first path found and notifies the adapter.
 * The list is owned here and handed to the adapter by reference, so it is filled in place and
 * never replaced.
 */
package com.alronor.csewallet.ui.bus.transfer;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteSearch;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.transfer.adapter.BusStepAdapter;
import com.alronor.csewallet.util.RecyclerLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The route asked for in "transferSearchModel": its start and end addresses, and the steps of the
 * best bus route between them that the AMap route search finds.
 */
public class RouteResultActivity extends BaseActivity implements RouteSearch.OnRouteSearchListener {

    List<BusStepEntry> entries = new ArrayList<>();
    BusStepAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present; without it the next lines throw.
        TransferSearchModel searchModel = (TransferSearchModel) getIntent().getSerializableExtra("transferSearchModel");
        getBackTextButton().setText(R.string.icon_zuojiantou);
        ((TextView) findViewById(R.id.startSiteTxt)).setText(searchModel.getStartadr());
        ((TextView) findViewById(R.id.endSiteTxt)).setText(searchModel.getEndadr());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        new RecyclerLayoutHelper().setupLinearLayout(this, recyclerView, 1);
        adapter = new BusStepAdapter(entries);
        recyclerView.setAdapter(adapter);

        LoadingDialog.showLoading(this);
        RouteSearch routeSearch = new RouteSearch(this);
        routeSearch.setRouteSearchListener(this);
        // The query runs in the city stored in the user session and uses the default bus strategy.
        routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(
                new LatLonPoint(searchModel.getStartLat(), searchModel.getStartLon()),
                new LatLonPoint(searchModel.getEndLat(), searchModel.getEndLon())),
                RouteSearch.BUS_DEFAULT, UserSession.getInstance().getCity(), 0));
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        LoadingDialog.dismissLoading(this);
        // Any code other than 1000, or a result with no path, ends in the no-result toast and
        // leaves the list as it was.
        if (errorCode != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            ToastUtils.showToast(this, R.string.route_search_no_result);
            return;
        }
        // Cleared first so that a repeated callback does not append a second route.
        entries.clear();
        entries.add(new BusStepEntry(BusStepEntry.TYPE_START, null));
        // A step can yield up to three rows, in walk, bus, railway order. Example: a first step
        // with a 300 m walk and a bus line, and a second step with no walk distance, bus line or
        // railway, give the rows start, walk, bus, end.
        for (BusStep step : result.getPaths().get(0).getSteps()) {
            if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
                entries.add(new BusStepEntry(BusStepEntry.TYPE_WALK, step));
            }
            if (step.getBusLines() != null && step.getBusLines().size() > 0) {
                entries.add(new BusStepEntry(BusStepEntry.TYPE_BUS, step));
            }
            if (step.getRailway() != null) {
                entries.add(new BusStepEntry(BusStepEntry.TYPE_RAILWAY, step));
            }
        }
        entries.add(new BusStepEntry(BusStepEntry.TYPE_END, null));
        adapter.notifyDataSetChanged();
    }
}
