/*
 * Four quarter-turn rotations, where ordinal times 90 gives the angle, for example ordinal 2 gives
 * 180.
 */
package app.live;

public enum Rotation {

    V2TXLiveRotation0,
    V2TXLiveRotation90,
    V2TXLiveRotation180,
    V2TXLiveRotation270

}
