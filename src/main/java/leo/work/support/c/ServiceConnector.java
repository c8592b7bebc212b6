package leo.work.support.c;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import leo.work.support.Base.Service.BaseService;

/**
 * Binds an activity to a BaseService and keeps the LocalBinder once connected. Calls are routed
 * with the activity's class name as the key. bind stores the callback before binding, because
 * onServiceConnected reads it to attach. callService works only after the connection is made.
 */
public class ServiceConnector {

	private Activity activity;
	private Context context;
	public BaseService.LocalBinder binder;
	public ServiceConnection connection;
	public BaseService.ServiceCallback callback;

	public ServiceConnector(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
		connection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The cast works only for a service running in the same process, which returns its
				// LocalBinder directly.
				binder = (BaseService.LocalBinder) service;
				binder.attach(ServiceConnector.this.activity.getClass().getName(), callback);
			}
		};
	}

	public boolean bind(Class cls, BaseService.ServiceCallback callback) {
		try {
			this.callback = callback;
			// bindService's own return value is ignored, so true means only that no exception was
			// thrown.
			activity.bindService(new Intent(context, cls), connection, Context.BIND_AUTO_CREATE);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public void unbind() {
		// The binder field is not cleared, so callService can still reach the old binder after
		// unbinding.
		activity.unbindService(connection);
	}

	public boolean callService(Object... args) {
		// The binder is null until onServiceConnected runs, which happens asynchronously after
		// bind; calls made before then return false and are dropped.
		if (binder != null) {
			binder.execute(activity.getClass().getName(), callback, args);
			return true;
		}
		return false;
	}
}
