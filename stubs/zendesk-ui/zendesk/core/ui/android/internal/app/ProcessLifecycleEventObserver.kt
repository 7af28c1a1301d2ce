// Stand-in for the Zendesk UI core library's process lifecycle observer (the library is not served):
// whether the app is in the foreground (true) or went to the background (false), as a flow, from the
// process lifecycle. One for the app; it observes from its first use (on the main thread).
package zendesk.core.ui.android.internal.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object ProcessLifecycleEventObserver : DefaultLifecycleObserver {
    private val foreground = MutableStateFlow(true)
    val flow: Flow<Boolean> = foreground

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.value = false
    }
}
