package com.selsaren.lib.mvvm

import androidx.lifecycle.Observer

/**
 * An Observer that forwards each value to the given block.
 */
class FunctionObserver<T>(private val block: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        block(value)
    }
}
