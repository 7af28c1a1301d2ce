/*
 * Non-null Double field that starts at 0.0; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

open class DoubleObservableField: ObservableField<Double>(0.0) {

    final override fun get(): Double {
        return super.get()!!
    }

}
