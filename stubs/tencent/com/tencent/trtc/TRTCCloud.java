// Stand-in for the Tencent TRTC class TRTCCloud (in-memory; see README): the media side of a room engine client.
package com.tencent.trtc;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.cloud.tuikit.engine.standin.Observers;
import com.tencent.cloud.tuikit.engine.standin.RoomServer;
import com.tencent.cloud.tuikit.engine.standin.ServerRoom;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.transcriber.AITranscriberManager;

/**
 * No media: statistics report the streams the room's users publish (no bitrates are measured); remote users
 * are reported entering when they start publishing and leaving when they stop.
 */
public class TRTCCloud {
    private final TUIRoomEngine engine;
    private final Observers<TRTCCloudListener> listeners = new Observers<>();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final AITranscriberManager transcriberManager;
    private boolean remoteVideoMuted;
    private boolean remoteAudioMuted;

    public TRTCCloud(TUIRoomEngine engine) {
        this.engine = engine;
        this.transcriberManager = new AITranscriberManager(engine);
    }

    /** The app's own room engine's media side. */
    public static TRTCCloud sharedInstance(Context context) {
        if (context != null && ContextUtils.getApplicationContext() == null) ContextUtils.initApplicationContext(context);
        return TUIRoomEngine.sharedInstance().getTRTCCloud();
    }

    public void addListener(TRTCCloudListener listener) {
        listeners.add(listener);
        statisticsChanged();
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    /** Logging and settings requests of the SDK's JSON API; the stand-in has nothing to set and answers "". */
    public String callExperimentalAPI(String jsonStr) {
        return "";
    }

    public AITranscriberManager getAITranscriberManager() {
        return transcriberManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    /** Rendering and capture settings; with no rendering or capture they change nothing here. */
    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public void setAudioCaptureVolume(int volume) {
    }

    public void setAudioPlayoutVolume(int volume) {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        remoteVideoMuted = mute;
        statisticsChanged();
    }

    public void muteAllRemoteAudio(boolean mute) {
        remoteAudioMuted = mute;
        statisticsChanged();
    }

    public void notifyExitRoom() {
        listeners.notify(l -> l.onExitRoom(0));
    }

    public void notifyRemoteUser(String userId, boolean publishing) {
        listeners.notify(l -> {
            if (publishing) {
                l.onRemoteUserEnterRoom(userId);
            } else {
                l.onRemoteUserLeaveRoom(userId, 0);
            }
        });
    }

    /** Reports the streams now published in the engine's room: its own, and the others' it receives. */
    public void statisticsChanged() {
        TRTCStatistics statistics = new TRTCStatistics();
        synchronized (RoomServer.get().lock) {
            ServerRoom room = engine.room();
            if (room == null) return;
            for (TUIRoomDefine.UserInfo user : room.members.values()) {
                boolean self = user.userId.equals(engine.selfUserId());
                boolean video = user.hasVideoStream && (self || !remoteVideoMuted);
                boolean audio = user.hasAudioStream && (self || !remoteAudioMuted);
                if (!video && !audio) continue;
                if (self) {
                    TRTCStatistics.TRTCLocalStatistics local = new TRTCStatistics.TRTCLocalStatistics();
                    local.streamType = video ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG : 0;
                    statistics.localArray.add(local);
                } else {
                    TRTCStatistics.TRTCRemoteStatistics remote = new TRTCStatistics.TRTCRemoteStatistics();
                    remote.userId = user.userId;
                    remote.streamType = video ? TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG : 0;
                    statistics.remoteArray.add(remote);
                }
            }
        }
        listeners.notify(l -> l.onStatistics(statistics));
    }
}
