// Stand-in for the Tencent ThumbPlayer class TPSubtitleData (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/** A subtitle the player hands out; the project only passes it on. */
public class TPSubtitleData {
}
