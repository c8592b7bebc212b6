/*
 * A generic one-method callback that receives a single result of type E.
 */
package com.lms.support.listener;

/**
 * 回调接口<br/>
 *
 */
public interface ResultCallback<E> {

    void onResult(E result);
}
