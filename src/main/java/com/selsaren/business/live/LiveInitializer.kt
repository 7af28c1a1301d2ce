package com.selsaren.business.live

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.startup.Initializer
import com.selsaren.business.live.mini.LiveMiniWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livebridge.LiveBridge
import locator.AppServiceLocator

class LiveInitializer : Initializer<Unit> {
    /**
     * This scope is never cancelled, so the collector below lives as long as the process.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        // 监听 actionRoute 事件
        scope.launch {
            // Only "actionRoute" events carrying LiveRoomArguments open the live room.
            collectLiveRoutes("actionRoute")
        }
        val applicationContext = context.applicationContext
        // The application context is stored, not the one passed in.
        AppServiceLocator.contextProvider = LiveContextProvider(applicationContext)
        // StartupSupplier selector 17: leaving the live, mini window included.
        AppServiceLocator.handler = { LiveMiniWindow.leaveAndReset() }
        AppServiceLocator.listener = LiveCallbackAdapter(3)
        AppServiceLocator.callback = { host, pip -> onPipModeChanged(host as Activity, pip as Boolean) }
    }

    /** The mini window's host activity entered or left picture-in-picture. */
    private fun onPipModeChanged(activity: Activity, inPip: Boolean) {
        // Only the activity that currently hosts the mini window is handled. Any other activity
        // leaves the state untouched.
        if (LiveMiniWindow.activityRef?.get() !== activity) return
        val container = LiveMiniWindow.containerView ?: return
        val state = LiveMiniWindow.stateHolder
        if (inPip) {
            state.isInPip = true
            state.sessionTracker.begin("pip")
            container.setPipMode(true)
            LiveMiniWindow.applyLayout(activity, container, true)
        } else if (state.isInPip) {
            state.isInPip = false
            // The event is logged only when the tracker returned a session.
            state.sessionTracker.end()?.let { (type, duration) ->
                LiveBridge.trackLiveEvent(
                    "bg_play_session",
                    mapOf("type" to type, "content_type" to "live", "duration" to duration),
                )
            }
            // A host that is no longer started closes the mini player instead of restoring it. An
            // activity that is not a LifecycleOwner yields a null state and is restored.
            val currentState = (activity as? LifecycleOwner)?.lifecycle?.currentState
            if (currentState != null && !currentState.isAtLeast(Lifecycle.State.STARTED)) {
                LiveMiniWindow.leaveAndReset()
            } else {
                container.setPipMode(false)
                LiveMiniWindow.applyLayout(activity, container, false)
            }
        }
    }
}
