package io.trtc.tuikit.atomicxcore.api.call

import android.os.Looper
import com.tencent.cloud.tuikit.engine.call.TUICallDefine
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.login.LoginStore
import io.trtc.tuikit.atomicxcore.impl.live.RoomEngineLogin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallStoreTest {
    private val store get() = CallStore.shared
    private val ended = mutableListOf<CallEndReason>()
    private val listener = object : CallListener() {
        override fun onCallEnded(callId: String, mediaType: CallMediaType, reason: CallEndReason, userId: String) {
            ended += reason
        }
    }

    @Before
    fun login() {
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1400000001, "me", "sig")
        idle()
        RoomEngineLogin.startAutoLogin()
        idle()
        store.addListener(listener)
        idle()
    }

    @Test
    fun aCallAcceptedIsConnectedUntilItIsHungUp() {
        assertEquals(0, call { store.calls(listOf("bob"), CallMediaType.Video, null, it) }.code)
        assertEquals(CallParticipantStatus.Waiting, store.observerState.selfInfo.value.status)
        RoomServer.get().answerCallAs("bob")
        idle()
        assertEquals(CallParticipantStatus.Accept, store.observerState.selfInfo.value.status)
        assertEquals(CallMediaType.Video, store.observerState.activeCall.value.mediaType)
        assertEquals(0, call { store.hangup(it) }.code)
        assertEquals(listOf(CallEndReason.Hangup), ended)
        assertEquals("", store.observerState.activeCall.value.callId)
        assertEquals(CallParticipantStatus.None, store.observerState.selfInfo.value.status)
    }

    @Test
    fun onlyOthersCanBeCalledAndARejectedCallEnds() {
        assertEquals(TUICallDefine.ERROR_PARAM_INVALID, call { store.calls(listOf("me"), CallMediaType.Audio, null, it) }.code)
        call { store.calls(listOf("bob"), CallMediaType.Audio, null, it) }
        RoomServer.get().rejectCallAs("bob")
        idle()
        assertEquals(listOf(CallEndReason.Reject), ended)
        assertEquals(CallParticipantStatus.None, store.observerState.selfInfo.value.status)
    }

    private class Result : CompletionHandler {
        var code: Int? = null
        override fun onSuccess() { code = 0 }
        override fun onFailure(code: Int, desc: String) { this.code = code }
    }

    private fun call(block: (CompletionHandler) -> Unit) = Result().also { block(it); idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
