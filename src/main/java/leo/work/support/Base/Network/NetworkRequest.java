/*
 * Builds a GET or a form POST request and hands it to enqueue2 with an OkHttp callback. The
 * callback turns the outcome into a Message whose arg1 holds CODE_SUCCESS or CODE_FAILURE. The
 * handler created in the constructor reads that code and calls the matching ResultListener method,
 * so setListener must be called before any result is handled.
 */
package leo.work.support.Base.Network;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;

import leo.work.support.c.HttpHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends OkHttp requests through HttpHelper.enqueue2 and reports only success or failure to
 * listener, on the handler's thread.
 */
public class NetworkRequest extends HttpHelper {

    public ResultListener listener;
    /**
     * These codes travel in Message.arg1 and are only compared in handleMessage; any other value
     * falls to the default branch and is ignored.
     */
    final int CODE_FAILURE = 0;
    final int CODE_SUCCESS = 1;

    private final Handler handler;

    public NetworkRequest() {
        // A Handler built with no arguments attaches to the Looper of the thread running this
        // constructor, so the listener methods run on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.arg1) {
                    case CODE_FAILURE:
                        listener.onFailure();
                        break;
                    case CODE_SUCCESS:
                        listener.onSuccess();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public void requestGet() {
        String url = "";
        Request request = new Request.Builder().url(url).build();
        // Network errors and unparsable bodies both end as CODE_FAILURE; the listener receives no
        // body and no error detail.
        enqueue2(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = CODE_FAILURE;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Success means the body parses as a JSON object. A body such as "[1]" or
                    // plain text throws JSONException and is reported as a failure. The parsed
                    // object itself is not kept.
                    new JSONObject(response.body().string());
                    Message msg = handler.obtainMessage();
                    msg.arg1 = CODE_SUCCESS;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = CODE_FAILURE;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * POST
     */
    public void requestPost() {
        String url = "";
        FormBody body = new FormBody.Builder()
                .add("", "")
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        // Reports the same way as requestGet: transport errors and bodies that are not JSON
        // objects both report failure.
        enqueue2(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = handler.obtainMessage();
                msg.arg1 = CODE_FAILURE;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    new JSONObject(response.body().string());
                    Message msg = handler.obtainMessage();
                    msg.arg1 = CODE_SUCCESS;
                    handler.sendMessage(msg);
                } catch (JSONException e) {
                    Message msg = handler.obtainMessage();
                    msg.arg1 = CODE_FAILURE;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    public interface ResultListener {

        void onFailure();

        void onSuccess();
    }

    /**
     * Replaces any earlier listener; only the listener set when the message is handled gets
     * called.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }
}
