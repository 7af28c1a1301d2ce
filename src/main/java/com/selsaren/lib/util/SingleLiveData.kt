/*
 * Delivers each set or posted value at most once: a shared dirty flag is raised on every write and
 * cleared by whichever wrapped observer sees it first.
 */
package com.selsaren.lib.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    private val dirty = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()
        super.observe(owner, Observer {
            // compareAndSet lets only one delivery through per write, so a second observer, or
            // re-activation, gets nothing.
            if (dirty.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(value: T) {
        // The flag is raised before super.setValue because dispatch happens inside that call.
        dirty.set(true)
        super.setValue(value)
    }

    override fun postValue(value: T) {
        dirty.set(true)
        super.postValue(value)
    }
}
