package playerlistener;

import com.tencent.thumbplayer.tcmedia.api.TPAudioFrameBuffer;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnAudioFrameListener {
    void onAudioFrameOut(TPAudioFrameBuffer buffer);
}
