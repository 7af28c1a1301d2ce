package comment

/** Whether the viewer may comment in the room: not known yet, allowed, or muted. */
enum class RoomStatus {
    CHECKING,
    ALLOWED,
    MUTED,
}
