/*
 * Non-null Boolean field that starts false; get throws if null was set.
 */
package com.selsaren.client.base.observer

import androidx.databinding.ObservableField

open class BooleanObservableField: ObservableField<Boolean>(false) {

    final override fun get(): Boolean {
        return super.get()!!
    }

}
