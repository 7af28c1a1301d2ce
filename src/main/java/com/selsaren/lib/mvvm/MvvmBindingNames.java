/*
 * Holds the binding-id-to-name table for convertBrIdToString, naming only id 0 "_all".
 */
package com.selsaren.lib.mvvm;

import android.util.SparseArray;

public abstract class MvvmBindingNames {
  public static final SparseArray<String> brIdStrings;

  static {
    brIdStrings = new SparseArray<>(1);

    brIdStrings.put(0, "_all");
  }
}
