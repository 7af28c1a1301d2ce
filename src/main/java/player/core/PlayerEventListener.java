/*
 * Receives every player callback for one CallStateHandler session and decides whether to pass it
 * on to the session's listeners. Most callbacks first ask session.stateChecker.isValid with a
 * per-event code and, when it fails, drop the event; a few pass through unchecked. Errors are
 * first turned into a player switch chosen by the playback strategy, and only reach the listeners
 * when no switch is possible or the switch throws. Preparation rebuilds session.playbackInfo,
 * reselects the chosen program, and either finishes a first prepare or recovers the state saved
 * before a retry, driven by session.isRetrying and session.retryReason.
 */
package player.core;

import android.text.TextUtils;

import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPDrmInfo;
import com.tencent.thumbplayer.tcmedia.api.TPOptionalParam;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerDetailInfo;
import com.tencent.thumbplayer.tcmedia.api.TPPlayerState;
import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPProgramInfo;
import com.tencent.thumbplayer.tcmedia.api.TPRemoteSdpInfo;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;
import com.tencent.thumbplayer.tcmedia.api.TPSubtitleFrameBuffer;
import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;
import com.tencent.thumbplayer.tcmedia.utils.TPLogUtil;

import java.io.IOException;
import java.util.HashMap;

import app.playback.StrategyParams;
import io.flutter.plugins.camera.f_2;
import playback.strategy.PlaybackStrategy;
import player.api.OnAudioFrameOutListener;
import player.api.OnCompletionListener;
import player.api.OnDetailInfoListener;
import player.api.OnDrmInfoListener;
import player.api.OnErrorListener;
import player.api.OnInfoListener;
import player.api.OnPositionUpdateListener;
import player.api.OnPostProcessFrameOutListener;
import player.api.OnPreparedListener;
import player.api.OnRemoteSdpInfoListener;
import player.api.OnSeekCompleteListener;
import player.api.OnSubtitleDataListener;
import player.api.OnSubtitleFrameOutListener;
import player.api.OnVideoFrameOutListener;
import player.api.OnVideoSizeChangedListener;
import player.api.Player;

/**
 * 播放程序监听
 */
