/*
 * Holds the data-binding table from id to name, in which only id 0 maps to "_all".
 */
package com.selsaren.lib.network;

import android.util.SparseArray;

public abstract class BrIdStrings {
    public static final SparseArray<String> brStrings = new SparseArray<String>(1);
    static {
        brStrings.put(0, "_all");
    }
}
