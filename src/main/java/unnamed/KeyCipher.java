/*
 * Cipher of the secure storage keys: wraps and unwraps an AES key with a keystore key.
 */
package unnamed;

import android.content.Context;

import java.security.Key;

import javax.crypto.Cipher;

public interface KeyCipher {
    Cipher getCipher(Context context) throws Exception;

    byte[] wrapKey(Key key) throws Exception;

    Key unwrapKey(byte[] wrapped) throws Exception;

    void deleteKey() throws Exception;
}
