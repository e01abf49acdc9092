/*
 * Checks two uses of encryption in the account SDK. The first test generates a 1024-bit RSA pair,
 * encrypts text mixing Chinese and ASCII with EncryptUtils using the Base64 public key, and strips
 * the line breaks as the login does. It then decrypts with PKCS#1 padding to get the text back.
 * The second test saves a password through UcSpConfig, reads the raw preference to show the plain
 * text is not stored, and then reads it back through UcSpConfig.
 */
package com.ixvoro.android.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.Base64;

import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.prefs.UcSpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    /** The login sends account and password RSA-encrypted with the server's key, line breaks removed. */
    @Test
    public void rsaEncryptedWithPublicKeyDecryptsWithPrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        String sent = EncryptUtils.encrypt("密码 pass1", publicKey).replace("\r", "").replace("\n", "");

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
        // Decoding as UTF-8 checks that the multi-byte characters survive the round trip.
        assertEquals("密码 pass1", new String(cipher.doFinal(Base64.decode(sent, Base64.DEFAULT)), "UTF-8"));
    }

    /** The account SDK keeps the password encrypted in its preferences and reads it back in plain. */
    @Test
    public void savedPasswordIsStoredEncryptedAndReadBack() {
        // Set before UcSpConfig is first used in this test.
        UcConstants.application = RuntimeEnvironment.getApplication();
        UcSpConfig.getInstance().savePassword("secret-1");

        String stored = RuntimeEnvironment.getApplication()
                .getSharedPreferences("UcLoginShare", Context.MODE_PRIVATE).getString("uc_key_password", "");
        assertFalse(stored.contains("secret-1"));
        assertEquals("secret-1", UcSpConfig.getInstance().getPassword());
    }
}
