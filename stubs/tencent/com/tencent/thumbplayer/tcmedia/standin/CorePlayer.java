// Stand-in for the core player of Tencent's ThumbPlayer (not served; a native player engine), as the
// project's player layer drives it (player.api.Player); the tree names no class of the SDK for it.
// It plays through the system's MediaPlayer, the engine ThumbPlayer itself falls back to. See README.
package com.tencent.thumbplayer.tcmedia.standin;

import android.media.MediaPlayer;

import java.io.IOException;

import player.api.Player;
import playerlistener.OnCompletionListener;
import playerlistener.OnInfoListener;
import playerlistener.OnPreparedListener;
import playerlistener.OnSeekCompleteListener;
import playerlistener.OnVideoSizeListener;

/** Callbacks come on the looper of the thread that made the player. */
public class CorePlayer implements Player {
    private final MediaPlayer mediaPlayer = new MediaPlayer();

    /** listener implements any of the playerlistener interfaces; it gets the events it implements. */
    public CorePlayer(Object listener) {
        if (listener instanceof OnPreparedListener) {
            mediaPlayer.setOnPreparedListener(mp -> ((OnPreparedListener) listener).onPrepared());
        }
        if (listener instanceof OnCompletionListener) {
            mediaPlayer.setOnCompletionListener(mp -> ((OnCompletionListener) listener).onCompletion());
        }
        if (listener instanceof OnSeekCompleteListener) {
            mediaPlayer.setOnSeekCompleteListener(mp -> ((OnSeekCompleteListener) listener).onSeekComplete());
        }
        if (listener instanceof OnVideoSizeListener) {
            mediaPlayer.setOnVideoSizeChangedListener((mp, w, h) -> ((OnVideoSizeListener) listener).onVideoSizeChanged(w, h));
        }
        if (listener instanceof OnInfoListener) {
            mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                ((OnInfoListener) listener).onInfo(what, extra, 0L, null);
                return true;
            });
        }
    }

    @Override
    public void setDataSource(String url) throws IOException {
        mediaPlayer.setDataSource(url);
    }

    @Override
    public void prepareAsync() {
        mediaPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void seekTo(long positionMs) {
        mediaPlayer.seekTo((int) positionMs);
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }

    @Override
    public long getCurrentPositionMs() {
        return mediaPlayer.getCurrentPosition();
    }

    /** The system player has none of the core's numeric properties: 0 for every id. */
    @Override
    public long getPropertyLong(int id) {
        return 0L;
    }

    /** The system player plays one program: there is none to select. */
    @Override
    public void selectProgram(int index, long opaque) {
    }
}
