/*
 * Holds four values; the last two are nullable and may be absent.
 */
package com.selsaren.lib.flutter

internal data class StartInfo(
    val pid: Int,
    val reason: Int,
    val startComponent: Int?,
    val launchElapsedMs: Long?
)
