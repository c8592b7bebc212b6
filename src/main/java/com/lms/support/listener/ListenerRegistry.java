/*
 * A contract for a registry that adds, removes and resets ResultCallback listeners.
 */
package com.lms.support.listener;

public interface ListenerRegistry {

    void reset();

    void addListener(ResultCallback listener);

    void removeListener(ResultCallback listener);
}
