package app.room

/**
 * Room engine events posted by RoomObserverAdapter. kind 0: a user's video turned on or off
 * (argument is the user id, flag whether there is video); 1: users' networks (argument maps a
 * user id to whether it is down); other kinds: users' voice volumes (argument maps a user id to
 * its volume).
 */
class RoomEventTask(
    val holder: RoomHolder,
    val argument: Any?,
    val flag: Boolean,
    val kind: Int,
) : Runnable {

    override fun run() {
        val machine = holder.room
        when (kind) {
            0 -> {
                val uid = argument as String?
                machine.logger("video uid=$uid hasVideo=$flag")
                val current = machine.state
                // Only a non-empty uid records its video flag.
                val next = if (uid.isNullOrEmpty()) current else current.copy(
                    remoteVideo = current.remoteVideo + (uid to flag),
                )
                machine.updateState(next)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val down = argument as Map<String, Boolean>
                // Only the anchor's own network counts; a report without it changes nothing.
                val aid = machine.anchorId
                val anchorDown = if (aid.isNullOrEmpty()) null else down[aid]
                if (anchorDown != null) machine.updateState(machine.state.copy(anchorNetworkDown = anchorDown))
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val volumes = argument as Map<String, Int>
                // The anchor's voice is proof that the anchor is there.
                val aid = machine.anchorId
                if (!aid.isNullOrEmpty() && (volumes[aid] ?: 0) > 0) machine.resumeAnchor("voice")
            }
        }
    }
}
