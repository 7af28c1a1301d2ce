package playerlistener;

import com.tencent.thumbplayer.tcmedia.api.TPPostProcessFrameBuffer;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnVideoProcessFrameListener {
    /** Returns the processed frame. */
    TPPostProcessFrameBuffer onVideoProcessFrameOut(TPPostProcessFrameBuffer buffer);
}
