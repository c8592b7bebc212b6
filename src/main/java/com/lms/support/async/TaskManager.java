/*
 * Creates CallbackTasks and keeps them in insertion order so cancelAll can cancel every one at
 * once.
 */
package com.lms.support.async;

import com.lms.support.task.CallbackTask;

import java.util.LinkedHashSet;

public class TaskManager {

    LinkedHashSet<CallbackTask> tasks = new LinkedHashSet<CallbackTask>();

    public CallbackTask newTask() {
        CallbackTask task = new CallbackTask();
        tasks.add(task);
        return task;
    }

    public void cancelAll() {
        for (CallbackTask task : tasks) {
            task.cancel(true);
        }
        tasks.clear();
        // cancelAll can be called only once: the set becomes null, so any later newTask or
        // cancelAll throws NullPointerException.
        tasks = null;
    }

    public interface TaskHolder {
        CallbackTask getTask();

        void release();
    }

}
