/*
 * Reacts once to a view being laid out. Kinds 0 and 1 detach on the first layout pass and may post
 * a MessageLogRunnable for a MessageLogView after 1500 ms. Any other kind stays attached until the
 * view is larger than 1 by 1, then starts a DanmakuManager.
 */
package app.messagelog

import android.view.View
import com.selsaren.business.live.barrage.DanmakuManager
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView

/**
 * One-shot layout listener; [kind] selects what happens once [target] has been laid out.
 */
class LayoutChangeListener(val target: Any, val kind: Int) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, leftWas: Int, topWas: Int, rightWas: Int, bottomWas: Int) {
        when (kind) {
            0 -> {
                // Detached before any check, so this kind runs at most once even when nothing gets
                // scheduled.
                v.removeOnLayoutChangeListener(this)
                val view = target as MessageLogView
                if (view.r.state.entries.isNotEmpty()) {
                    // An empty entry list schedules nothing, and the runnable's kind 0 matches
                    // this branch.
                    view.n.postDelayed(MessageLogRunnable(0, view), 1500L)
                }
            }
            1 -> {
                v.removeOnLayoutChangeListener(this)
                val view = target as MessageLogView
                val state = view.r.state
                // Unlike kind 0, kind 1 also needs enabled to be true before it schedules
                // anything.
                if (state.enabled && state.entries.isNotEmpty()) {
                    view.n.postDelayed(MessageLogRunnable(1, view), 1500L)
                }
            }
            else -> {
                // Wait until the view has a real size before starting.
                if (v.width > 1 && v.height > 1) {
                    // A pass at 0 by 0 or 1 by 1 keeps the listener attached for the next layout.
                    v.removeOnLayoutChangeListener(this)
                    (target as DanmakuManager).start()
                }
            }
        }
    }
}
