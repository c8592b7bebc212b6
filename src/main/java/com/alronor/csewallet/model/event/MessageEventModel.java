/*
 * Immutable type and value pair set once by the constructor; it exposes no accessors.
 */
package com.alronor.csewallet.model.event;

/**
 * Event with a type and a value, e.g. (1, new balance) after a payment.
 */
public class MessageEventModel {
    private int type;
    private int value;

    public MessageEventModel(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
