// Stand-in for the Tencent TRTC class TRTCCloudListener (in-memory; see README).
package com.tencent.trtc;

public abstract class TRTCCloudListener {
    public void onEnterRoom(long result) {}

    public void onExitRoom(int reason) {}

    public void onRemoteUserEnterRoom(String userId) {}

    public void onRemoteUserLeaveRoom(String userId, int reason) {}

    public void onStatistics(TRTCStatistics statistics) {}
}
