/*
 * Atomic list edits on a state flow that match items by a selected key; only the first match is
 * ever replaced.
 */
package io.trtc.tuikit.atomicxcore.impl.room

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Example: with keys [1,2], upserting an item with key 2 gives [1,new], while an item with key 3
 * gives [1,2,3].
 */
internal fun <T, K> MutableStateFlow<List<T>>.upsertBy(item: T, keySelector: (T) -> K) {
    update { old ->
        val index = old.indexOfFirst { keySelector(it) == keySelector(item) }
        if (index == -1) {
            old + item
        } else {
            old.toMutableList().apply { set(index, item) }
        }
    }
}

internal fun <T, K> MutableStateFlow<List<T>>.replaceBy(item: T, keySelector: (T) -> K) {
    update { old ->
        val index = old.indexOfFirst { keySelector(it) == keySelector(item) }
        if (index == -1) {
            old
        } else {
            old.toMutableList().apply { set(index, item) }
        }
    }
}
