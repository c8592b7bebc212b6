/*
 * Runs a TaskCallback's work through AsyncTask, and the callback's type decides what runs on the
 * background thread and what is delivered on the UI thread. A ListCallback fetches items in the
 * background and receives them through setItems, and an ObjectCallback does the same with
 * getResult and setResult. A plain TaskCallback gets onBegin in the background and onFinish
 * afterwards. A static set tracks each task from construction until it finishes or is cancelled.
 */
package com.lms.support.task;

import android.os.AsyncTask;

import com.lms.support.task.callback.ListCallback;
import com.lms.support.task.callback.ObjectCallback;
import com.lms.support.task.callback.TaskCallback;
import com.lms.support.util.YiLogger;

import java.util.LinkedHashSet;
import java.util.List;

public class CallbackTask extends AsyncTask<TaskRequest, Integer, TaskRequest> {

    /**
     * Shared by all tasks and not synchronized; entries leave it in deliverResult or onCancelled.
     */
    private static final LinkedHashSet<CallbackTask> activeTasks = new LinkedHashSet<CallbackTask>();
    private TaskCallback callback;
    private Object result;

    public CallbackTask() {
        activeTasks.add(this);
    }

    public CallbackTask(boolean addToActiveSet) {
        if (addToActiveSet){
            activeTasks.add(this);
        }
    }

    @Override
    protected TaskRequest doInBackground(TaskRequest... params) {
        return prepare(params);
    }

    protected TaskRequest prepare(TaskRequest... params) {
        // Only the first request is used, and calling execute with no argument throws
        // ArrayIndexOutOfBoundsException.
        TaskRequest taskRequest = params[0];
        callback = taskRequest.getCallback();
        if (callback != null) {
            if (callback instanceof ListCallback) {
                result = ((ListCallback) callback).getItems();
            } else if (callback instanceof ObjectCallback) {
                result = ((ObjectCallback) callback).getResult();
            } else {
                // For a plain TaskCallback, onBegin runs on the background thread.
                callback.onBegin();
            }
        }
        return taskRequest;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        YiLogger.getInstance().info("onCancelled");
        // A cancelled task gets onCancelled instead of onPostExecute, so it must also be removed
        // from the set here.
        activeTasks.remove(this);
    }

    @Override
    protected void onPostExecute(TaskRequest taskRequest) {
        deliverResult(taskRequest);
    }

    protected void deliverResult(TaskRequest taskRequest) {
        activeTasks.remove(this);
        if (callback != null) {
            if (callback instanceof ListCallback) {
                // A null result is only logged, and setItems is then never called.
                if (result != null) {
                    ((ListCallback) callback).setItems((List) result);
                } else {
                    YiLogger.getInstance().info("result is null");
                }
            } else if (callback instanceof ObjectCallback) {
                if (result != null) {
                    ((ObjectCallback) callback).setResult(result);
                } else {
                    YiLogger.getInstance().info("result is null");
                }
            } else {
                callback.onFinish();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 回调进度
     */
    protected void dispatchProgress(Integer... values) {
        super.onProgressUpdate(values);
        if (callback != null) {
            callback.onProgress(values);
        }
    }

    public static LinkedHashSet<CallbackTask> getActiveTasks() {
        // Returns the live set, so any changes callers make also change the tracking.
        return activeTasks;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dispatchProgress(values);
    }

}
