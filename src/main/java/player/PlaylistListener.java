package player;

import playerlistener.OnAudioFrameListener;
import playerlistener.OnAudioProcessFrameListener;
import playerlistener.OnCompletionListener;
import playerlistener.OnInfoListener;
import playerlistener.OnNetQualityListener;
import playerlistener.OnPreparedListener;
import playerlistener.OnSeekCompleteListener;
import playerlistener.OnSubtitleListener;
import playerlistener.OnVideoFrameListener;
import playerlistener.OnVideoProcessFrameListener;
import playerlistener.OnVideoSizeListener;

/** What a playlist player tells its user, and the processors its frames go through. */
public interface PlaylistListener extends OnPreparedListener, OnCompletionListener, OnSeekCompleteListener,
    OnInfoListener, OnVideoSizeListener, OnNetQualityListener, OnVideoFrameListener, OnAudioFrameListener,
    OnSubtitleListener {

    OnVideoProcessFrameListener getVideoProcessListener();

    OnAudioProcessFrameListener getAudioProcessListener();
}
