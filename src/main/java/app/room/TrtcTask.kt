/*
 * Applies one TRTC enter or leave event to the machine and sets anchorInTrtc only when the user is
 * the anchor; kind 0 means leave here, the opposite of RoomUserTask.
 */
package app.room

/** kind：0 = 用户离开 TRTC，其它 = 用户进入 TRTC */
class TrtcTask(
    val holder: RoomHolder,
    val userId: String?,
    val kind: Int,
) : Runnable {

    override fun run() {
        val machine = holder.room
        when (kind) {
            0 -> {
                machine.logger("trtcLeave uid=$userId anchor=${machine.anchorId}")
                val s = machine.state
                val aid = machine.anchorId
                // Non-anchor users and an unset anchorId keep the state as it is, so updateState
                // sends no notification.
                val updated =
                    if (aid != null && aid.isNotEmpty() && userId == aid) s.copy(anchorInTrtc = false)
                    else s
                machine.updateState(updated)
            }

            else -> {
                machine.logger("trtcEnter uid=$userId anchor=${machine.anchorId}")
                val s = machine.state
                val aid = machine.anchorId
                val updated =
                    if (aid != null && aid.isNotEmpty() && userId == aid) s.copy(anchorInTrtc = true)
                    else s
                machine.updateState(updated)
            }
        }
    }

}
