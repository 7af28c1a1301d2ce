/*
 * Copies a video download's success flag into the caller-held boolean reference, overwriting any
 * earlier value.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import kotlin.jvm.internal.Ref

internal class VideoDownloadCallback(private val flagRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        flagRef.element = succeeded
    }
}
