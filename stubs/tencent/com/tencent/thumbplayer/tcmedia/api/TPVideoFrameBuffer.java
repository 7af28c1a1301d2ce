// Stand-in for the Tencent ThumbPlayer class TPVideoFrameBuffer (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/** A decoded video frame the player hands out; the project only passes it on. */
public class TPVideoFrameBuffer {
}
