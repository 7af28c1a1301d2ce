/*
 * Bundles many small jobs into one Runnable. The type set at construction picks the branch that
 * run executes. elements and suppliers hold that branch's inputs untyped and are cast only when
 * run. The branches deliver completion results under a holder's lock, bridge a Callable to an
 * Emitter, set soft input mode and drain a Dispatcher queue in batches. Others resume coroutines,
 * build and show a toast, run an executor task under a thread policy, send a weakly held map to an
 * EventSink and poll a media player for buffering. A type paired with the wrong argument types
 * fails only when run casts them.
 */
package toast

import android.app.Activity
import android.app.NotificationManager
import android.os.Build
import android.os.StrictMode
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.selsaren.plugin_uikit.R
import common.EventSink
import control.StopSignal
import dispatch.Dispatcher
import dispatch.Scheduler
import executor.ExecutorThreadFactory
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import player.MediaPlayer
import player.PlayState
import tasks.Callback2
import tasks.Emitter
import toastapi.ToastLevel
import toastapi.ToastWindow
import app.lifecycle.ActivityLifecycleDispatcher
import toastimpl.SelectFieldStateCopier
import toastimpl.ToastCompat
import toastimpl.ToastDefault
import toastimpl.ToastNotification
import toastimpl.ToastOverlay
import app.lifecycle.ToastRequest
import unnamed.InnerCallback

class TaskRunnable : Runnable {

    /**
     * Chooses the branch in run; values 0 to 10 have their own branches, and any other value runs
     * the player poll loop.
     */
    val type: Int
    val elements: Any?
    var suppliers: Any?

    constructor(type: Int, elements: Any?, suppliers: Any?) {
        this.type = type
        this.elements = elements
        this.suppliers = suppliers
    }

    /**
     * Stores disposable in suppliers and runnable in elements, the opposite of the positional
     * order used by the first constructor.
     */
    constructor(type: Int, disposable: Any?, isWindows: Boolean, runnable: Any?) {
        this.type = type
        this.suppliers = disposable
        this.elements = runnable
    }

    /**
     * Always type 9. suppliers starts null and has to be given a WeakReference before run, since
     * branch 9 dereferences it with !!.
     */
    constructor(eventSink: EventSink?) {
        this.type = 9
        this.elements = eventSink
        this.suppliers = null
    }

