/*
 * Holds no fields, so an instance carries meaning only through its type.
 */
package com.alronor.csewallet.model;

public class LoginConflictEvent {
    public LoginConflictEvent(){

    }
}
