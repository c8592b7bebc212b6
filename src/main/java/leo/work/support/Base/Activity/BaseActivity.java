/*
 * Base for plain activities. onCreate locks portrait orientation, inflates the layout the subclass
 * names, and binds views with ButterKnife. It then runs the subclass hooks in a fixed order:
 * initView, initData, initListener, loadData. onResume and onPause update three public lifecycle
 * flags and pass them, with an event name, to logLifecycleState, which does nothing unless
 * overridden.
 */
package leo.work.support.Base.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

/**
 * Activity基类封装
 */
public abstract class BaseActivity extends Activity {
    public Context context;
    public Activity activity;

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
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated content; in the other order it would find no views.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        context = this;
        activity = this;

        // initView runs before initData, so initData can fill views that already exist. loadData
        // comes last, after listeners are attached.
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

        // resumed stays true after a pause; only foreground and visible are cleared. A paused
        // screen therefore reports resumed=true, foreground=false, visible=false.
        foreground = false;
        visible = false;
        logLifecycleState(resumed, foreground, visible, pauseEvent);
    }

    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    /**
     * Empty by default. Subclasses override it to observe each onResume and onPause, with the flag
     * values at that moment.
     */
    public void logLifecycleState(boolean resumed, boolean foreground, boolean visible, String event) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
