package foreground

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/** Tells one listener when the app comes to the foreground (true) or goes to the background (false). */
object AppForegroundMonitor : DefaultLifecycleObserver {
    private var observing = false

    var listener: ((Boolean) -> Unit)? = null
        set(value) {
            field = value
            // The process lifecycle is observed from the first listener on; it must be set on the
            // main thread.
            if (value != null && !observing) {
                observing = true
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }
        }

    override fun onStart(owner: LifecycleOwner) {
        listener?.invoke(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        listener?.invoke(false)
    }

    fun clear() {
        listener = null
    }
}
