/*
 * Non-null Short field that starts at 0; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

class ShortObservableField: ObservableField<Short>(0) {

    override fun get(): Short {
        return super.get()!!
    }

}
