/*
 * Wraps one AwayStateMachine so the listener adapters can share it.
 */
package app.room;

public final class RoomHolder {
    public final AwayStateMachine room;

    public RoomHolder(AwayStateMachine room) {
        this.room = room;
    }
}
