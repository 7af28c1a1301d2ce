// Stand-in for the flutter_secure_storage plugin (not served): the RSA key cipher. Only its
// construction is called; the project wraps no key through it.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class RSACipher18Implementation {
  protected final Context context;

  public RSACipher18Implementation(Context context) {
    this.context = context;
  }
}
