/*
 * Click action with a required onExecute step and optional, empty onBegin and onEnd hooks.
 */
package com.alronor.csewallet.common;

public abstract class ClickCallback {
    public void onBegin() {}
    public abstract void onExecute();
    public void onEnd() {}
}
