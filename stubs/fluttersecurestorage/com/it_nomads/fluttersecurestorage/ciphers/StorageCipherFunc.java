// Stand-in for the flutter_secure_storage plugin (not served): the factory of a storage cipher.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public interface StorageCipherFunc {
  StorageCipher18Implementation apply(Context context, RSACipher18Implementation keyCipher) throws Exception;
}
