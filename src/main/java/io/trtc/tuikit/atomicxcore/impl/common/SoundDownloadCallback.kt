/*
 * Copies a sound download's success flag into a shared boolean reference, so the caller can read
 * the outcome once the callback has run.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import kotlin.jvm.internal.Ref

internal class SoundDownloadCallback(private val flagRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        flagRef.element = succeeded
    }
}
