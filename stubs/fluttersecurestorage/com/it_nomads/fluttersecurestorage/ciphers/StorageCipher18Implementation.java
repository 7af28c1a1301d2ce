// Stand-in for the flutter_secure_storage plugin (not served): the AES storage cipher. Only its
// construction is called; the project encrypts nothing through it.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class StorageCipher18Implementation {
  protected final Context context;
  protected final RSACipher18Implementation keyCipher;

  public StorageCipher18Implementation(Context context, RSACipher18Implementation keyCipher) {
    this.context = context;
    this.keyCipher = keyCipher;
  }
}
