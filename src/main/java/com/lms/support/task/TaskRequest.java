/*
 * The carrier handed to CallbackTask.execute. CallbackTask reads only its callback, which selects
 * the work, while state is simply stored for the caller.
 */
package com.lms.support.task;

import com.lms.support.task.callback.TaskCallback;

public class TaskRequest {
    private int state;
    private TaskCallback callback;

    public TaskRequest() {
    }

    public TaskRequest(TaskCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public TaskCallback getCallback() {
        return callback;
    }

    public void setCallback(TaskCallback callback) {
        this.callback = callback;
    }
}
