package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.CoGuestStore
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDefine
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The callbacks of one LiveCoreViewDeprecated: while the view is in a live, the live's battle,
 * co-host and co-guest events reach the view's connection and battle observers, which are held
 * weakly.
 */
class LiveCoreViewImpl(view: LiveCoreViewDeprecated) {
    internal val logger = LoggerFactory.createLogger("LiveCoreViewImpl", "file", "AtomicXCore-Live", "LiveCoreViewImpl")
    internal val deprecatedRef = WeakReference(view)
    private val connectionObservers = CopyOnWriteArrayList<WeakReference<LiveCoreViewDefine.ConnectionObserver?>>()
    private val battleObservers = CopyOnWriteArrayList<WeakReference<*>>()
    private val battleEventListener = BattleEventListener(this)
    private val crossRoomConnectionListener = CrossRoomConnectionListener(this)
    private val guestEventListener = GuestEventListener(this)

    fun addConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) {
        if (connectionObservers.none { it.get() == observer }) connectionObservers.add(WeakReference(observer))
    }

    fun removeConnectionObserver(observer: LiveCoreViewDefine.ConnectionObserver) {
        connectionObservers.removeAll(WeakObserverMatcher(observer))
    }

    fun addBattleObserver(observer: LiveCoreViewDefine.BattleObserver) {
        if (battleObservers.none { it.get() == observer }) battleObservers.add(WeakReference(observer))
    }

    fun removeBattleObserver(observer: LiveCoreViewDefine.BattleObserver) {
        battleObservers.removeAll(BattleObserverMatcher(observer))
    }

    internal fun notifyConnectionObservers(event: (LiveCoreViewDefine.ConnectionObserver?) -> Unit) {
        connectionObservers.forEach { ref -> ref.get()?.let(event) }
    }

    internal fun notifyBattleObservers(event: (LiveCoreViewDefine.BattleObserver?) -> Unit) {
        battleObservers.forEach { ref -> (ref.get() as LiveCoreViewDefine.BattleObserver?)?.let(event) }
    }

    /** Relays the events of the live the view creates or joins. */
    fun subscribeEvents(liveID: String) {
        logger.log(0, "subscribeEvents liveID:$liveID")
        val engine = TUIRoomEngine.sharedInstance()
        engine.liveBattleManager.addObserver(battleEventListener)
        engine.liveConnectionManager.addObserver(crossRoomConnectionListener)
        CoGuestStore.create(liveID).addGuestListener(guestEventListener)
    }

    /** Stops relaying, as when the live could not be created or joined. */
    fun remove(liveID: String) {
        logger.log(0, "unsubscribeEvents liveID:$liveID")
        val engine = TUIRoomEngine.sharedInstance()
        engine.liveBattleManager.removeObserver(battleEventListener)
        engine.liveConnectionManager.removeObserver(crossRoomConnectionListener)
        CoGuestStore.create(liveID).removeGuestListener(guestEventListener)
    }
}
