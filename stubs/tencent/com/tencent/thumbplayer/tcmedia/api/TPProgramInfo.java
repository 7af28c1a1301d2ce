// Stand-in for the Tencent ThumbPlayer class TPProgramInfo (not served; native). See README.
package com.tencent.thumbplayer.tcmedia.api;

/** A program of a multi-program stream; the project only holds it. */
public class TPProgramInfo {
}
