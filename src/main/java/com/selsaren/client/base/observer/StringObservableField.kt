/*
 * Non-null String field that starts empty; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

open class StringObservableField: ObservableField<String>("") {

    final override fun get(): String {
        return super.get()!!
    }

}
