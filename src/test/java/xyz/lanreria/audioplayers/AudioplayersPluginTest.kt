package xyz.lanreria.audioplayers

import android.media.AudioManager
import android.media.SoundPool
import android.os.Looper
import com.selsaren.app.DartSide
import com.selsaren.app.PlaybackParamsMediaPlayer
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowSoundPool
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Keeps the last SoundPool that loaded a sound, for the test to tell it the load is done. */
@Implements(SoundPool::class)
class LoadingSoundPool : ShadowSoundPool() {
    @Implementation
    override fun load(path: String, priority: Int) = super.load(path, priority).also { last = this }

    companion object {
        var last: LoadingSoundPool? = null
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackParamsMediaPlayer::class, LoadingSoundPool::class])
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

    @Test
    fun lowLatencyModePlaysALocalFileOnceLoadedAndGivenAudioFocus() {
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        val path = File.createTempFile("tone", ".ogg").path
        call("setPlayerMode", "playerMode" to "PlayerMode.lowLatency")
        call("setSourceUrl", "url" to "file://$path", "isLocal" to true)
        call("resume")
        call("seek", "position" to 1500)
        // The source is fetched on an IO thread, then loaded into the pool on Main.
        repeat(300) { if (LoadingSoundPool.last == null) { Thread.sleep(10); idle(0) } }
        val pool = LoadingSoundPool.last!!
        pool.notifyPathLoaded(path, true)
        idle(0)
        // The seek asked for before the load can't be done: an error event, and the sound still plays.
        assertEquals(listOf("audio.onDuration0", "audio.onPreparedtrue", "audio.onError"), events)
        // Focus was asked for and refused: the sound starts when focus comes.
        assertFalse(pool.wasPathPlayed(path))
        audio.lastAudioFocusRequest.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(pool.wasPathPlayed(path))
        call("stop")
        assertEquals(audio.lastAudioFocusRequest.audioFocusRequest, audio.lastAbandonedAudioFocusRequest)
    }

    @Test
    fun aLowLatencySoundThatFailsToLoadReportsAnErrorInsteadOfPrepared() {
        LoadingSoundPool.last = null
        val path = File.createTempFile("tone", ".ogg").path
        call("setPlayerMode", "playerMode" to "PlayerMode.lowLatency")
        call("setSourceUrl", "url" to "file://$path", "isLocal" to true)
        repeat(300) { if (LoadingSoundPool.last == null) { Thread.sleep(10); idle(0) } }
        LoadingSoundPool.last!!.notifyPathLoaded(path, false)
        LoadingSoundPool.last = null
        idle(0)
        assertEquals(listOf("audio.onError"), events)
    }

    @Test
    fun aTransientFocusLossPausesUntilFocusComesBackALastingOneForGood() {
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        call("setSourceUrl", "url" to url, "isLocal" to false)
        call("resume")
        idle(20)
        val focus = audio.lastAudioFocusRequest.listener
        val states = listOf(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN, AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_GAIN)
            .map { focus.onAudioFocusChange(it); mediaPlayer!!.state }
        val (started, paused) = ShadowMediaPlayer.State.STARTED to ShadowMediaPlayer.State.PAUSED
        assertEquals(listOf(paused, started, paused, paused), states)
    }

    @Test
    fun aContextThatWantsNoFocusPlaysWithoutAskingForIt() {
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager::class.java))
        call("setAudioContext", "usageType" to 1, "contentType" to 2, "stayAwake" to false, "audioFocus" to AudioManager.AUDIOFOCUS_NONE)
        call("setSourceUrl", "url" to url, "isLocal" to false)
        call("resume")
        idle(20)
        assertEquals(ShadowMediaPlayer.State.STARTED, mediaPlayer!!.state)
        assertNull(audio.lastAudioFocusRequest)
    }
}
