// Stand-in for the flutter_secure_storage plugin (not served): the AES/GCM storage cipher.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class StorageCipherGCMImplementation extends StorageCipher18Implementation {
  public StorageCipherGCMImplementation(Context context, RSACipher18Implementation keyCipher) {
    super(context, keyCipher);
  }
}
