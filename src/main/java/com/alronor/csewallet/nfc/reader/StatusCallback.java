/*
 * Receives reader status changes, with optional extra values such as results.
 */
package com.alronor.csewallet.nfc.reader;

import com.alronor.csewallet.nfc.CardType.Status;

public interface StatusCallback {
	public void onStatus(Status status, Object... args);
}
