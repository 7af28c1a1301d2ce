package com.selsaren.lib.compose.ex

import androidx.databinding.Observable

/**
 * Receives property-change notifications from a data-binding Observable, with the changed
 * property's id.
 */
class PropertyChangedCallback : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        throw NullPointerException()
    }
}
