package xyz.lanreria.audioplayers

import audio.AudioContext
import audio.AudioPlayerRef
import audio.ReleaseMode
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import sources.SourceValue
import xyz.lanreria.audioplayers.player.AppListUploader
import xyz.lanreria.audioplayers.player.SoundPoolManager

/**
 * The audioplayers plugin: channel xyz.lanreria/audioplayers. Every call names its player by
 * "playerId"; a player is made by its first call. Methods: setSourceUrl(url, isLocal), resume,
 * pause, stop, release, seek(position ms), setVolume(volume), setPlaybackRate(playbackRate),
 * setPlayerMode(playerMode: PlayerMode.mediaPlayer or .lowLatency, a SoundPool that seeks to 0 only),
 * setAudioContext(usageType, contentType, stayAwake, audioFocus: the platform's values),
 * setReleaseMode(releaseMode: ReleaseMode.release, .loop or .stop), getDuration,
 * getCurrentPosition (ms, null before the player is prepared) and dispose. Player events come back
 * as calls on the same channel (audio.onPrepared, audio.onDuration, audio.onComplete,
 * audio.onSeekComplete, audio.onError).
 */
class AudioplayersPlugin : FlutterPlugin, MethodChannel.MethodCallHandler {

    private lateinit var ref: AudioPlayerRef
    private lateinit var channel: MethodChannel
    private lateinit var soundPools: SoundPoolManager
    private val players = HashMap<String, AppListUploader>()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        ref = AudioPlayerRef(binding.applicationContext)
        soundPools = SoundPoolManager(ref)
        channel = MethodChannel(binding.binaryMessenger, "xyz.lanreria/audioplayers")
        channel.setMethodCallHandler(this)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        players.values.forEach { it.release() }
        players.clear()
        soundPools.dispose()
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        val playerId = call.argument<String>("playerId")
            ?: return result.error("AndroidAudioError", "Call missing playerId: ${call.method}", null)
        try {
            if (call.method == "dispose") {
                players.remove(playerId)?.release()
                return result.success(1)
            }
            val player = players.getOrPut(playerId) { AppListUploader(ref, EventHandler(channel, playerId), AudioContext(), soundPools) }
            when (call.method) {
                "setSourceUrl" -> player.setSource(SourceValue(call.argument<String>("url")!!, call.argument<Boolean>("isLocal") == true))
                "resume" -> player.play()
                "pause" -> player.pause()
                "stop" -> player.stop()
                "release" -> player.release()
                "seek" -> player.seek(call.argument<Int>("position")!!)
                "setVolume" -> player.volume = call.argument<Double>("volume")!!.toFloat()
                "setPlaybackRate" -> player.rate = call.argument<Double>("playbackRate")!!.toFloat()
                "setPlayerMode" -> player.lowLatency = call.argument<String>("playerMode") == "PlayerMode.lowLatency"
                "setAudioContext" -> player.updateAudioContext(
                    AudioContext(call.argument<Int>("usageType")!!, call.argument<Int>("contentType")!!, call.argument<Boolean>("stayAwake") == true, call.argument<Int>("audioFocus")!!),
                )
                "setReleaseMode" -> player.releaseMode =
                    ReleaseMode.valueOf(call.argument<String>("releaseMode")!!.substringAfter('.').uppercase())
                "getDuration" -> return result.success(player.getDuration())
                "getCurrentPosition" -> return result.success(player.getCurrentPosition())
                else -> return result.notImplemented()
            }
            result.success(1)
        } catch (e: Exception) {
            result.error("AndroidAudioError", e.message, null)
        }
    }
}
