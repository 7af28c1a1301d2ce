package com.selsaren.lib.util

import androidx.lifecycle.MutableLiveData

class MMKVLiveData<T> : MutableLiveData<T>() {
    override fun setValue(value: T) {
        if (super.getValue() != value) {
            throw NullPointerException()
        }
    }

    override fun getValue(): T? {
        throw NullPointerException()
    }

    override fun onActive() {
        throw NullPointerException()
    }
}
