/*
 * Binds a LiveCoreViewDeprecated to a live room and routes JSON API strings. createLive and
 * joinLive follow the same steps: set liveID, point coreStateProvider at the room and start a
 * main-thread coroutine that collects its typed events, subscribe callbackHandler, then ask the
 * shared LiveListStore to create or join, wrapping the caller's callback in an adapter.
 * handleJsonApi handles two api names itself and forwards everything else to the room engine's
 * experimental API.
 */
package io.trtc.tuikit.atomicxcore.impl.view.live

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.api.live.deprecated.LiveCoreViewDeprecated
import io.trtc.tuikit.atomicxcore.impl.live.LiveListStoreImpl
import io.trtc.tuikit.atomicxcore.impl.live.toLiveInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

internal fun LiveCoreViewDeprecated.createLive(
    liveInfo: TUILiveListManager.LiveInfo,
    callback: TUILiveListManager.LiveInfoCallback,
) {
    // Assigned first so the state provider and callback handler below subscribe to this room.
    liveID = liveInfo.roomId
    val stateProvider = coreStateProvider
    val liveId = liveID
    stateProvider.roomId = liveId
    // Keeping the Job on the provider leaves a handle to the collection coroutine.
    stateProvider.job = CoroutineScope(Dispatchers.Main).launch {
        stateProvider.subscribeTypedEvents(liveId)
    }
    val liveListStore = LiveListStore.shared()
    callbackHandler.subscribeEvents(liveID)
    // Both subscriptions are in place before the create request is sent.
    liveListStore.createLive(liveInfo.toLiveInfo(), LiveInfoFetchHandler(this, callback))
}

internal fun LiveCoreViewDeprecated.joinLive(
    roomId: String,
    callback: TUILiveListManager.LiveInfoCallback,
) {
    liveID = roomId
    val stateProvider = coreStateProvider
    val liveId = liveID
    stateProvider.roomId = liveId
    stateProvider.job = CoroutineScope(Dispatchers.Main).launch {
        stateProvider.subscribeTypedEvents(liveId)
    }
    val liveListStore = LiveListStore.shared()
    callbackHandler.subscribeEvents(liveID)
    // Joining wraps the callback in LiveInfoCompletionAdapter, where creating uses
    // LiveInfoFetchHandler.
    liveListStore.joinLive(roomId, LiveInfoCompletionAdapter(this, callback))
}

// A few APIs are handled locally; anything else goes to the room engine.
fun handleJsonApi(jsonStr: String) {
    // For example, {"api":"component","component":3} sets componentType to 3 and returns. Any
    // other api, unparsable text, or a missing key such as templateId throws or falls through and
    // reaches the engine call below.
    try {
        val jsonObject = JSONObject(jsonStr)
        val api = jsonObject.getString("api")
        if ("setCoHostTemplateId" == api) {
            val params = jsonObject.getJSONObject("params")
            val templateId = params.getInt("templateId")
            LiveCoreViewDeprecated.setCoHostTemplateId(templateId)
            return
        } else if ("component" == api) {
            val component = jsonObject.getInt("component")
            LiveListStoreImpl.componentType = component
            return
        }
    } catch (e: JSONException) {
        e.localizedMessage
    }
    TUIRoomEngine.sharedInstance().callExperimentalAPI(jsonStr, null)
}
