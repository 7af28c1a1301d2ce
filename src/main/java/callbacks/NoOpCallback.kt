package callbacks

import com.selsaren.business.live.mini.MiniContainerListener
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

/** A completion whose result nobody waits for; as a mini window's drag callback it turns dragging on. */
class NoOpCallback : CompletionHandler, MiniContainerListener {
    override fun onSuccess() {
    }

    override fun onFailure(code: Int, desc: String) {
    }
}
