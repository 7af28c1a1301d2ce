package xyz.lanreria.audioplayers.player

/** Focus granted (pip/dialog/LambdaInvoker kind 8, un-merged): a player that is to play starts. */
class FocusGrantedCallback(private val player: AppListUploader) : () -> Unit {
    override fun invoke() {
        // Playback starts only when playing is set. A null player is skipped.
        if (player.playing) {
            val mediaPlayer = player.player
            mediaPlayer?.start()
        }
    }
}
