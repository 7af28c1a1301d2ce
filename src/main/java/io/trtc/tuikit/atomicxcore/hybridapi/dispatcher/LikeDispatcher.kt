/*
 * Forwards like activity for one live room to a hybrid event callback, getting the store through
 * LikeStore.create(liveID) on every use. totalLikeCount is sent as a snapshot on request and
 * streamed on the main dispatcher while observing. A LikeListener relays each received-likes
 * message, and it is kept so stopObserving can detach it.
 */
package io.trtc.tuikit.atomicxcore.hybridapi.dispatcher

import io.trtc.tuikit.atomicxcore.api.live.LikeListener
import io.trtc.tuikit.atomicxcore.api.live.LikeStore
import io.trtc.tuikit.atomicxcore.api.live.LiveUserInfo
import io.trtc.tuikit.atomicxcore.hybridapi.bridge.HybridListenerKey
import io.trtc.tuikit.atomicxcore.hybridapi.json.sharedGson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LikeDispatcher(
  private val liveID: String,
  eventEmitter: (keyString: String, data: String) -> Unit
) : Dispatcher(eventEmitter) {

  private var eventListener: LikeListener? = null

  /**
   * The template has an empty name; each event copies it with its own name, and listener events
   * also override type.
   */
  internal val baseKey: HybridListenerKey =
    HybridListenerKey("state", "LikeStore", "", liveID, null)

  override fun dispatchCurrentState(key: HybridListenerKey) {
    val likeStore = LikeStore.create(liveID)
    val currentState = likeStore.getLikeState()
    when (key.name) {
      "totalLikeCount" ->
        dispatchEvent(key, mapOf("totalLikeCount" to currentState.totalLikeCount.value))
    }
  }

  override fun startObserving() {
    observerScope.launch(Dispatchers.Main) {
      LikeStore.create(liveID).getLikeState().totalLikeCount.collect {
        dispatchEvent(
          baseKey.copy(name = "totalLikeCount"),
          mapOf("totalLikeCount" to it)
        )
      }
    }

    eventListener = object : LikeListener() {
      override fun onReceiveLikesMessage(
        liveID: String,
        totalLikesReceived: Long,
        sender: LiveUserInfo
      ) {
        dispatchEvent(
          baseKey.copy(type = "listener", name = "onReceiveLikesMessage"),
          mapOf(
            "liveID" to liveID,
            "totalLikesReceived" to totalLikesReceived,
            "sender" to sharedGson.toJson(sender)
          )
        )
      }
    }.also { LikeStore.create(liveID).addLikeListener(it) }
  }

  override fun stopObserving() {
    // When no listener is held, such as on a repeat stop, removal is skipped and only the keys are
    // cleared.
    eventListener?.let {
      LikeStore.create(liveID).removeLikeListener(it)
      eventListener = null
    }
    keys.clear()
  }
}
