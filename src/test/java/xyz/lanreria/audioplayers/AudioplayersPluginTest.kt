package xyz.lanreria.audioplayers

import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** Playback params, which Robolectric's MediaPlayer leaves native: a speed above 0 starts the player, as on a device. */
@Implements(MediaPlayer::class)
class PlaybackParamsMediaPlayer : ShadowMediaPlayer() {
    private var params = PlaybackParams()

    @Implementation
    protected fun getPlaybackParams() = params

    @Implementation
    protected fun setPlaybackParams(value: PlaybackParams) {
        params = value
        if (value.speed > 0) start()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackParamsMediaPlayer::class])
class AudioplayersPluginTest {
    // The engine's constructor runs GeneratedPluginRegistrant, which registers the plugin.
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val channel = "xyz.lanreria/audioplayers"
    private val url = "https://127.0.0.1/tone.mp3"
    private val events = mutableListOf<String>()
    private var mediaPlayer: ShadowMediaPlayer? = null

    @Before
    fun setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 10))
        ShadowMediaPlayer.setCreateListener { _, shadow -> mediaPlayer = shadow }
        engine.dartExecutor.setDartHandler(channel) { message, reply ->
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message)
            events += "${call.method}${call.argument<Any>("value") ?: ""}"
            reply.reply(null)
        }
    }

    private fun call(method: String, vararg args: Pair<String, Any>) =
        DartSide.call(engine, channel, method, mapOf("playerId" to "p1", *args)).result

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playsPausesSeeksAndReleasesWithEventsBackToDart() {
        call("setSourceUrl", "url" to url, "isLocal" to false)
        idle(20)
        assertEquals(listOf("audio.onDuration3000", "audio.onPreparedtrue"), events)
        call("setVolume", "volume" to 0.5)
        assertEquals(0.5f, mediaPlayer!!.leftVolume)
        call("resume")
        idle(500)
        assertEquals(500, call("getCurrentPosition"))
        call("pause")
        idle(500)
        assertEquals(500, call("getCurrentPosition"))
        call("seek", "position" to 2900)
        idle(10)
        assertEquals("audio.onSeekComplete", events.last())
        call("resume")
        idle(200)
        assertEquals("audio.onComplete", events.last())
        call("release")
        assertNull(call("getDuration"))
    }

    @Test
    fun aStoppedPlayerIsBackAtTheStartOrReleased() {
        call("setReleaseMode", "releaseMode" to "ReleaseMode.stop")
        call("setSourceUrl", "url" to url, "isLocal" to false)
        call("resume")
        idle(500)
        call("stop")
        idle(500)
        assertEquals(0, call("getCurrentPosition"))
        // Released by a stop, the player prepares its source again when resumed.
        call("setReleaseMode", "releaseMode" to "ReleaseMode.release")
        call("stop")
        assertNull(call("getCurrentPosition"))
        call("resume")
        idle(300)
        assertEquals(290, call("getCurrentPosition"))
    }
}
