/*
 * Declares no methods, so implementing it adds no behaviour by itself.
 */
package com.alronor.csewallet.ui.area;

public interface AreaCallback {
}
