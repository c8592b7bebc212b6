/*
 * A bound service base: onCreate calls setup and then initData, clients bind to get a LocalBinder,
 * and tasks reach handleTask through its execute method. The current task name and its callback
 * sit in shared fields that execute and attach overwrite. release runs on unbind and cleanup runs
 * on destroy.
 */
package leo.work.support.Base.Service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

public abstract class BaseService extends Service {

    public Context context;
    private LocalBinder binder = new LocalBinder();
    public ServiceCallback callback = null;
    public String currentTask;
    public boolean isRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // context is assigned first, so setup and initData can use it.
        context = this;
        setup();
        initData();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // release runs before the framework's own onUnbind handling.
        release();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanup();
    }

    public boolean isServiceRunning(String servicename) {
        boolean is = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans only the first 40 entries the system returns; a service beyond them reports false,
        // and an empty list also gives false.
        List<ActivityManager.RunningServiceInfo> runningServices = am.getRunningServices(40);
        if (runningServices.size() > 0) {
            for (int i = 0; i < runningServices.size(); i++) {
                String cal = runningServices.get(i).service.getClassName().toString();
                // Compares the fully qualified class name, so a simple name with no package never
                // matches.
                if (cal.equals(servicename)) {
                    is = true;
                    break;
                }
            }
        }
        return is;
    }

    protected abstract void setup();

    protected abstract void handleTask(Object... params);

    protected abstract void initData();

    protected abstract void release();

    protected abstract void cleanup();

    public interface ServiceCallback {
        void onResult(Object... params);
    }

    public class LocalBinder extends Binder {

        /**
         * 分发任务 ;
         *
         * @param task
         * @param callback
         * @param params
         */
        public void execute(String task, ServiceCallback callback, Object... params) {
            // Example: execute("a", cb1) stores cb1; execute("a", cb2) keeps cb1 because the task
            // is unchanged; execute("b", cb2) stores cb2. TextUtils.equals treats two nulls as
            // equal, so a null task on a fresh service stores no callback.
            if (!TextUtils.equals(currentTask, task)) {
                BaseService.this.callback = callback;
                currentTask = task;
            }
            // handleTask sees only params; the task name and callback reach it through the
            // currentTask and callback fields.
            handleTask(params);
        }

        public void attach(String task, ServiceCallback callback) {
            // Unlike execute, attach always replaces the callback, even when the task is the same.
            BaseService.this.callback = callback;
            currentTask = task;
        }
    }

}
