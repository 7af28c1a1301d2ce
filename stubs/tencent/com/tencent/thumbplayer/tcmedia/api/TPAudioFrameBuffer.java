// Stand-in for the Tencent ThumbPlayer class TPAudioFrameBuffer (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/** A decoded audio frame the player hands out; the project only passes it on. */
public class TPAudioFrameBuffer {
}
