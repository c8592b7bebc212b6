package com.alronor.csewallet.model;

/**
 * Payment result event; money is an int amount as sent.
 */
public class PayResult2Event {
    public String cardno;//卡号
    public String orderid;//流水唯一标识
    public int money;//交易金额
    public String paychannel;//支付渠道
}
