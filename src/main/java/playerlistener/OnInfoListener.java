package playerlistener;

/** A listener of a ThumbPlayer player, as the playlist player (player.PlaylistPlayer) uses it. */
public interface OnInfoListener {
    void onInfo(int event, long arg1, long arg2, Object extra);
}
