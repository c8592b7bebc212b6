/*
 * Declares an empty public class with no fields or methods.
 */
package com.alronor.csewallet.ui.main;

public class MainStub {
}
