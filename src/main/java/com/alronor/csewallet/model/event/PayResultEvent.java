/*
 * Event type with no fields, so only its class tells listeners anything.
 */
package com.alronor.csewallet.model.event;

public class PayResultEvent {
}
