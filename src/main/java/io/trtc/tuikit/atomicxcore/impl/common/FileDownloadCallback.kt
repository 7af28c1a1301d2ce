/*
 * Copies a file download's result into the caller's boolean reference; if it is invoked again, the
 * last call wins.
 */
package io.trtc.tuikit.atomicxcore.impl.common

import kotlin.jvm.internal.Ref

internal class FileDownloadCallback(private val flagRef: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(succeeded: Boolean) {
        flagRef.element = succeeded
    }
}
