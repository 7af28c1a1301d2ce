/*
 * Compose DisposableEffect result that detaches a data-binding property callback from its
 * Observable when the effect is disposed, and logs the removal.
 */
package com.selsaren.lib.compose.ex

import androidx.compose.runtime.DisposableEffectResult
import androidx.databinding.Observable
import com.blankj.utilcode.util.LogUtils

class ObservableFieldDisposable(
    private val field: Observable,
    private val callback: Observable.OnPropertyChangedCallback,
) : DisposableEffectResult {
    override fun dispose() {
        LogUtils.i("null->ObservableField onDispose")
        field.removeOnPropertyChangedCallback(callback)
    }
}