    /**
     * The opt-ins cover handleCoroutineException in branch 5 and resumeUndispatched in branch 6.
     */
    @OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
    override fun run() {
        when (type) {
            // Reads the listener and calls it while holding the holder's lock, so the callback is
            // serialized with other code synchronized on that lock; a null listener skips
            // delivery.
            0 -> synchronized((elements as CompletionListenerHolder).lock) {
                val callback =
                    (elements as CompletionListenerHolder).listener as Callback2?
                if (callback != null) {
                    callback.onComplete(suppliers as TaskResult)
                }
            }
            // Marks the TaskResult succeeded before counting down the waiter's latch, so a thread
            // released from await sees the new state; with no listener, neither step runs.
            1 -> synchronized((elements as CompletionListenerHolder).lock) {
                val innerCallback =
                    (elements as CompletionListenerHolder).listener as InnerCallback?
                if (innerCallback != null) {
                    (suppliers as TaskResult).notifySucceeded()
                    (innerCallback.target as CountDownLatch).countDown()
                }
            }
            // Same steps as type 1, but marks the result failed.
            2 -> synchronized((elements as CompletionListenerHolder).lock) {
                val innerCallback =
                    (elements as CompletionListenerHolder).listener as InnerCallback?
                if (innerCallback != null) {
                    (suppliers as TaskResult).notifyFailed()
                    (innerCallback.target as CountDownLatch).countDown()
                }
            }
            // Passes the Callable's return value to onSuccess. An Exception from call, or from
            // onSuccess itself, goes to onError, while Errors propagate.
            3 -> {
                val emitter =
                    suppliers as Emitter
                try {
                    emitter.onSuccess(
                        (elements as Callable<*>).call()
                    )
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
            // elements holds the soft input mode flags. A null window is skipped, and any
            // exception, including a failed cast, is swallowed.
            4 -> try {
                (suppliers as Activity).window?.setSoftInputMode(
                    elements as Int
                )
            } catch (_: Exception) {
            }
            5 -> try {
                // 主循环，尝试处理任务，每处理16个任务检查一次是否需要让出线程
                var maxTasks = 16
                // Trace with a 20-task queue: tasks 1 to 16 run back to back. Fetching task 17
                // brings the count to 0, and from then on every fetched task triggers a dispatch
                // check.
                while (true) {
                    // 处理当前传入的Runnable
                    try {
                        (suppliers as Runnable).run()
                    } catch (e: Throwable) {
                        // Task failures are caught here and passed to handleCoroutineException
                        // with an empty context, so no handler from a coroutine context is
                        // consulted.
                        handleCoroutineException(EmptyCoroutineContext, e)
                    }

                    // 尝试获取下一个Runnable继续处理
                    val nextRunnable = (elements as Dispatcher).nextTask()
                    if (nextRunnable == null) {
                        break // 无任务，退出循环
                    }
                    // Storing the fetched task in suppliers lets a re-dispatched run of this same
                    // object start with it, instead of repeating the task just run.
                    suppliers = nextRunnable

                    // 检查是否需要让出线程
                    maxTasks--
                    if (maxTasks > 0) {
                        continue
                    }

                    // 达到最大处理数时，重新调度剩余任务并让出线程
                    val serialDispatcher =
                        (elements as Dispatcher)
                    // Reached after the 16th task and after every later one. If no dispatch is
                    // needed, this thread keeps draining; otherwise it hands the rest back.
                    if (Scheduler.isDispatchNeeded(
                            serialDispatcher.dispatcher,
                            serialDispatcher
                        )
                    ) {
                        val s =
                            (elements as Dispatcher)
                        // 重新提交自身，让出线程
                        Scheduler.dispatch(s.dispatcher, s, this)
                        // The remaining queue is left to the re-dispatched run of this object,
                        // which resumes with the task stored in suppliers.
                        break
                    }
                }
            } catch (e: Throwable) {
                // 出现异常时减少运行中的工作者计数
                val s =
                    (elements as Dispatcher)
                // Only an escaping throwable decrements the running-worker count here, under the
                // dispatcher lock, before rethrowing; a normal break leaves the count as is.
                synchronized(s.lock) {
                    Dispatcher.runningWorkers.decrementAndGet(s)
                }
                throw e
            }
            // Resumes the continuation with Unit in the current thread, skipping the dispatch step
            // of the dispatcher held in suppliers.
            6 -> with(elements as CancellableContinuation<Unit>) {
                (suppliers as CoroutineDispatcher).resumeUndispatched(Unit)
            }
            7 -> {
                val request = suppliers as ToastRequest
                val handler = elements as SelectFieldStateCopier
                val weakReference = handler.toastReference
                // Cancels the last toast if the weak reference still holds it, so a new request
                // replaces the one on screen.
                val oldToast =
                    weakReference?.get() as ToastWindow?
                oldToast?.cancel()

                val config = request.config

                // 获取当前 Activity，用于显示 Toast
                val activity =
                    ActivityLifecycleDispatcher.getInstance().delegate as Activity?

                val toast: ToastWindow = if (Settings.canDrawOverlays(handler.context)) {
                    // Picked in this order: an overlay on the application context when overlay
                    // drawing is allowed, then an overlay on the current Activity, then
                    // ToastCompat on API 25 only. Below API 29 with notifications off it uses
                    // ToastNotification, and otherwise ToastDefault.
                    ToastOverlay(handler.context)
                } else if (activity != null) {
                    ToastOverlay(activity)
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                    ToastCompat(handler.context)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && !handler.context.getSystemService(NotificationManager::class.java)
                        .areNotificationsEnabled()
                ) {
                    ToastNotification(
                        handler.context
                    )
                } else {
                    ToastDefault(handler.context)
                }

                // Applies the config's view, gravity with offsets and margins; each path below
                // calls it at most once.
                fun proResult() {
                    toast.view = config.createView(handler.context)
                    toast.setGravity(
                        config.gravity(), config.xOffset(),
                        config.yOffset()
                    )
                    toast.setMargin(
                        config.horizontalMargin(),
                        config.verticalMargin()
                    )
                }

                // Overlay toasts, devices below API 30 and apps targeting below 30 always get the
                // custom view; only the remaining case depends on the compat change check.
                if (toast !is ToastOverlay) {
                    // 目标 SDK 30 及以上时，仅在兼容性变更未启用时设置自定义视图
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        && handler.context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.R
                    ) {
                        val changeEnabled = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            true
                        } else {
                            try {
                                // Reads the change state by reflection. A missing class or method,
                                // an access failure or an exception inside the call all count as
                                // not enabled, so the custom view is then applied.
                                val compatChanges =
                                    Class.forName("android.app.compat.CompatChanges")
                                val isChangeEnabled = compatChanges.getMethod(
                                    "isChangeEnabled",
                                    Long::class.javaPrimitiveType
                                )
                                isChangeEnabled.isAccessible = true
                                val invokeObject: Any? =
                                    isChangeEnabled.invoke(null, 147798919L)
                                // Converts the boxed result through its string, so only a true
                                // value gives true, and a null result gives false.
                                invokeObject.toString().toBoolean()
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                                false
                            } catch (e: InvocationTargetException) {
                                e.printStackTrace()
                                false
                            } catch (e: NoSuchMethodException) {
                                e.printStackTrace()
                                false
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                                false
                            }
                        }
                        if (!changeEnabled) {
                            proResult()
                        }
                    } else {
                        proResult()
                    }
                } else {
                    proResult()
                }
                // Keeps the new toast weakly, so the next type 7 run can cancel it without holding
                // it in memory.
                handler.toastReference = WeakReference<ToastWindow>(toast)

                // 支持自定义 Toast 但必须要有与默认样式一致的 ID
                if (toast.view != null) {
                    // A null result, when the view lacks that id, skips the level icon entirely.
                    val iconView =
                        (toast.view as View?)!!.findViewById<View?>(
                            R.id.image
                        )
                    // A null level or UN_KNOW leaves the icon as the view provides it; any level
                    // outside the four below maps to resource 0.
                    val toastLevel = request.level

                    // 根据提示级别设置默认图标
                    if (toastLevel != ToastLevel.UN_KNOW && toastLevel != null && iconView != null) {
                        val icon = iconView as ImageView
                        val iconId: Int = when (toastLevel) {
                            ToastLevel.DEFAULT -> {
                                R.mipmap.ic_default
                            }

                            ToastLevel.WARNING -> {
                                R.mipmap.ic_warning
                            }

                            ToastLevel.ERROR -> {
                                R.mipmap.ic_error
                            }

                            ToastLevel.VALID -> {
                                R.mipmap.ic_valid
                            }

                            else -> 0
                        }
                        icon.setImageResource(iconId)
                    }
                }

                // 设置 Toast 显示的时长
                toast.setDuration(request.duration)
                // 设置 Toast 的文本内容
                toast.setText(request.text)
                // 显示 Toast
                toast.show()
            }
            // When preventNetworkOperations is set, installs a thread policy that kills the
            // process on any network access from this thread, then runs the task. The task's
            // throwables are logged only if the tag is loggable at ERROR and are otherwise
            // dropped.
            8 -> {
                val holder =
                    elements as ExecutorThreadFactory
                if (holder.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder()
                            .detectNetwork()
                            .penaltyDeath()
                            .build()
                    )
                }
                try {
                    (suppliers as Runnable).run()
                } catch (e: Throwable) {
                    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                        Log.e("GlideExecutor", "Task threw uncaught throwable", e)
                    }
                }
            }
            // Sends the map only while the weak reference still holds it; once it is cleared,
            // nothing is sent.
            9 -> {
                val map =
                    (suppliers as WeakReference<*>?)!!.get() as Map<*, *>?
                if (map != null) {
                    (elements as EventSink).success(map)
                }
            }
            10 -> {
                // intercepted wraps the continuation with its context's interceptor, so the
                // exception is delivered through that dispatcher rather than run in place.
                val task = (suppliers as Continuation<*>).intercepted()

                task.resumeWithException(elements as Throwable)
            }
            else -> while (!(suppliers as StopSignal).stopped) {
                // Polls every 400 ms until the StopSignal is set, treating a position that stops
                // moving during STARTED as buffering.
                val mediaPlayer =
                    elements as MediaPlayer
                // Each round stores the current sample as lastCheckPosition, so the next round
                // compares against it.
                val curPosition = mediaPlayer.currentPosition()
                val lastPosition = mediaPlayer.lastCheckPosition
                mediaPlayer.lastCheckPosition = curPosition
                // return@check ends the round early, yet the sleep after it still runs before the
                // next poll.
                run check@{
                    // Outside STARTED, the only action is ending a stale buffering state when
                    // PAUSED. That clears the flag and counter and sends info 201 with zero
                    // positions and a null count.
                    if (mediaPlayer.playState != PlayState.STARTED) {
                        if (mediaPlayer.playState == PlayState.PAUSED && mediaPlayer.isBuffering) {
                            mediaPlayer.logger.info("checkBuffingEvent, pause state and send end buffering")
                            mediaPlayer.isBuffering = false
                            mediaPlayer.positionUnchangedCount = 0
                            mediaPlayer.onInfoListener?.onInfo(201, 0L, 0L, null)
                        }
                        return@check
                    }
                    if (mediaPlayer.isLooping) {
                        // Reaching or passing a positive loop end seeks back to the loop start
                        // unless skipLoopCheck is set; the stall checks below still run in the
                        // same round.
                        if (mediaPlayer.loopEndPositionMs > 0 && curPosition >= mediaPlayer.loopEndPositionMs && !mediaPlayer.skipLoopCheck) {
                            // 循环需要在此时回到循环起点
                            mediaPlayer.logger.info(
                                "checkBuffingEvent, loopback skip end, curPosition:" + curPosition + ", mLoopStartPositionMs:" + mediaPlayer.loopStartPositionMs
                            )
                            // seekTo takes an Int, so the Long loop start is narrowed.
                            mediaPlayer.player.seekTo(mediaPlayer.loopStartPositionMs.toInt())
                        }
                    } else if (mediaPlayer.skipEndMs > 0 && curPosition >= mediaPlayer.duration() - mediaPlayer.skipEndMs) {
                        // 播放情况下，如果开启了视频播放跳过片尾就进行跳过片尾处理
                        // 仿照播放完成回调处理
                        mediaPlayer.logger.info(
                            "checkBuffingEvent, skip end, " +
                                    "mBaseDuration: " + mediaPlayer.baseDuration +
                                    ", curPosition:" + curPosition + ", " +
                                    "mSkipEndMilsec:" + mediaPlayer.skipEndMs
                        )
                        // Behaves like playback completion. With duration 60000 and skipEndMs
                        // 5000, any position from 55000 on sets COMPLETE, calls stopBufferingCheck
                        // and cancelProgressUpdate, and fires onCompletion.
                        mediaPlayer.playState = PlayState.COMPLETE
                        mediaPlayer.stopBufferingCheck()
                        mediaPlayer.cancelProgressUpdate()
                        mediaPlayer.onCompletionListener?.onCompletion()
                        return@check
                    }
                    // positionChangeCount counts rounds in which the position moved and is
                    // reported with the start and end info events.
                    if (curPosition != lastPosition) {
                        mediaPlayer.positionChangeCount++
                    }
                    // Only a repeated position above 0 counts as stalled, so a player still at 0
                    // resets the counter through the else branch instead.
                    if (curPosition == lastPosition && curPosition > 0) {
                        mediaPlayer.positionUnchangedCount++
                        if (mediaPlayer.positionUnchangedCount >= mediaPlayer.bufferingStartThreshold && !mediaPlayer.isBuffering) {
                            // isBuffering limits the start event to once per stall. With a
                            // threshold of 3, it fires on the third unchanged poll, roughly 1.2 s
                            // after the last move.
                            mediaPlayer.isBuffering = true
                            mediaPlayer.logger.info(
                                "checkBuffingEvent, position no change,send start buffering"
                            )
                            mediaPlayer.onInfoListener?.onInfo(
                                200,
                                curPosition,
                                mediaPlayer.baseDuration,
                                mediaPlayer.positionChangeCount
                            )
                        }
                        // Checked whether or not buffering was flagged; reaching the error
                        // threshold moves the player to ERROR, stops the checks and reports
                        // through onErrorListener.
                        if (mediaPlayer.positionUnchangedCount >= mediaPlayer.bufferingErrorThreshold) {
                            mediaPlayer.logger.error("checkBuffingEvent post error")
                            mediaPlayer.playState = PlayState.ERROR
                            mediaPlayer.stopBufferingCheck()
                            mediaPlayer.isBuffering = false
                            mediaPlayer.cancelProgressUpdate()
                            mediaPlayer.onErrorListener?.onError(
                                2001,
                                MediaPlayer.mapErrorCode(-110),
                                0L
                            )
                        }
                    } else {
                        // A moved position ends any stall: the end event goes out only if
                        // buffering was flagged, and the flag and counter are reset either way.
                        if (mediaPlayer.isBuffering) {
                            mediaPlayer.logger.info(
                                "checkBuffingEvent, position change, send end buffering"
                            )
                            mediaPlayer.onInfoListener?.onInfo(
                                201,
                                curPosition,
                                mediaPlayer.baseDuration,
                                mediaPlayer.positionChangeCount
                            )
                        }
                        mediaPlayer.isBuffering = false
                        mediaPlayer.positionUnchangedCount = 0
                    }
                }
                try {
                    // An interrupt is printed and does not end the loop; the StopSignal is checked
                    // again at the top.
                    Thread.sleep(400L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
