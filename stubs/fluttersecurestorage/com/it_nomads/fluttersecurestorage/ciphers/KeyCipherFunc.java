// Stand-in for the flutter_secure_storage plugin (not served): the factory of a key cipher.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public interface KeyCipherFunc {
  RSACipher18Implementation apply(Context context) throws Exception;
}
