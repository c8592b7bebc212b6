/*
 * A callback whose single result is fetched in the background and delivered through setResult.
 */
package com.lms.support.task.callback;

public abstract class ObjectCallback extends TaskCallback {

    public abstract <T> T getResult();

    public abstract <T> void setResult(T object);
}
