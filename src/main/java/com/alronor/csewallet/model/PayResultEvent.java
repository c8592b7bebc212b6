package com.alronor.csewallet.model;

/**
 * 交易结果事件
 */
public class PayResultEvent {
}
