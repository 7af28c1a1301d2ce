/*
 * Three mirroring choices, automatic, on or off, in declaration order.
 */
package app.live;

public enum MirrorType2 {

    V2TXLiveMirrorTypeAuto,
    V2TXLiveMirrorTypeEnable,
    V2TXLiveMirrorTypeDisable

}
