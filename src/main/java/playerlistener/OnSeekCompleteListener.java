package playerlistener;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnSeekCompleteListener {
    void onSeekComplete();
}
