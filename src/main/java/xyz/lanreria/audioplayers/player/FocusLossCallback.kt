package xyz.lanreria.audioplayers.player

/** Focus lost (androidx/navigation/h_2 kind 28, un-merged), p0 true for a transient loss. */
class FocusLossCallback(private val player: AppListUploader) : (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        if (p0) {
            // When true, pauses the current player if one exists. When false, pauses the wrapped
            // player, which then stays paused.
            player.player?.pause()
        } else {
            player.pause()
        }
    }
}
