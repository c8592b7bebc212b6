/*
 * Fragment counterpart of YiBaseActivity without layout handling: createHandler lazily builds a
 * HandlerDispatcher bound to the host activity, getTask lazily builds a TaskManager, and
 * onDestroyView calls release, which calls cancelAll and drops the manager.
 */
package com.lms.support.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.lms.support.async.HandlerDispatcher;
import com.lms.support.async.TaskManager;
import com.lms.support.task.CallbackTask;

public abstract class YiBaseFragment extends Fragment implements HandlerDispatcher.MessageCallback,TaskManager.TaskHolder {
    private HandlerDispatcher handlerHolder;
    private TaskManager resourceHolder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        release();
    }
    
    protected void initHandler() {
        // 创建handler中转站
        if (handlerHolder == null)
            handlerHolder = new HandlerDispatcher(getActivity(), this);
    }
    
    @Override
    public Handler createHandler() {
        initHandler();
        return handlerHolder.getHandler();
    }
    
    @Override
    public void onMessage(Message msg) {
    
    }
    
    @Override
    public CallbackTask getTask() {
        if (resourceHolder == null)
            resourceHolder = new TaskManager();
    
        // After release clears the manager, a later getTask starts a fresh TaskManager, so a
        // recreated view can use tasks again.
        return resourceHolder.newTask();
    }
    
    @Override
    public void release() {
        if (resourceHolder != null) {
            // 如果还持有操作资源的话，先释放掉
            resourceHolder.cancelAll();
            resourceHolder = null;
        }
    }
    
}
