package playerlistener;

import com.tencent.thumbplayer.tcmedia.api.TPVideoFrameBuffer;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnVideoFrameListener {
    void onVideoFrameOut(TPVideoFrameBuffer buffer);
}
