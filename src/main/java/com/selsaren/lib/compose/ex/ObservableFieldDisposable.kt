package com.selsaren.lib.compose.ex

import androidx.compose.runtime.DisposableEffectResult
import com.blankj.utilcode.util.c_2

/**
 * Runs when the owning DisposableEffect leaves composition or its keys change.
 */
class ObservableFieldDisposable : DisposableEffectResult {
    override fun dispose() {
        c_2.e("null->ObservableField onDispose")
        throw NullPointerException()
    }
}
