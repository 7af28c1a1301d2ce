/*
 * Copies an image download's success flag into a shared boolean reference that the caller checks
 * afterwards.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import kotlin.jvm.internal.Ref

internal class ImageDownloadCallback(private val flagRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        flagRef.element = succeeded
    }
}
