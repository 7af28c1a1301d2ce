/*
 * Non-null Long field that starts at 0; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

open class LongObservableField: ObservableField<Long>(0) {

    final override fun get(): Long {
        return super.get()!!
    }

}
