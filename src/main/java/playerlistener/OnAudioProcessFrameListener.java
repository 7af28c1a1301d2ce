package playerlistener;

import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnAudioProcessFrameListener {
    /** Returns the processed frame. */
    TPPostProcessFrameBuffer onAudioProcessFrameOut(TPPostProcessFrameBuffer buffer);
}
