package io.trtc.tuikit.atomicxcore.api

/**
 * The result of a paged list call: one page and the cursor of the next one ("" when there is no
 * more), or the engine's error code and its description.
 */
interface ListResultCompletionHandler<T> {
    fun onSuccess(result: List<T>, cursor: String)
    fun onFailure(code: Int, desc: String)
}
