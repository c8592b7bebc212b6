/*
 * Base for activities that host fragments. onCreate follows the same sequence as the plain base:
 * portrait lock, layout inflation, ButterKnife binding, then initView, initData, initListener and
 * loadData. It also captures the support FragmentManager before any hook runs. switchFragment
 * keeps one fragment shown in a container by hiding the one held in currentFragment and then
 * showing or adding the new one. currentFragment is the state that links successive switch calls.
 */
package leo.work.support.Base.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;

/**
 * Fragment Activity的基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    public Context context;
    public Activity activity;
    public FragmentManager fragmentManager;
    public Fragment currentFragment = null;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void loadData();

    public boolean initialized = false;
    public boolean resumed = false;
    public boolean foreground = false;
    public boolean visible = false;

    public final String resumeEvent = "onResume";
    public final String pauseEvent = "onPause";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        context = this;
        activity = this;
        // Set before initView, so subclass hooks may call switchFragment from their first step.
        fragmentManager = getSupportFragmentManager();

        initView();
        initData(savedInstanceState);
        initListener();
        loadData();
    }

    //default onResume
    @Override
    protected void onResume() {
        super.onResume();

        resumed = true;
        foreground = true;
        visible = true;
        logLifecycleState(resumed, foreground, visible, resumeEvent);
    }

    //default onPause
    @Override
    protected void onPause() {
        super.onPause();

        foreground = false;
        visible = false;
        logLifecycleState(resumed, foreground, visible, pauseEvent);
    }

    /**
     * 切换Fragment
     *
     * @param containerId
     * @param fragments
     */
    public void switchFragment(int containerId, final Fragment fragments, String mFragmentTag) {
        // Asking for the fragment that is already current does nothing, so repeated selection of
        // the same tab commits no transaction.
        if (this.currentFragment != fragments) {
            // A fragment that is already added, visible or being removed is only shown again. The
            // FragmentManager rejects adding the same fragment instance a second time.
            if (fragments.isAdded() || fragments.isVisible() || fragments.isRemoving()) {
                if (this.currentFragment != null) {
                    // Each step is its own transaction committed with state loss allowed. A switch
                    // after onSaveInstanceState therefore does not throw, but the change may be
                    // missing when the activity is restored.
                    fragmentManager.beginTransaction().hide(this.currentFragment).commitAllowingStateLoss();
                }
                fragmentManager.beginTransaction().show(fragments).commitAllowingStateLoss();
            } else {
                if (this.currentFragment != null) {
                    fragmentManager.beginTransaction().hide(this.currentFragment).commitAllowingStateLoss();
                }
                // First use: the fragment is attached into containerId under mFragmentTag, the tag
                // findFragmentByTag can use to find it later.
                fragmentManager.beginTransaction().add(containerId, fragments, mFragmentTag).commitAllowingStateLoss();
            }
            // Recorded in both branches so the next call knows what to hide. Example: switching A,
            // then B, then A adds A; then hides A and adds B; then hides B and shows A.
            this.currentFragment = fragments;
        }
    }

    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Does nothing by default; override it to receive the lifecycle flags on each resume and
     * pause.
     */
    public void logLifecycleState(boolean resumed, boolean foreground, boolean visible, String event) {

    }
}
