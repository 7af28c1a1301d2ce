/*
 * Non-null Byte field that starts at 0; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

class ByteObservableField: ObservableField<Byte>(0) {

    override fun get(): Byte {
        return super.get()!!
    }

}
