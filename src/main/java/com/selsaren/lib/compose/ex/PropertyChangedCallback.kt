/*
 * Data-binding callback that copies an ObservableField's current value into a Compose MutableState
 * on every change, ignoring sender and propertyId.
 */
package com.selsaren.lib.compose.ex

import androidx.compose.runtime.MutableState
import androidx.databinding.Observable
import androidx.databinding.ObservableField

class PropertyChangedCallback<T>(
    private val field: ObservableField<T>,
    private val state: MutableState<T?>,
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        state.value = field.get()
    }
}
