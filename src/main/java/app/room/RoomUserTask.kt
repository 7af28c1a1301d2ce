/*
 * Applies one room-engine user enter or leave event to the machine reached through holder.room, as
 * a Runnable that can be posted to a handler. Only the anchor's events change presence, and a
 * leave also drops that user's entry from remoteVideo.
 */
package app.room

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import java.util.Collections

/** kind：0 = 用户进房，其它 = 用户离房 */
class RoomUserTask(
    val holder: RoomHolder,
    val info: TUIRoomDefine.UserInfo?,
    val kind: Int,
) : Runnable {

    override fun run() {
        val machine = holder.room
        val uid = info?.userId
        when (kind) {
            0 -> {
                machine.logger("enter uid=$uid anchor=${machine.anchorId}")
                val s = machine.state
                val aid = machine.anchorId
                // Enter sets anchorInRoom only when anchorId is set and matches the user; for
                // other users, or a null anchorId, the same state is passed and updateState does
                // nothing.
                val updated =
                    if (aid != null && aid.isNotEmpty() && uid == aid) s.copy(anchorInRoom = true)
                    else s
                machine.updateState(updated)
            }

            else -> {
                if (machine.anchorMediaActive && uid != null && uid.isNotEmpty() && uid == machine.anchorId) {
                    // 主播媒体仍在活动时，忽略主播的离房事件
                    machine.logger("leave uid=$uid ignored: anchor media still active")
                    return
                }
                machine.logger("leave uid=$uid anchor=${machine.anchorId}")
                var s = machine.state
                val aid = machine.anchorId
                // A null or empty uid leaves the state untouched. Example: remoteVideo {a=true,
                // b=false} and anchor a leaving gives anchorInRoom false and remoteVideo
                // {b=false}.
                if (uid != null && uid.isNotEmpty()) {
                    val nextRemote = s.remoteVideo.toMutableMap().also { it.remove(uid) }
                    s = s.copy(
                        anchorInRoom =
                            if (aid != null && aid.isNotEmpty() && uid == aid) false else s.anchorInRoom,
                        remoteVideo = when (nextRemote.size) {
                            // Small results become emptyMap or a read-only singleton map; map
                            // equality is by content, so this step alone never triggers a
                            // notification.
                            0 -> emptyMap()
                            1 -> Collections.singletonMap(nextRemote.keys.first(), nextRemote.values.first())
                            else -> nextRemote
                        },
                    )
                }
                machine.updateState(s)
            }
        }
    }

}
