package com.selsaren.lib.util

import androidx.lifecycle.MutableLiveData

class MMKVLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T) {
        // An equal value is not set again, so observers are not told of it.
        if (super.getValue() != value) {
            super.setValue(value)
        }
    }

    override fun getValue(): T? {
        return super.getValue()
    }

    override fun onActive() {
        super.onActive()
    }
}
