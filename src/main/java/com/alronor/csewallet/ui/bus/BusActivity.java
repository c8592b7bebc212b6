/*
 * Shows a two-tab bus screen with real-time and nearby pages, plus title buttons for going back
 * and for picking a city. The pages are only created after location permission is granted through
 * PermissionHelper; if it is denied, the screen shows a toast and closes. The city button opens
 * the area picker in city mode. When the picker posts an OpenMode event, the button label is
 * rebuilt from the city name in the session. The activity is registered with EventBus in onCreate
 * and unregistered in onDestroy.
 */
package com.alronor.csewallet.ui.bus;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lms.support.adapter.YiTabFragmentAdapter;
import com.lms.support.util.YiLogger;
import com.alronor.csewallet.util.PermissionHelper;
import com.lms.support.widget.ToastUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.UserSession;
import com.alronor.csewallet.ui.area.AreaActivity;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.bus.main.fragment.NearFragment;
import com.alronor.csewallet.ui.bus.main.fragment.RealTimeFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.titleLeftbtn)
    Button titleLeftbtn;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.titleRightBtn)
    Button titleRightBtn;
    List<String> tabTitles;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleLeftbtn.setText(R.string.icon_zuojiantou);
        // The label is the session's city name followed by the arrow icon string.
        titleRightBtn.setText((UserSession.getInstance().getCityName() + getString(R.string.icon_xiajiantou)));
        // Registered here so the city-change event can reach onMessageEvent until onDestroy.
        EventBus.getDefault().register(this);
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.real_time));
        tabTitles.add(getString(R.string.near));
        //添加tabs初始值
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        // The callback is set before the request so that the result can reach it.
        permissionHelper = new PermissionHelper(this);
        permissionHelper.setCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                YiLogger.getInstance().info("onRequestSuccess");
                onPermissionGranted();
            }

            @Override
            public void onDenied() {
                ToastUtils.showLongToast(BusActivity.this, R.string.home_permission_denied);
                finish();
            }
        });
        permissionHelper.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Created in onCreate; onRequestPermissionsResult forwards to it, so it must exist before any
     * result arrives.
     */
    PermissionHelper permissionHelper;

    private void onPermissionGranted() {
        // The fragment order matches tabTitles: real-time first, then nearby.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RealTimeFragment());
        fragments.add(new NearFragment());
        viewPager.setAdapter(new YiTabFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setupWithViewPager(viewPager);
    }


    @OnClick({R.id.titleLeftbtn, R.id.titleRightBtn})
    public void onClick(View v) {
        // The right button shows the city; it opens the city picker, which answers with an event.
        switch (v.getId()) {
            case R.id.titleLeftbtn:
                finish();
                break;
            case R.id.titleRightBtn:
                // OpenMode.CITY is passed under the "type" extra.
                startActivity(new Intent(this, AreaActivity.class).putExtra("type", AreaActivity.OpenMode.CITY));
                break;
        }
    }

    /** The city picker posts this after a new city was chosen; the right button shows its name. */
    @Subscribe
    public void onMessageEvent(AreaActivity.OpenMode event) {
        // This reads the name from the session, so the picker must update the session before
        // posting.
        titleRightBtn.setText((UserSession.getInstance().getCityName() + getString(R.string.icon_xiajiantou)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        YiLogger.getInstance().info("onRequestPermissionsResult1");
        // Hands the result to the helper that owns the callback set in onCreate.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
