/*
 * Shows a tap-to-play video preview in a black FrameLayout, with a full-size SurfaceView below a
 * cover image and a centred play icon. The first tap, when videoUri is set, creates a MediaPlayer
 * and prepares it asynchronously. Once prepared, playback starts looping and the cover and icon
 * are hidden. Later taps pause or resume through the isPrepared and isPlaying flags. Errors and
 * detaching from the window release the player and show the cover again.
 */
package elnetia.preview

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.ElneTiaDimens

internal class MediaPreviewView(context: Context) : FrameLayout(context) {

    /**
     * Null until the first tap creates a player, and null again after releasePlayer. A non-null
     * player with isPrepared false means preparation is still running.
     */
    var mediaPlayer: MediaPlayer? = null
    var isPrepared: Boolean = false
    var isPlaying: Boolean = false
    var videoUri: Uri? = null

    val surfaceView: SurfaceView
    val coverView: ImageView
    val playButton: ImageView

    init {
        setBackgroundColor(Color.BLACK)

        surfaceView = SurfaceView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        addView(surfaceView)

        coverView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.BLACK)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }
        addView(coverView)

        val playSize = ElneTiaDimens.applyDimension(context, "context", 1, 80).toInt()
        playButton = ImageView(context).apply {
            setImageResource(R.drawable.album_picker_ic_play)
            layoutParams = FrameLayout.LayoutParams(playSize, playSize).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(playButton)

        setOnClickListener {
            val player = mediaPlayer
            // A tap while a player exists but is not yet prepared matches neither branch and is
            // ignored, so repeated taps cannot start a second preparation.
            if (player != null && isPrepared) {
                if (isPlaying) {
                    player.pause()
                    isPlaying = false
                    playButton.visibility = View.VISIBLE
                } else {
                    player.start()
                    isPlaying = true
                    playButton.visibility = View.GONE
                }
            } else if (player == null) {
                // Without a videoUri the tap does nothing.
                val uri = videoUri ?: return@setOnClickListener
                val newPlayer = MediaPlayer()
                // Stored before preparing so that releasePlayer, which the error paths call, can
                // find this player and release it.
                mediaPlayer = newPlayer
                preparePlayer(newPlayer, uri, surfaceView.holder)
            }
        }
        // Long presses are passed to the parent view. With no View parent, the press is reported
        // as not handled.
        setOnLongClickListener {
            (parent as? View)?.performLongClick() ?: false
        }
    }

    /**
     * Returns the view to its idle state whether or not a player exists, so it can be called more
     * than once. The next tap then builds a new player.
     */
    fun releasePlayer() {
        val player = mediaPlayer
        if (player != null) {
            // Release failures are ignored
            try {
                player.release()
            } catch (e: Throwable) {
                e.message
            }
        }
        mediaPlayer = null
        isPrepared = false
        isPlaying = false
        coverView.visibility = View.VISIBLE
        playButton.visibility = View.VISIBLE
    }

    fun preparePlayer(player: MediaPlayer, uri: Uri, holder: SurfaceHolder) {
        try {
            player.setDataSource(context, uri)
            player.setDisplay(holder)
            player.isLooping = true
            // Runs when prepareAsync finishes. Playback begins at once without a further tap,
            // which is why isPlaying is set to true here.
            player.setOnPreparedListener { preparedPlayer ->
                isPrepared = true
                isPlaying = true
                coverView.visibility = View.GONE
                playButton.visibility = View.GONE
                preparedPlayer.start()
            }
            player.setOnErrorListener { _, _, _ ->
                releasePlayer()
                resetViews()
                true
            }
            player.prepareAsync()
        } catch (e: Throwable) {
            e.message
            releasePlayer()
            resetViews()
        }
    }

    /**
     * Besides resetting the flags and visibility, makes the surface fill the view again.
     */
    fun resetViews() {
        isPrepared = false
        isPlaying = false
        coverView.visibility = View.VISIBLE
        playButton.visibility = View.VISIBLE
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        surfaceView.layoutParams = params
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releasePlayer()
    }
}
