/*
 * Mutable holder of one user's settings with no logic. The pattern and finger texts are kept
 * exactly as given, and the three ints default to 0, which is off for the two flags.
 */
package com.alronor.csewallet.model;

/**
 * Row of lms_user_setting: the gesture and fingerprint settings of one user (uno). The flags
 * are 1 for on.
 */
public class UserSettingModel {
    private String uno;
    private String gesture;
    private String finger;
    private int isGesture;
    /**
     * No range is enforced here; any int is stored as given.
     */
    private int gestureCheckCount;
    private int isFingerPrint;

    public String getUno() {
        return uno;
    }

    public void setUno(String uno) {
        this.uno = uno;
    }

    public String getGesture() {
        return gesture;
    }

    public void setGesture(String gesture) {
        this.gesture = gesture;
    }

    public String getFinger() {
        return finger;
    }

    public void setFinger(String finger) {
        this.finger = finger;
    }

    public int getIsGesture() {
        return isGesture;
    }

    public void setIsGesture(int isGesture) {
        this.isGesture = isGesture;
    }

    public int getGestureCheckCount() {
        return gestureCheckCount;
    }

    public void setGestureCheckCount(int gestureCheckCount) {
        this.gestureCheckCount = gestureCheckCount;
    }

    public int getIsFingerPrint() {
        return isFingerPrint;
    }

    public void setIsFingerPrint(int isFingerPrint) {
        this.isFingerPrint = isFingerPrint;
    }
}
