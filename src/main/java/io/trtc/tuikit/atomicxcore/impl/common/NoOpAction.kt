/*
 * A shared action that takes no arguments and does nothing, for use wherever a callback is
 * required.
 */
package io.trtc.tuikit.atomicxcore.impl.common

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
