/*
 * Event with public mutable fields for order id, card number, amount and payment channel.
 */
package com.alronor.csewallet.model.event;

public class PayResult2Event {
    public String orderid;
    public String cardno;
    public int money;
    public String paychannel;
}
