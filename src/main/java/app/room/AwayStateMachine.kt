/*
 * Tracks whether the live anchor counts as away by folding room, TRTC and video events into one
 * immutable LiveAnchorAwayState and passing each change to registered listeners. Event tasks reach
 * the machine through a RoomHolder, read the current state and anchorId, and hand a copied state
 * to updateState, which compares, logs and notifies. Timers come from the injected scheduler, and
 * the cancel function it returns is kept in a field so reset and resumeAnchor can drop it. The
 * companion builds a shared instance whose host hook registers a room observer and a TRTC listener
 * and returns a function that removes both.
 */
package app.room

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

/**
 * 主播去哪了 状态机。根据 房间+TRTC+视频可用性 三路事件综合判断主播是否离开。
 */
class AwayStateMachine(
    val host: (RoomHolder) -> () -> Unit,                 // 订阅房间与 TRTC 事件 -> 取消订阅
    val scheduler: (Long, () -> Unit) -> () -> Unit,      // (delayMs, action) -> 取消函数
    val logger: (String) -> Unit,
) {

    // ── 内部状态 ──
    var state: LiveAnchorAwayState = LiveAnchorAwayState()

    var graceCancel: (() -> Unit)? = null                // 5 秒宽限定时器取消
    var resumeCancel: (() -> Unit)? = null                // 为 null 时 resumeAnchor 不生效
    var cleanupAction: (() -> Unit)? = null               // 重置时执行的清理
    var anchorId: String? = null
    var currentUid: String? = null
    /**
     * Listeners run in insertion order, and adding the same function instance twice registers it
     * only once.
     */
    val listeners = LinkedHashSet<(LiveAnchorAwayState) -> Any?>()
    /**
     * 主播媒体是否仍在活动。为 true 时忽略主播的离房事件。
     */
    var anchorMediaActive: Boolean = false

    val actions: RoomHolder = RoomHolder(this)

    /** 强制重置 */
    fun reset() {
        // Each pending callback is invoked before its field is cleared, so one reset cancels the
        // resume and grace timers and runs the cleanup at most once.
        resumeCancel?.let { it() }; resumeCancel = null
        cleanupAction?.let { it() }; cleanupAction = null
        graceCancel?.let { it() }; graceCancel = null
        anchorMediaActive = false
        currentUid = null
        anchorId = null
        // The default state has graceElapsed false, so listeners see isAway false, and they are
        // notified only if the old state differed.
        updateState(LiveAnchorAwayState())
    }

    /** 主播回来：标记 anchorInRoom，并重新开始 5 秒宽限 */
    fun resumeAnchor(reason: String) {
        if (resumeCancel == null) {
            return
        }
        if (!state.anchorInRoom) logger("anchor back by $reason")
        if (!state.anchorInRoom) {
            updateState(state.copy(anchorInRoom = true))
        }
        anchorMediaActive = true
        // 5 秒宽限结束后清除 anchorMediaActive
        graceCancel?.invoke()
        // The earlier timer is cancelled first, so repeated returns extend the window: only the
        // last call's five seconds decide when the anchor's leave events stop being ignored.
        graceCancel = scheduler(5_000L) { anchorMediaActive = false }
    }

    /** 状态变化时记录 isAway 的切换并通知所有监听者 */
    fun updateState(next: LiveAnchorAwayState) {
        // Data-class equality compares every field, so an event that changes nothing notifies
        // nobody.
        if (next != state) {
            if (next.isAway != state.isAway) {
                logger("isAway=${next.isAway} $next")
            }
            state = next
            // Looping over a copy lets a listener add or remove listeners during its callback
            // without breaking the loop.
            for (listener in listeners.toList()) {
                listener(next)
            }
        }
    }

    companion object {
        @JvmField val companion = RoomLocator()

        /** The handler every room listener posts its work to. */
        @JvmField val lazyTaskOne: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

        /** The one machine the live pages share, fed by the room engine's and TRTC's user events. */
        @JvmField val lazyTaskTwo: Lazy<AwayStateMachine> = lazy {
            // The scheduler's cancel function removes the exact Runnable it posted, because
            // removeCallbacks matches by instance, so one cancel never drops another pending task.
            AwayStateMachine(
                host = { holder ->
                    val engine = TUIRoomEngine.sharedInstance()
                    val roomObserver = RoomObserverAdapter(holder)
                    val trtcListener = RemoteUserListener(holder)
                    engine.addObserver(roomObserver)
                    engine.trtcCloud.addListener(trtcListener)
                    val unsubscribe: () -> Unit = {
                        engine.removeObserver(roomObserver)
                        engine.trtcCloud.removeListener(trtcListener)
                    }
                    unsubscribe
                },
                scheduler = { delayMs, action ->
                    val task = Runnable(action)
                    RoomLocator.getHandler().postDelayed(task, delayMs)
                    val cancel: () -> Unit = { RoomLocator.getHandler().removeCallbacks(task) }
                    cancel
                },
                logger = { Log.d("AwayStateMachine", it) },
            )
        }

        @JvmStatic fun getInstance(): AwayStateMachine = RoomLocator.getRoom()
    }
}
