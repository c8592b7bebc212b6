/*
 * A no-op base; CallbackTask calls onBegin, onFinish and onProgress on it.
 */
package com.lms.support.task.callback;

public class TaskCallback {

    public void onBegin() {

    }

    public void onFinish() {

    }

    public void onProgress(Integer... values) {

    }
}
