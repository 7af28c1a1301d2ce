/*
 * Runs a suspend block that produces a map and falls back to defaultValue when it throws ApiError,
 * logging the error under the ContactStoreImpl tag. launchMapTask starts that guarded block as an
 * async Deferred in a given scope.
 */
package io.trtc.tuikit.atomicxcore.impl.contact

import com.tencent.imsdk.common.IMLog
import io.trtc.tuikit.atomicxcore.impl.common.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun <K, V> safeAsyncBlock(
    block: suspend () -> Map<K, V>,
    defaultValue: Map<K, V>
): Map<K, V> = coroutineScope {
    // Exceptions other than ApiError are not caught and propagate out of coroutineScope.
    try {
        block()
    } catch (error: ApiError) {
        IMLog.e("ContactStoreImpl", "safeAsync error: $error")
        defaultValue
    }
}

/**
 * Starts block in this scope; an ApiError from it gives defaultValue instead (see safeAsyncBlock).
 */
internal fun <K, V> CoroutineScope.launchMapTask(
    defaultValue: Map<K, V>,
    block: suspend () -> Map<K, V>
): Deferred<Map<K, V>> = async { safeAsyncBlock(block, defaultValue) }
