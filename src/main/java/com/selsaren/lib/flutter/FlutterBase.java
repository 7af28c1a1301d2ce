/*
 * Declares an empty abstract base class with no members.
 */
package com.selsaren.lib.flutter;

public abstract class FlutterBase {
}
