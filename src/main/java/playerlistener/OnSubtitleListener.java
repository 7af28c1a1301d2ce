package playerlistener;

import com.tencent.thumbplayer.tcmedia.api.TPSubtitleData;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnSubtitleListener {
    void onSubtitleData(TPSubtitleData data);
}
