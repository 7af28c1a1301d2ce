package io.trtc.tuikit.atomicxcore.impl.common

/**
 * An SDK failure carried through a coroutine: the SDK's error code and its description (never
 * null; a missing one reads "").
 */
class ApiError(val code: Int, desc: String?) : Exception(desc) {
    val desc: String = desc ?: ""

    override val message: String
        get() = desc
}
