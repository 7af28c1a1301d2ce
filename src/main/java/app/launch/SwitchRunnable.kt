/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores any target with
 * an integer id, and run() takes the branch for that id. Each branch casts target to the type it
 * expects, so the pair must match; a null or mismatched target throws when run() is called.
 * Branches range from single calls on the target to small procedures: draining a task queue,
 * hiding a fast scroller, starting and caching an engine, and showing the keyboard. Any id without
 * its own branch falls through to the keyboard case.
 */
package app.launch

import elnetia.grid.FastScroller
import quanotra.layer.CropLayerView
import android.app.Application
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.animation.AnimationEndDispatcher
import app.lifecycle.CallbackHolder
import callback.IndexedCallback
import channel.MessageChannel
import com.journeyapps.barcodescanner.CameraPreview
import com.tencent.chat.flutter.push.tencent_cloud_chat_push.application.TencentCloudChatPushApplication
import engine.Engine
import engine.EngineCache
import entrypoint.Entrypoint
import io.flutter.plugin.platform.s
import io.flutter.plugins.camera.j_2
import io.flutter.plugins.camera.w
import io.flutter.plugins.camera.y_2
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.android.core.internal.modules.AssetsModulesLoader
import io.sentry.android.ndk.NdkScopeObserver
import io.sentry.android.replay.ReplayIntegration
import io.sentry.android.replay.RootViewsSpy
import io.sentry.android.replay.screenshot.PixelCopyStrategy
import io.sentry.logger.LoggerBatchProcessor
import io.sentry.metrics.MetricsBatchProcessor
import io.trtc.tuikit.quanotra.api.ImageEditView
import io.trtc.tuikit.atomicxcore.api.view.RoomParticipantView
import plugin.Messenger
import plugin.MethodResult
import queue.TaskQueue
import scheduler.ScheduledUpdate
import startup.AppInitializer
import task.PendingTask
import zendesk.ui.android.conversation.receipt.MessageReceiptView

/**
 * Runnable that performs one of several actions on [target], selected by [switchId].
 */
class SwitchRunnable(val target: Any?, val switchId: Int) : Runnable {
    /**
     * One branch runs per call and nothing is returned; an exception from a cast or a call goes
     * straight to whoever calls run().
     */
    override fun run() {
        when (switchId) {
            0 -> {
                val view: View = target as TextView
                MessageReceiptView.e
                view.visibility = View.VISIBLE
            }
            1 -> {
                val application = target as Application
                // The flag check means running this again after initialization does not call
                // initialize a second time.
                if (!AppInitializer.initialized) {
                    AppInitializer.initialize(application)
                }
            }
            2 -> {
                (target as s).d(false)
            }
            3 -> {
                (target as j_2).t.start()
            }
            // Ids 4 through 8 run identical code on the same target type, so any of them gives the
            // same effect.
            4 -> {
                (target as w).b()
            }
            5 -> {
                (target as w).b()
            }
            6 -> {
                (target as w).b()
            }
            7 -> {
                (target as w).b()
            }
            8 -> {
                (target as w).b()
            }
            9 -> {
                val client = (target as com.privelio.sdk.axhttp.retrofit.a_2).d
                    as com.privelio.sdk.axhttp.okhttp.a_2
                val reply = IndexedCallback(16)
                // The channel name is the fixed prefix with a suffix read from the client
                // appended; that cast throws if the suffix is not a String.
                val channelName = "dev.flutter.pigeon.camera_android.CameraEventApi.closed" + (client.c as String)
                // Sends a null message on that channel; the reply wrapper gets the same channel
                // name together with the IndexedCallback.
                MessageChannel(24, client.b as Messenger, channelName, y_2.d, null)
                    .send(null, androidx.constraintlayout.core.state.a_2(2, channelName, reply))
            }
            10 -> {
                // Ids 10 through 18 each pass the target to a static or companion helper on the
                // target's own class.
                AnrProfilingIntegration.a(target as AnrProfilingIntegration)
            }
            11 -> {
                AssetsModulesLoader.a(target as AssetsModulesLoader)
            }
            12 -> {
                NdkScopeObserver.a(target as NdkScopeObserver)
            }
            13 -> {
                ReplayIntegration.e(target as ReplayIntegration)
            }
            14 -> {
                RootViewsSpy.Companion.a(target as RootViewsSpy)
            }
            15 -> {
                PixelCopyStrategy.d(target as PixelCopyStrategy)
            }
            16 -> {
                LoggerBatchProcessor.a(target as LoggerBatchProcessor)
            }
            17 -> {
                MetricsBatchProcessor.a(target as MetricsBatchProcessor)
            }
            18 -> {
                ImageEditView.a(target as ImageEditView)
            }
            19 -> {
                (target as MethodResult).notImplemented()
            }
            20 -> {
                // Runs queued tasks in order until the queue is empty or blocked.
                val queue = target as TaskQueue
                val pendingTasks = queue.pendingTasks
                // The blocker is checked again before each task, so a task that sets it ends the
                // loop once it is removed: with [A, B, C] and A setting the blocker, only A runs
                // and B and C stay queued.
                while (!pendingTasks.isEmpty() && queue.blocker == null) {
                    (pendingTasks[0] as PendingTask).action.run()
                    // Removal comes after run, so a running task is still at the head; if it
                    // throws, it stays queued and runs again on the next drain.
                    pendingTasks.removeAt(0)
                }
            }
            21 -> {
                CropLayerView.runCropUpdate(target as CropLayerView)
            }
            22 -> {
                (target as CallbackHolder).callback.dispatch()
            }
            23 -> {
                CameraPreview.a((target as io.flutter.plugins.camera.f_2).b as CameraPreview)
            }
            24 -> {
                io.trtc.tuikit.atomicxcore.impl.view.room.b_2.b(target as RoomParticipantView)
            }
            25 -> {
                val updater = (target as ScheduledUpdate).updater
                updater.scheduled = false
                // The flag is cleared before update, so the updater already reads as unscheduled
                // while update runs and afterward, even if update throws.
                updater.update()
            }
            26 -> {
                val scroller = target as FastScroller
                FastScroller.SCROLLER_ID
                // While the user is dragging nothing happens; otherwise any running animation is
                // cancelled and the scroller slides to hiddenTranslationX over 300 ms.
                if (!scroller.isDragging) {
                    scroller.animate().cancel()
                    // The end listener belongs to this slide, so it fires once the slide finishes.
                    scroller.animate().setListener(null).translationX(scroller.hiddenTranslationX).setDuration(300L)
                        .setListener(AnimationEndDispatcher(scroller, 2)).start()
                }
            }
            27 -> {
                val application = target as TencentCloudChatPushApplication
                TencentCloudChatPushApplication.f = true
                val engine = Engine(application)
                // The entrypoint starts before the engine is cached, so code that fetches it by
                // key gets an engine that is already running.
                engine.executor.execute(Entrypoint.defaultEntrypoint(), null)
                // Other code must use this exact key to look the engine up.
                EngineCache.instance().put("tencent_cloud_chat_push_flutter_engine", engine)
                EngineCache.instance()
            }
            28 -> {
                (target as AnimatedVectorDrawableCompat).start()
            }
            else -> {
                // Every id outside 0 to 28, negatives included, lands here, so target must be an
                // EditText.
                val view: View = target as EditText
                val systemService = view.context.getSystemService("input_method")
                (systemService as InputMethodManager).showSoftInput(view, 1)
            }
        }
    }
}
