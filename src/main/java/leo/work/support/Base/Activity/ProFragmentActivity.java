/*
 * Base for activities that host fragments. onCreate locks portrait orientation, inflates the
 * layout, binds ButterKnife and captures the support FragmentManager. It then runs initView,
 * initData, setStatusFlags(true, false) and initListener, with no loadData step. switchFragment
 * shows one fragment at a time in a container, using currentFragment to know which one to hide.
 * The resume and pause callbacks keep lifecycle flags for the empty logLifecycleState hook.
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
 * Fragment Activity基类
 */
public abstract class ProFragmentActivity extends FragmentActivity {
    public Context context;
    public Activity activity;
    public FragmentManager fragmentManager;
    public Fragment currentFragment = null;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Subclass hook. onCreate calls it with translucent true and lightTextMode false.
     */
    protected abstract void setStatusFlags(boolean translucent, boolean lightTextMode);

    protected abstract void initView();

    protected abstract void initListener();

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
        // Must be set before initView, because the hooks that follow may call switchFragment,
        // which uses it.
        fragmentManager = getSupportFragmentManager();

        initView();
        initData(savedInstanceState);
        // Placed after initData and before listeners are attached.
        setStatusFlags(true, false);
        initListener();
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
        // A call with the fragment that is already current commits nothing.
        if (this.currentFragment != fragments) {
            // A fragment already added, visible or being removed is only shown again. Adding the
            // same instance twice is refused by the FragmentManager.
            if (fragments.isAdded() || fragments.isVisible() || fragments.isRemoving()) {
                if (this.currentFragment != null) {
                    // Hide and show are separate transactions committed with state loss allowed.
                    // They do not throw after onSaveInstanceState, but a restored activity may not
                    // reflect them.
                    fragmentManager.beginTransaction().hide(this.currentFragment).commitAllowingStateLoss();
                }
                fragmentManager.beginTransaction().show(fragments).commitAllowingStateLoss();
            } else {
                if (this.currentFragment != null) {
                    fragmentManager.beginTransaction().hide(this.currentFragment).commitAllowingStateLoss();
                }
                // First time only: the fragment is attached to containerId with mFragmentTag, so
                // it can later be found by tag.
                fragmentManager.beginTransaction().add(containerId, fragments, mFragmentTag).commitAllowingStateLoss();
            }
            // Updated in both branches. Example: currentFragment A and a new B not yet added: A is
            // hidden, B is added, and B becomes current.
            this.currentFragment = fragments;
        }
    }

    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Does nothing by default; subclasses override it to see the flag values on each resume and
     * pause.
     */
    public void logLifecycleState(boolean resumed, boolean foreground, boolean visible, String event) {

    }
}
