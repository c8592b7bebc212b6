/*
 * Base activity that inflates the layout id a subclass supplies and lazily builds a
 * HandlerDispatcher for messages and a TaskManager for tasks. createHandler and getTask each
 * create their helper on first use, and onDestroy calls release, which calls cancelAll on the
 * TaskManager and drops it so a later getTask starts a new one.
 */
package com.lms.support.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.lms.support.async.HandlerDispatcher;
import com.lms.support.async.TaskManager;
import com.lms.support.task.CallbackTask;

public abstract class YiBaseActivity extends AppCompatActivity implements HandlerDispatcher.MessageCallback,TaskManager.TaskHolder{
    private HandlerDispatcher handlerHolder;
    private TaskManager resourceHolder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId is read inside onCreate, so a subclass that calls super.onCreate first has
        // its content view set before its own view lookups.
        setContentView(getLayoutId());
    }
    @Override
    protected void onDestroy() {
        // Tasks handed out by getTask go through cancelAll here, before the superclass finishes
        // destruction.
        release();
        super.onDestroy();
    }
    
    public abstract int getLayoutId();
    
    protected void initHandler() {
        // 创建handler中转站
        if (handlerHolder == null)
            handlerHolder = new HandlerDispatcher(this, this);
    }
    
    @Override
    public void onMessage(Message msg) {
    
    }
    
    @Override
    public Handler createHandler() {
        initHandler();
        return handlerHolder.getHandler();
    }
    
    @Override
    public CallbackTask getTask() {
        if (resourceHolder == null)
            resourceHolder = new TaskManager();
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
