package app.guestsession

import android.content.Intent
import android.os.SystemClock
import com.selsaren.business.live.LiveAudienceActivity
import com.tencent.cloud.tuikit.engine.standin.RoomServer
import com.tencent.imsdk.standin.ImServer
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.StandardMethodCodec
import io.trtc.tuikit.atomicxcore.api.live.LiveListStore
import io.trtc.tuikit.atomicxcore.idle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A guest in the audience room whose signature the Dart side (sampleapp/live) renews. GuestSessionManager is instrumented:
 * its System.currentTimeMillis reads Robolectric's clock, SystemClock.uptimeMillis, 0 s at the start and moved by pass alone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.guestsession"])
class GuestSessionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val now = SystemClock.uptimeMillis() / 1000
    private val calls = mutableListOf<Pair<String, Map<*, *>>>()
    /** The Dart side's answers to renewGuestSig, in turn: a map is a success, null an error. */
    private val answers = ArrayDeque<Map<String, Any>?>()
    private lateinit var page: ActivityController<LiveAudienceActivity>

    @Before
    fun openRoomAsGuest() {
        val engine = FlutterEngineCache.getInstance().get("decode_main_engine")!!
        engine.dartExecutor.setDartHandler("sampleapp/live") { message, reply ->
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message)
            calls += call.method to call.arguments as Map<*, *>
            val answer = if (call.method == "renewGuestSig") answers.removeFirst() else emptyMap()
            reply.reply(if (answer != null) StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(answer)
                else StandardMethodCodec.INSTANCE.encodeErrorEnvelope("sig_failed", "no signature", null))
        }
        RoomServer.get().createLiveAs("host", "room", "Host's live")
        idle()
    }

    private fun enter(expiresAt: Long) {
        page = Robolectric.buildActivity(LiveAudienceActivity::class.java, Intent(app, LiveAudienceActivity::class.java)
            .putExtra("liveId", "room").putExtra("sessionId", "s1").putExtra("identity", "guest")
            .putExtra("appId", "1400000001").putExtra("userId", "guest-1").putExtra("userSig", "sig").putExtra("expiresAt", expiresAt))
            .setup()
        idle()
    }

    private fun pass(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    private fun reports() = calls.filter { it.first == "trackLiveEvent" && it.second["name"] == "guest_sig_renew" }
        .map { (it.second["params"] as Map<*, *>)["result"] }

    @After
    fun close() {
        page.pause().stop().destroy()
        GuestSessionManager.reset()
        RoomServer.get().reset()
        ImServer.get().reset()
        idle()
    }

    @Test
    fun theSignatureIsRenewedBeforeItExpiresAndTheRoomGoesOn() {
        answers += null
        answers += mapOf("success" to true, "userId" to "guest-1", "userSig" to "sig2", "expiresAt" to now + 3600)
        // 100 s left: the renewal starts 20 s early; a refused one is retried 15 s later.
        enter(now + 100)
        pass(79)
        assertEquals(0, calls.count { it.first == "renewGuestSig" })
        pass(1)
        assertEquals(mapOf("sessionId" to "s1", "userId" to "guest-1"), calls.single { it.first == "renewGuestSig" }.second)
        pass(14)
        assertEquals(1, calls.count { it.first == "renewGuestSig" })
        pass(1)
        assertEquals(listOf("success"), reports())
        assertEquals(now + 3600, GuestSessionManager.expiryTime)
        assertEquals(false, page.get().isFinishing)
        assertEquals("room", LiveListStore.shared().liveState.currentLive.value.liveID)
    }

    @Test
    fun aRefusedRenewalPastTheExpiryIsReportedAndNotRetried() {
        answers += null
        // 1 s left: the renewal comes 5 s from now, past the expiry.
        enter(now + 1)
        pass(60)
        assertEquals(1, calls.count { it.first == "renewGuestSig" })
        assertEquals(listOf("failed"), reports())
    }

    @Test
    fun aKickedGuestLeavesTheRoomAndDartRecoversTheSession() {
        enter(now + 3600)
        ImServer.get().kickOffline("guest-1")
        idle()
        assertEquals(true, page.get().isFinishing)
        assertEquals(mapOf("sessionId" to "s1"), calls.single { it.first == "recoverLiveSession" }.second)
    }
}
