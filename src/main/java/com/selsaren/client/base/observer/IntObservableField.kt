/*
 * Non-null Int field that starts at 0; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

open class IntObservableField: ObservableField<Int>(0) {

    final override fun get(): Int {
        return super.get()!!
    }

}
