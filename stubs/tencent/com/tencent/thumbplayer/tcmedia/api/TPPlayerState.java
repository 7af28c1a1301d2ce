// Stand-in for the Tencent ThumbPlayer class TPPlayerState (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/**
 * A player's state and the one before it, and the state of its inner player. The numbers the
 * project uses: 3 preparing, 4 prepared, 5 started, 7 complete, 10 error.
 */
public class TPPlayerState {
    public static final int IDLE = 1;
    public static final int INITIALIZED = 2;
    public static final int PREPARING = 3;
    public static final int PREPARED = 4;
    public static final int STARTED = 5;
    public static final int PAUSED = 6;
    public static final int COMPLETE = 7;
    public static final int STOPPING = 8;
    public static final int STOPPED = 9;
    public static final int ERROR = 10;
    public static final int RELEASED = 11;

    private int state = IDLE;
    private int lastState = IDLE;
    private int innerPlayState = IDLE;

    public synchronized void changeState(int newState) {
        lastState = state;
        state = newState;
    }

    public synchronized int state() {
        return state;
    }

    public synchronized int lastState() {
        return lastState;
    }

    public synchronized boolean is(int s) {
        return state == s;
    }

    public synchronized int innerPlayState() {
        return innerPlayState;
    }

    public synchronized void setInnerPlayStateState(int s) {
        innerPlayState = s;
    }
}
