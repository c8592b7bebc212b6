package com.alronor.csewallet.model.event;

/**
 * 用户登录冲突
 */
public class LoginConflictEvent {
}
