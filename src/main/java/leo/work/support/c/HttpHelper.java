/*
 * Sends requests through one shared OkHttpClient. enqueueWithJson turns each response into a JSON
 * callback. Transport failures, non-zero "result" codes and parse errors all arrive at onError,
 * and all callbacks run on OkHttp's worker threads.
 */
package leo.work.support.c;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpHelper {

	public static final OkHttpClient client = new OkHttpClient();

	static {
		client.connectTimeoutMillis();
	}

	public static void enqueue2(Request request, Callback responseCallback) {
		client.newCall(request).enqueue(responseCallback);
	}

	public static void enqueueWithJson(Request request, final JsonCallback callback) {
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				callback.onError(-100, e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					JSONObject json = new JSONObject(response.body().string());
					// A body that is not JSON or lacks "result" throws here and is reported as
					// -200. An exception thrown by onSuccess is caught the same way, so a success
					// handler's error also ends in onError with -200.
					if (json.getInt("result") == 0) {
						callback.onSuccess(json);
					} else {
						callback.onError(json.getInt("result"), json.getString("result_msg"));
					}
				} catch (Exception e) {
					callback.onError(-200, e.getMessage());
				}
			}
		});
	}

	public interface JsonCallback {

		void onError(int code, String errorMsg);

		void onSuccess(JSONObject obj) throws Exception;
	}
}
