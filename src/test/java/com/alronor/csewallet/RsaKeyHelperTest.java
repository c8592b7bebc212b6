/*
 * Checks that text RsaKeyHelper encrypts can still be decrypted after the session is reset and
 * reloaded from shared preferences. No writePrefs call is made here, so the key pair that decrypt
 * uses must already have been written by encrypt.
 */
package com.alronor.csewallet;

import android.content.Context;

import com.lms.support.util.SharedPrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RsaKeyHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resetting first means each test starts with no key data, so the encrypt below has to create
     * the key pair itself.
     */
    @Before
    public void freshSession() {
        UserSession.getInstance().reset();
    }

    @Test
    public void textEncryptedWithTheStoredKeyPairDecryptsAfterTheSessionIsReloaded() {
        // Longer than one 53-byte RSA block, so the text is encrypted and decrypted in parts.
        String password = "a-password-that-is-longer-than-one-rsa-block-of-53-bytes-0123456789";

        String encrypted = RsaKeyHelper.encrypt(password);
        assertNotNull(UserSession.getInstance().getPrivateKeyData());
        // Only two things are checked about the cipher text: it is not empty and it does not
        // contain the plain text.
        assertFalse(encrypted.isEmpty() || encrypted.contains(password));

        // The key pair is kept (wrapped by the native SecurityTransfer) in the saved session only.
        UserSession.getInstance().reset();
        // Everything decrypt uses now comes from the stored preferences, not from memory.
        SharedPrefsHelper.readPrefs(context, UserSession.getInstance());

        assertEquals(password, RsaKeyHelper.decrypt(encrypted));
    }
}
