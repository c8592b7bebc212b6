/*
 * Holds one success flag, set through the constructor and read with isSuccess; the no-argument
 * constructor leaves it false.
 */
package com.alronor.csewallet.model;

public class ApplyCardNotifyEvent {

    boolean isSuccess;

    public ApplyCardNotifyEvent(){

    }

    public ApplyCardNotifyEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
