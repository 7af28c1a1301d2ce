// Stand-in for the flutter_secure_storage plugin (not served): the RSA/OAEP key cipher.
package com.it_nomads.fluttersecurestorage.ciphers;

import android.content.Context;

public class RSACipherOAEPImplementation extends RSACipher18Implementation {
  public RSACipherOAEPImplementation(Context context) {
    super(context);
  }
}
