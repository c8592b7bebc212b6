/*
 * Event carrying a single success flag; the no-argument constructor leaves it false.
 */
package com.alronor.csewallet.model.event;

public class ApplyCardNotifyEvent {
    boolean isSuccess;

    public ApplyCardNotifyEvent() {}

    public ApplyCardNotifyEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
