/*
 * Plain constants with no data or behaviour of their own.
 */
package com.alronor.csewallet.config;

/**
 * The secured action a fingerprint or gesture check leads to.
 */
public enum VerifyType {
    DRIVE_CAR,
    CHANGE_PHONE,
    CHANGE_LOGIN_PWD,
    FORGOT_PWD,
    FINGER_STATUS,
    GESTURE_STATUS,
    CHANGE_GESTURE
}