public final class PlayerEventListener implements OnRemoteSdpInfoListener, OnVideoFrameOutListener,
    OnPostProcessFrameOutListener, OnSubtitleFrameOutListener, OnSubtitleDataListener,
    OnPreparedListener, OnSeekCompleteListener, OnDrmInfoListener, OnErrorListener, OnInfoListener,
    OnDetailInfoListener, OnVideoSizeChangedListener, OnCompletionListener, OnPositionUpdateListener,
    OnAudioFrameOutListener {

    /**
     * Every callback reads this session's checker, player state, playback info and listeners, so
     * this class keeps no state of its own.
     */
    public final CallStateHandler session;

    public PlayerEventListener(final CallStateHandler session) {
        super();
        this.session = session;
    }

    /**
     * Forwarded with no state check; the listeners' answer, possibly null, goes straight back to
     * the player.
     */
    @Override
    public TPRemoteSdpInfo onGetRemoteSdpInfo(final int type, final String content) {
        return session.listeners.onGetRemoteSdpInfo(type, content);
    }

    @Override
    public void onVideoFrameOut(final TPVideoFrameBuffer tpVideoFrameBuffer) {
        final CallStateHandler session = this.session;
        // Check code 7 gates every frame-out and subtitle callback in this class; on failure the
        // event is dropped and nothing reaches the listeners.
        if (!session.stateChecker.isValid(7)) {
            session.tagged.S("handleOnVideoFrameOut, invalid state");
            return;
        }
        session.listeners.onVideoFrameOut(tpVideoFrameBuffer);
    }

    @Override
    public TPPostProcessFrameBuffer onVideoProcessFrameOut(final TPPostProcessFrameBuffer tpPostProcessFrameBuffer) {
        final CallStateHandler session = this.session;
        // While the check fails the player gets null instead of a processed buffer, and the video
        // process listener is never called.
        if (!session.stateChecker.isValid(7)) {
            return null;
        }
        return session.listeners.videoProcessListener.onVideoProcessFrameOut(tpPostProcessFrameBuffer);
    }

    @Override
    public TPPostProcessFrameBuffer onAudioProcessFrameOut(final TPPostProcessFrameBuffer tpPostProcessFrameBuffer) {
        final CallStateHandler session = this.session;
        if (!session.stateChecker.isValid(7)) {
            return null;
        }
        return session.listeners.audioProcessListener.onAudioProcessFrameOut(tpPostProcessFrameBuffer);
    }

    @Override
    public void onSubtitleFrameOut(final TPSubtitleFrameBuffer tpSubtitleFrameBuffer) {
        final CallStateHandler session = this.session;
        if (!session.stateChecker.isValid(7)) {
            session.tagged.S("handleOnSubtitleFrameOut, invalid state");
            return;
        }
        session.listeners.onSubtitleFrameOut(tpSubtitleFrameBuffer);
    }

    @Override
    public void onSubtitleData(final TPSubtitleData tpSubtitleData) {
        final CallStateHandler session = this.session;
        if (!session.stateChecker.isValid(7)) {
            session.tagged.S("handleOnSubtitleData, invalid state");
            return;
        }
        session.listeners.onSubtitleData(tpSubtitleData);
    }

    @Override
    public void onDrmInfo(final TPDrmInfo tpDrmInfo) {
        // DRM info is forwarded unchecked, even in states where frames are dropped.
        this.session.listeners.onDrmInfo(tpDrmInfo);
    }

    @Override
    public void onError(final int errorType, final int errorCode, final long extra) {
        final CallStateHandler session = this.session;
        final f_2 tagged = session.tagged;
        final TPPlayerState playerState = session.playerState;
        // Code 4 gates error handling; a rejected error is dropped silently, with no state change
        // and no listener call.
        if (!session.stateChecker.isValid(4)) {
            return;
        }
        final PlaybackStrategy strategy = session.playbackStrategy;
        final PlaybackInfo playbackInfo = session.playbackInfo;
        final int playerType = session.playerType;
        final String definition = playbackInfo.definition;
        // The strategy sees the current player type and returns another one to try, or 0 when none
        // is left.
        final StrategyParams params = new StrategyParams(0);
        params.playerType = playerType;
        final int resolvePlayerTypeFor = strategy.resolvePlayerTypeFor(playbackInfo, params);
        // With no alternative the error is final: state 10 is set and the listeners get the
        // original error arguments unchanged.
        if (resolvePlayerTypeFor == 0) {
            playerState.changeState(10);
            this.session.listeners.onError(errorType, errorCode, extra);
            return;
        }
        try {
            // On a successful switch the error never reaches the listeners; if the switch throws,
            // the exception is logged and the error is reported as if no alternative existed.
            session.switchPlayer(resolvePlayerTypeFor, 1);
        }
        catch (final IOException | IllegalStateException ex) {
            tagged.N(ex);
            playerState.changeState(10);
            this.session.listeners.onError(errorType, errorCode, extra);
        }
    }

    @Override
    public void onDetailInfo(final TPPlayerDetailInfo tpPlayerDetailInfo) {
        this.session.listeners.onDetailInfo(tpPlayerDetailInfo);
    }

    @Override
    public void onInfo(final int what, final long arg1, final long arg2, final Object extraObject) {
        final CallStateHandler session = this.session;
        // During a retry every info event is dropped, code 152 included.
        if (session.isRetrying) {
            session.tagged.S("handleOnInfo, mIsReopening");
            return;
        }
        // Info 152 stores arg1 plus one as the track index, so arg1 0 becomes trackIndex 1; the
        // store is skipped when no playback info exists yet.
        if (what == 152) {
            final PlaybackInfo playbackInfo = session.playbackInfo;
            if (playbackInfo != null) {
                playbackInfo.trackIndex = (int)arg1 + 1;
            }
        }
        session.listeners.onInfo(what, arg1, arg2, extraObject);
    }

    @Override
    public void onVideoSizeChanged(final long width, final long height) {
        final CallStateHandler session = this.session;
        // Size is written into playbackInfo before the listeners run, so a listener reading it
        // sees the new width and height.
        if (!session.stateChecker.isValid(6)) {
            session.tagged.S("handleOnVideoSizeChange, invalid state");
            return;
        }
        final PlaybackInfo playbackInfo = session.playbackInfo;
        playbackInfo.height = height;
        playbackInfo.width = width;
        session.listeners.onVideoSizeChanged(width, height);
    }

    @Override
    public void onPrepared() {
        final CallStateHandler session = this.session;
        final SelectFieldStateCopier listeners = session.listeners;
        final PlayerSession playerSession = session.playerSession;
        final f_2 tagged = session.tagged;
        final TPPlayerState playerState = session.playerState;
        // Info 1000 carrying the player type is sent before any state check, so it goes out even
        // when this prepare is then ignored.
        listeners.onInfo(1000, session.playerType, 0L, null);
        boolean retrying = session.isRetrying;
        if (!retrying) {
            // A first prepare needs check code 1; a prepare during a retry is accepted only while
            // the inner play state is 3.
            if (!session.stateChecker.isValid(1)) {
                tagged.S("handleOnPrepared, invalid state");
                return;
            }
        }
        else if (playerState.innerPlayState() != 3) {
            tagged.T("handleOnPrepared, invalid state, mIsRetrying.");
            return;
        }
        final int playerType = session.playerType;
        // Player types 2 and 3 rebuild the playback info from property string 0, read as
        // newline-separated key=value lines; lines starting with # or without = are skipped, and
        // an empty string yields a blank PlaybackInfo.
        if (playerType == 2 || playerType == 3) {
            PlaybackInfo playbackInfo = null;
            final String info = session.getPropertyString(0);
            if (TextUtils.isEmpty((CharSequence)info)) {
                playbackInfo = new PlaybackInfo();
            }
            else {
                final String[] split = info.split("\n");
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                for (int i = 0; i < split.length; ++i) {
                    if (!split[i].startsWith("#")) {
                        if (!split[i].contains("=")) {
                            continue;
                        }
                        // Only the first two pieces are kept: "K=a=b" stores a, while "K=" splits
                        // to just [K] and is logged instead of stored.
                        final String[] keyValue = split[i].split("=");
                        if (keyValue != null && keyValue.length >= 2) {
                            hashMap.put(keyValue[0], keyValue[1]);
                        }
                        else {
                            TPLogUtil.i("TPPlaybackInfo", new StringBuilder("parseInfo, ").append((keyValue != null && keyValue.length > 0) ? keyValue[0] : "param null, ").append("is empty").toString());
                        }
                    }
                }
                playbackInfo = new PlaybackInfo();
                if (hashMap.containsKey("ContainerFormat")) {
                    playbackInfo.containerFormat = hashMap.get("ContainerFormat");
                }
                if (hashMap.containsKey("VideoCodec")) {
                    final String videoCodec = hashMap.get("VideoCodec");
                }
                if (hashMap.containsKey("AudioCodec")) {
                    final String audioCodec = hashMap.get("AudioCodec");
                }
                // Later duplicate keys overwrite earlier ones in the map; numeric keys go through
                // Long.valueOf or Integer.valueOf, so a value such as "720p" throws
                // NumberFormatException out of this callback.
                if (hashMap.containsKey("Width")) {
                    playbackInfo.width = Long.valueOf(hashMap.get("Width"));
                }
                if (hashMap.containsKey("Height")) {
                    playbackInfo.height = Long.valueOf(hashMap.get("Height"));
                }
                if (hashMap.containsKey("VideoBitRate")) {
                    playbackInfo.videoBitRate = Long.valueOf(hashMap.get("VideoBitRate"));
                }
                if (hashMap.containsKey("AudioBitRate")) {
                    playbackInfo.audioBitRate = Long.valueOf(hashMap.get("AudioBitRate"));
                }
                if (hashMap.containsKey("SampleRate")) {
                    Long.valueOf(hashMap.get("SampleRate")).intValue();
                }
                if (hashMap.containsKey("Channels")) {
                    Integer.valueOf(hashMap.get("Channels"));
                }
                if (hashMap.containsKey("Definition")) {
                    playbackInfo.definition = hashMap.get("Definition");
                }
            }
            // The rebuilt object replaces the session's info wholesale, dropping width and height
            // set earlier by onVideoSizeChanged; decoder and demuxer types then come from player
            // properties 204, 203 and 201.
            session.playbackInfo = playbackInfo;
            playbackInfo.videoDecoderType = (int)session.player.getPropertyLong(204);
            session.playbackInfo.audioDecoderType = (int)session.player.getPropertyLong(203);
            session.player.getPropertyLong(102);
            session.playbackInfo.demuxerType = (int)session.player.getPropertyLong(201);
            session.player.getPropertyLong(210);
        }
        // Other player types keep their existing info, or get a blank one so the position writes
        // below never hit null.
        if (session.playbackInfo == null) {
            session.playbackInfo = new PlaybackInfo();
        }
        session.playbackInfo.currentPositionMs = session.player.getCurrentPositionMs();
        // Optional param 100, when set, supplies the start position; otherwise the previous
        // startPositionMs stays.
        final TPOptionalParam optionalParam = playerSession.getOptionalParam(100);
        if (optionalParam != null) {
            session.playbackInfo.startPositionMs = optionalParam.getParamLong().value;
        }
        final Player player = session.player;
        final TPProgramInfo[] tpProgramInfoArray = session.getProgramInfo();
        final TPProgramInfo selectedProgram = playerSession.programInfo;
        // The program whose URL equals the session's selected program is reselected by index; the
        // first match wins, and an empty selected URL matches nothing.
        if (tpProgramInfoArray != null && selectedProgram != null) {
            for (int index = 0; index < tpProgramInfoArray.length; ++index) {
                if (!TextUtils.isEmpty((CharSequence)selectedProgram.url) && tpProgramInfoArray[index] != null && selectedProgram.url.equals(tpProgramInfoArray[index].url)) {
                    player.selectProgram(index, -1L);
                    break;
                }
            }
        }
        CallStateHandler handler;
        int previousState;
        // A retry ends here: the flag is cleared so later callbacks are no longer dropped, and the
        // state before recovery is kept to decide whether to restart playback.
        if (session.isRetrying) {
            session.isRetrying = false;
            tagged.S("handleOnPrepared, mIsRetrying, recoverState, state:" + playerState.state());
            previousState = playerState.state();
        }
        else {
            // First prepare: inner and outer state both move to 4 before the listeners hear
            // onPrepared.
            playerState.setInnerPlayStateState(4);
            playerState.changeState(4);
            listeners.onPrepared();
            return;
        }
        handler = session;
        // Recovery also moves to state 4, but repeats onPrepared only when the last state was 3.
        playerState.changeState(4);
        if (playerState.lastState() == 3) {
            listeners.onPrepared();
        }
        // Retry reason 1 is reported as info 1014 and any other reason as 201; the reason is then
        // reset to 0 for the next retry.
        if (handler.retryReason == 1) {
            handler.listeners.onInfo(1014, 0L, 0L, null);
        }
        else {
            handler.listeners.onInfo(201, 0L, 0L, null);
        }
        session.retryReason = 0;
        // Playback restarts only if the state before recovery was 5; if start throws, the
        // exception is logged and the state stays 4.
        if (previousState != 5) {
            return;
        }
        try {
            session.player.start();
            playerState.changeState(5);
        }
        catch (final IllegalStateException ex2) {
            tagged.N(ex2);
        }
    }

    @Override
    public void onCompletion() {
        final CallStateHandler session = this.session;
        // Check code 2 gates completion; state 7 is set before the listeners are told.
        if (!session.stateChecker.isValid(2)) {
            session.tagged.S("handleOnComplete, invalid state");
            return;
        }
        session.playerState.changeState(7);
        session.listeners.onCompletion();
    }

    @Override
    public void onSeekComplete() {
        // Check code 5 gates seek completion; a rejected event is dropped without logging.
        if (!this.session.stateChecker.isValid(5)) {
            return;
        }
        this.session.listeners.onSeekComplete();
    }

    @Override
    public void onPositionUpdate() {
        CallStateHandler session;
        // Unlike the other callbacks this uses isAllowed(11) and forwards nothing; it only copies
        // the current position into playbackInfo, and does nothing when the player or the info is
        // null.
        if (!(session = this.session).stateChecker.isAllowed(11)) {
            return;
        }
        final Player player = session.player;
        if (player == null) {
            return;
        }
        final long position = player.getCurrentPositionMs();
        final PlaybackInfo playbackInfo = session.playbackInfo;
        if (playbackInfo == null) {
            return;
        }
        playbackInfo.currentPositionMs = position;
    }

    @Override
    public void onAudioFrameOut(final TPAudioFrameBuffer tpAudioFrameBuffer) {
        final CallStateHandler session = this.session;
        if (!session.stateChecker.isValid(7)) {
            return;
        }
        session.listeners.onAudioFrameOut(tpAudioFrameBuffer);
    }

}
