/*
 * Base for plain activities. onCreate locks portrait orientation, inflates the subclass layout and
 * binds views with ButterKnife. It then runs initView, initData, setStatusFlags(true, false) and
 * initListener in that order; there is no loadData step. onResume and onPause keep the lifecycle
 * flags and hand them to logLifecycleState, which is empty here.
 */
package leo.work.support.Base.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * Activity基类
 */
public abstract class ProActivity extends Activity {
    public Context context;
    public Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    /**
     * Subclass hook. onCreate always passes translucent as true and lightTextMode as false.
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

        initView();
        initData(savedInstanceState);
        // Runs after initData and before initListener, so views and data set in the earlier hooks
        // already exist when status styling is applied.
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

        // resumed is left true; only foreground and visible drop on pause.
        foreground = false;
        visible = false;
        logLifecycleState(resumed, foreground, visible, pauseEvent);
    }

    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        startActivity(intent);
    }

    public void logLifecycleState(boolean resumed, boolean foreground, boolean visible, String event) {

    }
}
