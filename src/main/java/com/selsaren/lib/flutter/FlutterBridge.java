/*
 * Implements z2.c_2 with only a no-argument constructor.
 */
package com.selsaren.lib.flutter;

public final class FlutterBridge implements z2.c_2 {

    public FlutterBridge() {
        super();
    }
}
