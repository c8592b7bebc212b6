/*
 * Shows a three-page swipeable introduction and keeps the status bar tinted while the user pages
 * through it. onCreate fills a list of the Guide1, Guide2 and Guide3 fragments, hands the list to
 * a YiFragmentAdapter and attaches that adapter to the bound ViewPager. A page listener sets the
 * status bar colour again on each page change. Before returning, onCreate also starts a background
 * task whose onBegin calls RsaKeyHelper.getPublicKeyBase64().
 */
package com.alronor.csewallet.ui.splash;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.adapter.YiFragmentAdapter;
import com.lms.support.task.TaskRequest;
import com.lms.support.task.callback.TaskCallback;
import com.alronor.csewallet.R;
import com.alronor.csewallet.RsaKeyHelper;
import com.alronor.csewallet.ui.base.BaseActivity;
import com.alronor.csewallet.ui.splash.fragment.Guide1Fragment;
import com.alronor.csewallet.ui.splash.fragment.Guide2Fragment;
import com.alronor.csewallet.ui.splash.fragment.Guide3Fragment;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null until that call.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    YiFragmentAdapter adapter;
    /**
     * Positions in this list are the ViewPager page positions 0, 1 and 2 that onPageSelected
     * switches on.
     */
    List<Fragment> fragments;
    Guide1Fragment guide1Fragment;
    Guide2Fragment guide2Fragment;
    Guide3Fragment guide3Fragment;
    /**
     * Stored in a field so the anonymous page listener can reach the window later.
     */
    Window window;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean isHomeEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the first use of viewPager below; without it viewPager is null and
        // setAdapter throws a NullPointerException.
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        guide1Fragment = new Guide1Fragment();
        guide2Fragment = new Guide2Fragment();
        guide3Fragment = new Guide3Fragment();
        // The add order fixes the page order: Guide1 is page 0, Guide2 is page 1 and Guide3 is
        // page 2.
        fragments.add(guide1Fragment);
        fragments.add(guide2Fragment);
        fragments.add(guide3Fragment);
        adapter = new YiFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

       // Window.setStatusBarColor exists only from API 21. For that reason every call to it here
       // is guarded by an SDK_INT >= 21 check, so older devices never reach the method.
       window = this.getWindow();
        //状态栏设置颜色
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(getResources().getColor(R.color.colorGuideStatusBar));
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All three cases apply the same colour resource. Any position outside 0 to 2
                // changes nothing.
                switch (position) {
                    case 0:
                        if (Build.VERSION.SDK_INT >= 21) {
                            window.setStatusBarColor(getResources().getColor(R.color.colorGuideStatusBar));
                        }
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= 21) {
                            window.setStatusBarColor(getResources().getColor(R.color.colorGuideStatusBar));
                        }
                        break;
                    case 2:
                        if (Build.VERSION.SDK_INT >= 21) {
                            window.setStatusBarColor(getResources().getColor(R.color.colorGuideStatusBar));
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The callback overrides only onBegin, so the task's work here is the
        // RsaKeyHelper.getPublicKeyBase64() call made when the task starts.
        getTask().execute(new TaskRequest(new TaskCallback() {
            @Override
            public void onBegin() {
                super.onBegin();
                RsaKeyHelper.getPublicKeyBase64();
            }
        }));
    }
}
