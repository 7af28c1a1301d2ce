/*
 * Holds a fixed, read-only set of eight integer codes for lookup.
 */
package com.selsaren.lib.flutter

internal object SupportedCodes {
    val codes = setOf(0, 1, 2, 3, 4, 5, 9, 10)
}
