/*
 * Static access to the Handler and AwayStateMachine kept in AwayStateMachine's lazyTaskOne and
 * lazyTaskTwo fields.
 */
package app.room;

import android.os.Handler;

public final class RoomLocator {
    public static final Handler getHandler() {
        return AwayStateMachine.lazyTaskOne.getValue();
    }

    public static AwayStateMachine getRoom() {
        return AwayStateMachine.lazyTaskTwo.getValue();
    }
}
