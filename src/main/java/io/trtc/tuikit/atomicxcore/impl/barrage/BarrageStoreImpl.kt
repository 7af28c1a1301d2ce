/*
 * Keeps the barrage state for one live room and sends messages through the shared room engine.
 * Outgoing text and custom messages go straight to the engine, each with its own callback that
 * reports back to the caller. Incoming messages arrive through a RoomMessageObserver, which is
 * registered in beforeEnterRoom and removed in leaveRoom, so messages are only collected between
 * those two calls. Received and sent text messages and local tips pass through addMessage into a bounded
 * list, which is exposed as barrageState together with allowSendMessage.
 */
package io.trtc.tuikit.atomicxcore.impl.barrage

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.barrage.Barrage
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageState
import io.trtc.tuikit.atomicxcore.api.barrage.BarrageStore
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory
import io.trtc.tuikit.atomicxcore.impl.common.Logger
import io.trtc.tuikit.atomicxcore.impl.live.LiveInfoListener

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Suppress("WeakerAccess")
class BarrageStoreImpl(liveID: String) : BarrageStore(), LiveInfoListener {

    /**
     * The observer compares every incoming event's room id against this value to drop events from
     * other rooms.
     */
    internal val roomId: String = liveID
    internal val roomEngine: TUIRoomEngine = TUIRoomEngine.sharedInstance()
    internal val logger: Logger = LoggerFactory.createLogger(
        "BarrageStoreImpl",
        "file",
        "AtomicXCore-Live",
        "BarrageStoreImpl"
    )

    /**
     * Upper bound on messageList; addMessage evicts the oldest entry to stay within it.
     */
    private val maxMessageCount = 1000
    private val observer = RoomMessageObserver(this)

    /**
     * Holds an ArrayDeque that is replaced as a whole on each change and never mutated in place,
     * so collectors of barrageState see every update.
     */
    private val messageList = MutableStateFlow<ArrayDeque<Barrage>>(ArrayDeque(maxMessageCount))
    /**
     * Starts true and is changed only by the observer's all-user disable event.
     */
    internal val allowSendMessage = MutableStateFlow(true)

    override val barrageState: BarrageState = BarrageState(
        messageList = messageList,
        allowSendMessage = allowSendMessage
    )

    override fun sendTextMessage(
        text: String?,
        extensionInfo: Map<String, String>?,
        handler: CompletionHandler?
    ) {
        logger.info("API: sendTextMessage called with text=$text, extensionInfo=$extensionInfo")

        val textMessage = TUIRoomDefine.RoomTextMessage()
        textMessage.textContent = text
        textMessage.extensionInfo = extensionInfo

        roomEngine.sendTextMessage(
            textMessage,
            TextMessageSendCallback(this, handler)
        )
    }

    override fun sendCustomMessage(
        businessID: String?,
        data: String?,
        handler: CompletionHandler?
    ) {
        logger.info("API: sendCustomMessage called with businessID=$businessID, data=$data")

        val customMessage = TUIRoomDefine.RoomCustomMessage()
        customMessage.businessId = businessID
        customMessage.data = data

        roomEngine.sendCustomMessage(
            customMessage,
            CustomMessageSendCallback(this, handler)
        )
    }

    override fun beforeEnterRoom(liveID: String) {
        logger.info("API: beforeEnterRoom called with liveID=$liveID, maxMessageCount=$maxMessageCount")
        roomEngine.addObserver(observer)
    }

    override fun afterEnterRoom(liveInfo: LiveInfo) {
        logger.info("API: afterEnterRoom called with liveID=${liveInfo.liveID}, allowSendMessage=${allowSendMessage.value}")
    }

    override fun leaveRoom(liveID: String) {
        logger.info("API: leaveRoom called with liveID=$liveID, messageCount=${messageList.value.size}")
        roomEngine.removeObserver(observer)
    }

    /**
     * Local tips take the same path and share the same cap as received messages, so they also push
     * out the oldest entry once 1000 are held.
     */
    override fun appendLocalTip(message: Barrage) {
        addMessage(message)
    }

    fun addMessage(message: Barrage) {
        // Copy the list so the state flow emits a new instance; drop the oldest once full
        messageList.update {
            // update may run this block more than once under contention, so each run builds a
            // fresh copy rather than touching the current value.
            val newList = ArrayDeque(it)
            // With 1000 entries held, the oldest is removed before the new one is appended, so the
            // size stays at 1000; below that, the list grows by one.
            if (newList.size >= maxMessageCount) {
                newList.removeFirst()
            }
            newList.addLast(message)
            newList
        }
    }
}
