// Stand-in for the vod player of Tencent's TRTC Flutter plugin (com.tencent.trtcplugin, not served):
// one player the Dart side made on VodMethodChannelHandler's channel. It plays a url through the
// project's ThumbPlayer pieces: a PlaylistPlayer over the core player, with
// handlers2.MultiChannelHandler as the core player's listener. See README.
package com.tencent.trtcplugin.vod;

import android.os.Looper;

import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.tcmedia.standin.CorePlayer;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import handlers2.MultiChannelHandler;
import player.PlaylistListener;
import player.PlaylistPlayer;
import playerlistener.OnAudioProcessFrameListener;
import playerlistener.OnVideoProcessFrameListener;

/** Events: prepared, playing, completed, stopped. */
public class FTXVodPlayer implements PlaylistListener {
    private final VodMethodChannelHandler handler;
    private final int playerId;
    private PlaylistPlayer player;
    private CorePlayer core;

    FTXVodPlayer(VodMethodChannelHandler handler, int playerId) {
        this.handler = handler;
        this.playerId = playerId;
    }

    /** Plays url from its start, once it is prepared; a playing url stops first. */
    void startPlay(String url) throws IOException {
        stopPlay();
        MultiChannelHandler events = new MultiChannelHandler((Object) null, 1);
        core = new CorePlayer(events);
        player = new PlaylistPlayer(core, Collections.singletonList(url));
        events.target = player;
        player.listener = this;
        player.playAt(0, 0L);
    }

    void stopPlay() {
        if (player == null) {
            return;
        }
        player.player.reset();
        player.state.changeState(TPPlayerState.STOPPED);
        player = null;
        core.release();
        core = null;
        send("stopped");
    }

    void destroy() {
        stopPlay();
    }

    /** Sends one of this player's events to Dart, with the player's id. */
    public static void a(FTXVodPlayer player, Map<?, ?> params, boolean uiThread) {
        HashMap<Object, Object> event = new HashMap<>(params);
        event.put("playerId", player.playerId);
        VodMethodChannelHandler.b(player.handler, uiThread, event);
    }

    private void send(String name) {
        HashMap<Object, Object> event = new HashMap<>();
        event.put("event", name);
        a(this, event, Looper.myLooper() == Looper.getMainLooper());
    }

    @Override
    public void onPrepared() {
        send("prepared");
        player.start();
        send("playing");
    }

    @Override
    public void onCompletion() {
        send("completed");
    }

    @Override
    public void onVideoSizeChanged(long width, long height) {
    }

    @Override
    public void onSeekComplete() {
    }

    @Override
    public void onInfo(int event, long arg1, long arg2, Object extra) {
    }

    @Override
    public void onNetQuality(int netListQuality, int netTestQuality, long streamSpeed) {
    }

    @Override
    public void onVideoFrameOut(TPVideoFrameBuffer buffer) {
    }

    @Override
    public void onAudioFrameOut(TPAudioFrameBuffer buffer) {
    }

    @Override
    public void onSubtitleData(TPSubtitleData data) {
    }

    @Override
    public OnVideoProcessFrameListener getVideoProcessListener() {
        return buffer -> buffer;
    }

    @Override
    public OnAudioProcessFrameListener getAudioProcessListener() {
        return buffer -> buffer;
    }
}
