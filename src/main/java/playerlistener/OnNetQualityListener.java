package playerlistener;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnNetQualityListener {
    void onNetQuality(int netListQuality, int netTestQuality, long streamSpeed);
}
