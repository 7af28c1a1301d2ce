// Stand-in for the Tencent ThumbPlayer class TPTrackInfo (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/** A media track of the player; the project only holds it. */
public class TPTrackInfo {
}
