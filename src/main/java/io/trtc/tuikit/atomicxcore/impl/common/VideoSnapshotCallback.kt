/*
 * Copies a snapshot's success flag into a shared boolean reference for the caller to read after
 * the callback fires.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import kotlin.jvm.internal.Ref

internal class VideoSnapshotCallback(private val flagRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        flagRef.element = succeeded
    }
}
