/*
 * Searches bus stations by name near the device. onCreate shows the stored search history in
 * delete mode and prepares a one-shot location helper. The search button checks for a keyword and
 * a network, shows a loading dialog and asks for a fix. onLocated hands the position to
 * searchStations, which queries with the keyword and replaces the list with the results. The
 * loading dialog shown on search is dismissed either by onLocationError or by setResult.
 */
package com.alronor.csewallet.ui.bus.site;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.NetworkUtils;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.YiEditText;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.R;
import com.alronor.csewallet.db.SearchHistoryStore;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.LocationHelper;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.model.PositionModel;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.site.adapter.SiteSearchAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.model.BusStationModel;

import java.util.ArrayList;
import java.util.List;

public class SiteSeachActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchExt)
    YiEditText searchExt;

    List<BusStationModel> stations;
    SiteSearchAdapter adapter;
    /**
     * Fixes are requested only from the search button, never on create.
     */
    LocationHelper locator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_search;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API level 21, so older devices keep the default
        // status bar color.
        if (Build.VERSION.SDK_INT >= 21)
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary2));
        new RecyclerLayoutHelper().setupLinearLayout(this, recyclerView, 1);
        searchExt.setHint(R.string.hint_site_name);
        stations = new ArrayList<>();
        SearchHistoryStore store = new SearchHistoryStore();
        List<BusStationModel> sites = store.getAll();
        // A null or empty history leaves the list empty.
        if (sites != null && sites.size() > 0) {
            stations.addAll(sites);
        }
        adapter = new SiteSearchAdapter(this, stations);
        // Delete mode is on only while history is shown; setResult turns it off when search
        // results replace the history.
        adapter.setDeleteMode(true);
        recyclerView.setAdapter(adapter);
        locator = new LocationHelper();
        locator.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocated(PositionModel position) {
                searchStations(position);
            }

            @Override
            public void onLocationError(String error) {
                LoadingDialog.dismissLoading(SiteSeachActivity.this);
                // Shows the helper's error string directly, while API failures go through
                // ErrorMessages.
                ToastUtils.showToast(SiteSeachActivity.this, error);
            }
        });
    }

    public void searchStations(final PositionModel position) {
        // Read when the fix arrives, so the text in the box at that moment is searched, which may
        // differ from the text when search was tapped.
        final String keyword = searchExt.getText().toString();
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result = null;
                try {
                    // Passes Integer.MAX_VALUE where NearFragment passes 30, and passes the
                    // keyword as the last argument.
                    result = new io.swagger.client.api.BusApi().searchStation(Integer.valueOf(UserSession.getInstance().getAreaId()), String.valueOf(position.getLongitude()), String.valueOf(position.getLatitue()), 0, Integer.MAX_VALUE, (keyword == null) ? null : keyword);
                } catch (ApiException e) {
                    e.printStackTrace();
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(SiteSeachActivity.this);
                if (result instanceof List) {
                    List<BusStationModel> dataList = (List<BusStationModel>) result;
                    stations.clear();
                    // No name filtering here, unlike the nearby list.
                    stations.addAll(dataList);
                    adapter.setDeleteMode(false);
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure the list and the delete mode stay as they were.
                    ToastUtils.showToast(SiteSeachActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }

    @OnClick({R.id.searchTxt, R.id.cancelTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTxt:
                finish();
                break;
            case R.id.searchTxt:
                // Both checks run before the dialog is shown, so a rejected search never leaves a
                // dialog open; an empty keyword shows the hint text as a toast.
                if (StringUtils.isEmpty(searchExt.getText().toString())) {
                    ToastUtils.showToast(this, R.string.hint_site_name);
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showToast(this, R.string.no_network);
                    return;
                }
                LoadingDialog.showLoading(this);
                locator.startOnceLocation();
                break;
        }
    }
}
