/*
 * Non-null Float field that starts at 0.0f; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

class FloatObservableField: ObservableField<Float>(0.0f) {

    override fun get(): Float {
        return super.get()!!
    }

}
