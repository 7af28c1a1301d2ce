/*
 * Binds a coroutine job to an owner's lifecycle: onStart launches it in lifecycleScope, onStop
 * cancels it, and onDestroy unregisters this observer.
 */
package com.selsaren.lib.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PollingManager(
) : DefaultLifecycleObserver {
    private var job: Job? = null
    override fun onStart(owner: LifecycleOwner) {
        // Any earlier job is cancelled first, so repeated onStart calls never leave two jobs
        // running.
        job?.cancel()
        job = null
        job = owner.lifecycleScope.launch { }
    }

    override fun onStop(owner: LifecycleOwner) {
        job?.cancel()
        job = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
