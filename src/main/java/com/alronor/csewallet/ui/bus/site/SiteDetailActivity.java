/*
 * Shows the bus lines that pass one station. The station arrives as a serializable intent extra
 * and is used three ways. Its name becomes the title, and its coordinates feed the navigation
 * choice behind the right title button. Its id drives loadLines, which fetches the passing lines
 * for the session's area while a loading dialog is shown. Results replace the contents of the list
 * behind the adapter, and failures become a toast.
 */
package com.alronor.csewallet.ui.bus.site;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.widget.DialogHelper;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.R;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.site.adapter.SiteDetailAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.model.BusLineModel;
import io.swagger.client.model.BusStationModel;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailActivity extends BaseActivity {

    @BindView(R.id.siteDetailRecycler)
    RecyclerView siteDetailRecycler;

    List<BusLineModel> lines;
    SiteDetailAdapter adapter;
    /**
     * Set once in onCreate and read later by the navigation click listener and by loadLines.
     */
    BusStationModel station;

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Precondition: the starting intent carries a BusStationModel under "busStationModel"; the
        // next line uses it at once.
        station = (BusStationModel) getIntent().getSerializableExtra("busStationModel");
        getTitleTextView().setText(station.getStationname());
        getBackTextButton().setText(R.string.icon_zuojiantou);
        getRightTextButton().setText(R.string.nav_icon);
        getRightTextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence[] items = {getString(R.string.baidu_map), getString(R.string.gaode_map)};
                DialogHelper.showListDialog(SiteDetailActivity.this, getString(R.string.select_nav), items, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(DialogInterface dialog, int which, boolean isCheck) {
                        NavigationHelper navigator = new NavigationHelper();
                        // which 0 is the first of the items above, so item order must match these
                        // branches; latitude is passed before longitude, both parsed from the
                        // station's strings with Double.valueOf.
                        if (which == 0)
                            navigator.navigateByBaidu(SiteDetailActivity.this, Double.valueOf(station.getLat()), Double.valueOf(station.getLon()));
                        else
                            navigator.navigateByGaode(SiteDetailActivity.this, Double.valueOf(station.getLat()), Double.valueOf(station.getLon()));
                    }
                });
            }
        });
        new RecyclerLayoutHelper().setupLinearLayoutWithSpacing(this, siteDetailRecycler, 1, (int) getResources().getDimension(R.dimen.activity_horizontal_margin));
        lines = new ArrayList<>();
        adapter = new SiteDetailAdapter(this, lines);
        siteDetailRecycler.setAdapter(adapter);
        // Called after the adapter is attached, so the list it fills is already on screen.
        loadLines();
    }

    public void loadLines() {
        // The dialog is dismissed in setResult on both the success and the failure path.
        LoadingDialog.showLoading(this);
        getTask().execute(new TaskRequest(new ObjectCallback() {
            @Override
            public <T> T getResult() {
                Object result = null;
                try {
                    // Passes the area id as the session returns it, where searchStation takes
                    // Integer.valueOf of the same value.
                    result = new io.swagger.client.api.BusApi().getStationPassLine(UserSession.getInstance().getAreaId(), station.getStationid());
                } catch (ApiException e) {
                    e.printStackTrace();
                    result = e;
                }
                return (T) result;
            }

            @Override
            public <T> void setResult(T result) {
                LoadingDialog.dismissLoading(SiteDetailActivity.this);
                if (result instanceof List) {
                    List<BusLineModel> dataList = ((List<BusLineModel>) result);
                    lines.clear();
                    // Unlike the nearby list, every returned line is kept without filtering.
                    lines.addAll(dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    // Any non-list result, including the ApiException returned by getResult, gets
                    // its text from ErrorMessages.getMessage; the lines already shown stay as they
                    // were.
                    ToastUtils.showToast(SiteDetailActivity.this, ErrorMessages.getMessage(result));
                }
            }
        }));
    }
}
