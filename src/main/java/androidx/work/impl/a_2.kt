/*
 * Defers one of six actions to run(), chosen by kind: kinds 0 to 3 pass the stored target,
 * argument and flag to a method named on the target's class, kind 4 records a remote video flag in
 * a room's away state, and every other kind opens an MPEG-4 muxer. The fields are set once in a
 * constructor and only read in run(), so every run of one instance uses the same inputs.
 */
package androidx.work.impl

import android.media.MediaMuxer
import androidx.work.impl.model.WorkGenerationalId
import app.media.ResultDispatcher
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl
import com.tencent.trtcplugin.vod.FTXVodPlayer
import com.tencent.trtcplugin.vod.VodMethodChannelHandler
import transcoder.MuxerController
import app.room.AnchorAwayState
import app.room.AwayStateMachine
import app.room.RoomHolder

/** Runnable whose action is selected by [kind]; [target], [flag] and [argument] are its inputs. */
class a_2 : Runnable {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any?
    @JvmField
    val flag: Boolean
    @JvmField
    val argument: Any?

    override fun run() {
        when (kind) {
            0 -> Processor.a(target as Processor, argument as WorkGenerationalId?, flag)
            1 -> TUIRoomEngineImpl.D(target as TUIRoomEngineImpl, argument as String?, flag)
            2 -> FTXVodPlayer.a(target as FTXVodPlayer, argument as Map<*, *>?, flag)
            3 -> VodMethodChannelHandler.b(
                target as VodMethodChannelHandler,
                flag,
                argument as HashMap<*, *>?
            )

            4 -> {
                val holder: RoomHolder = target as RoomHolder
                val uid: String? = argument as String?
                val machine: AwayStateMachine = holder.room
                machine.logger.invoke("video uid=$uid hasVideo=$flag")
                val current: AnchorAwayState = machine.state
                // Only a non-empty uid records its video flag.
                val next = if (uid.isNullOrEmpty()) current else current.copy(
                    remoteVideo = current.remoteVideo + (uid to flag),
                )
                // A null or empty uid still calls updateState, with the unchanged state; a
                // repeated uid overwrites its earlier entry, so uid "a" reported false and then
                // true ends as true.
                machine.updateState(next)
            }

            else -> {
                val controller: MuxerController = target as MuxerController
                // The callback and pending flag are stored before the muxer is built, so they stay
                // set even when construction fails and handleError runs.
                controller.callback = argument as ResultDispatcher?
                controller.audioPending = flag
                try {
                    controller.muxer = MediaMuxer(
                        controller.outputPath,
                        MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4
                    )
                } catch (t: Throwable) {
                    controller.handleError(t)
                }
            }
        }
    }

    constructor(kind: Int, target: Any?, flag: Boolean, argument: Any?) {
        this.kind = kind
        this.target = target
        this.flag = flag
        this.argument = argument
    }

    /**
     * Fixes kind 3 and takes the flag before the event map, matching the argument order of
     * VodMethodChannelHandler.b.
     */
    constructor(channelHandler: VodMethodChannelHandler, uiThread: Boolean, event: HashMap<*, *>?) {
        this.kind = 3
        this.target = channelHandler
        this.flag = uiThread
        this.argument = event
    }
}
