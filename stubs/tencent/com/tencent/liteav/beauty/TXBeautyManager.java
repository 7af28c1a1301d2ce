// Stand-in for the Tencent LiteAV class TXBeautyManager (in-memory; see README): no video to retouch.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    /** Smoothing, whitening and ruddy levels of the camera image; with no capture they change nothing. */
    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }
}
