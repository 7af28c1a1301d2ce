// Stand-in for the Tencent ThumbPlayer class TPPostProcessFrameBuffer (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/** A frame handed to a post-processing listener and back; the project only passes it on. */
public class TPPostProcessFrameBuffer {
}
