/*
 * Search screen for bus lines in the user's city. On open it lists whatever BusLineCache.getAll
 * returns, which the line detail screen fills, with the adapter in edit mode; a successful search
 * replaces that list with the server's results and turns edit mode off. The search button checks
 * for a non-empty keyword and a network connection before sending anything, and cancel simply
 * closes the screen.
 */
package com.alronor.csewallet.ui.bus.line;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.util2.NetworkUtils;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.LoadingDialog;
import com.lms.support.widget.ToastUtils;
import com.lms.support.widget.YiEditText;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.cache.BusLineCache;
import com.alronor.csewallet.config.ErrorMessages;
import com.alronor.csewallet.util.RecyclerLayoutHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.line.adapter.LineSearchAdapter;

import io.swagger.client.ApiException;
import io.swagger.client.model.BusLineModel;

import java.util.ArrayList;
import java.util.List;

public class LineSeachActivity extends BaseActivity {
    @BindView(R.id.searchExt)
    YiEditText searchExt;
    /**
     * Read once in onCreate; nothing on this screen writes to it.
     */
    BusLineCache lineCache;
    /**
     * The list the adapter shows, cleared and refilled rather than replaced.
     */
    List<BusLineModel> lines;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LineSearchAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_line_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary2));
        }
        RecyclerLayoutHelper helper = new RecyclerLayoutHelper();
        helper.setupLinearLayout(this, recyclerView, 1);
        // Only digits can be typed as the keyword.
        searchExt.setInputType(InputType.TYPE_CLASS_NUMBER);
        searchExt.setHint(R.string.hint_line_name);

        lines = new ArrayList<>();
        lineCache = new BusLineCache();
        List<BusLineModel> temps = lineCache.getAll();
        // A null or empty cache leaves the list empty.
        if (temps != null && temps.size() > 0) {
            lines.addAll(temps);
        }

        adapter = new LineSearchAdapter(this, lines);
        // Edit mode is on only while the list shows cached lines; a successful search switches it
        // off.
        adapter.setEditMode(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @OnClick({R.id.cancelTxt, R.id.searchTxt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelTxt:
                finish();
                break;
            case R.id.searchTxt:
                final String keyword = searchExt.getText().toString();
                // An empty keyword shows the hint text again as the warning.
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtils.showToast(this, R.string.hint_line_name);
                } else if (!NetworkUtils.isNetworkAvailable(this)) {
                    ToastUtils.showToast(this, R.string.no_network);
                } else {
                    LoadingDialog.showLoading(this);
                    getTask().execute(new TaskRequest(new ObjectCallback() {
                        @Override
                        public <T> T getResult() {
                            T t = null;
                            io.swagger.client.api.BusApi api = new io.swagger.client.api.BusApi();
                            try {
                                // Sends the session's city id, parsed with Integer.valueOf,
                                // together with the keyword exactly as typed.
                                t = (T) api.searchLine(Integer.valueOf(UserSession.getInstance().getCityId()), keyword);
                            } catch (ApiException e) {
                                t = (T) e;
                                e.printStackTrace();
                            }
                            return t;
                        }

                        @Override
                        public <T> void setResult(T result) {
                            LoadingDialog.dismissLoading(LineSeachActivity.this);
                            // A list replaces the shown lines even when it is empty; any other
                            // result, including a returned ApiException, only shows a toast and
                            // keeps the old list.
                            if (result instanceof List) {
                                List<BusLineModel> busLineModels = (List<BusLineModel>) result;
                                lines.clear();
                                lines.addAll(busLineModels);
                                adapter.setEditMode(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(LineSeachActivity.this, ErrorMessages.getMessage(result));
                            }
                        }
                    }));
                }
                break;
        }
    }
}
