package player

import android.os.Looper
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.tencent.thumbplayer.tcmedia.api.TPPlayerState
import com.tencent.thumbplayer.tcmedia.standin.CorePlayer
import handlers2.MultiChannelHandler
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration

/** The Dart side plays a video file on the TRTC plugin's vod channel, through the playlist player. */
@RunWith(RobolectricTestRunner::class)
class VodPlaybackTest {
    // The engine's constructor runs GeneratedPluginRegistrant, which registers the plugin.
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val channel = "trtc_cloud/vod_player"
    private val events = mutableListOf<Any?>()

    private fun call(method: String, vararg args: Pair<String, Any>) =
        DartSide.call(engine, channel, method, mapOf(*args)).result

    private fun clip(durationMs: Int) = File.createTempFile("clip", ".mp4").apply {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(durationMs, 10))
    }

    @Test
    fun playsToTheEndAndStops() {
        val file = clip(1000)
        engine.dartExecutor.setDartHandler(channel) { message, reply ->
            val event = StandardMethodCodec.INSTANCE.decodeMethodCall(message).arguments as Map<*, *>
            events += event["event"]
            reply.reply(null)
        }
        val id = call("createVodPlayer") as Int
        assertEquals(0, call("startVodPlay", "id" to id, "url" to file.path))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf("prepared", "playing"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals("completed", events.last())
        call("startVodPlay", "id" to id, "url" to file.path)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        call("stopPlay", "id" to id)
        assertEquals(listOf("prepared", "playing", "completed", "stopped", "prepared", "playing", "stopped"), events)
        assertEquals("-1", DartSide.call(engine, channel, "stopPlay", mapOf("id" to 9)).errorCode)
    }

    @Test
    fun aPlaylistStartsAtTheAskedPositionAndMovesOnToTheNextItem() {
        val calls = mutableListOf<String>()
        val events = MultiChannelHandler(null as Any?, 1)
        val playlist = PlaylistPlayer(CorePlayer(events), listOf(clip(1000).path, clip(500).path))
        events.target = playlist
        playlist.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaylistListener::class.java)) { _, m, _ ->
            calls += m.name
            if (m.name == "onPrepared") playlist.start()
            null
        } as PlaylistListener
        playlist.playAt(0, 300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf("onInfo", "onPrepared", "onSeekComplete"), calls)
        // 700 ms left of the first item, then the second plays from its start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals(listOf("onInfo", "onPrepared", "onSeekComplete", "onInfo", "onPrepared", "onCompletion"), calls)
        assertEquals(1, playlist.currentIndex)
        assertEquals(TPPlayerState.COMPLETE, playlist.state.state())
    }

    @Test
    fun anItemAskedForBeforeTheLastOneIsPreparedStartsFromItsOwnPosition() {
        val calls = mutableListOf<String>()
        val events = MultiChannelHandler(null as Any?, 1)
        val playlist = PlaylistPlayer(CorePlayer(events), listOf(clip(1000).path, clip(500).path))
        events.target = playlist
        playlist.listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaylistListener::class.java)) { _, m, _ -> calls += m.name; null } as PlaylistListener
        playlist.playAt(0, 300)
        playlist.playAt(1, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals(listOf("onInfo", "onPrepared"), calls)
    }
}
