/*
 * Produces an avatar update as an (Any) -> Any function that works at two levels, chosen by mode.
 * With mode 0 it reads the state of an AvatarImageHolder, hands it to a mode-1 instance of this
 * same class, and wraps the returned state in a new holder. With any other mode it returns a copy
 * of an AvatarImageState.
 */
package messaging.rendering

import android.net.Uri
import ak.MessagingTheme
import app.avatar.AvatarImageHolder
import app.avatar.AvatarImageState
import app.avatar.AvatarImageMask as AvatarShape
import builders.OutputHolder

/**
 * Sets the avatar url, background color and circle shape of an avatar image.
 * Mode 0 updates the rendering, any other mode updates its state.
 *
 */
internal class ImageUrlUpdater(
    private val avatarUrl: String,
    private val settings: MessagingTheme,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(view: Any): Any {
        return when (mode) {
            0 -> {
                // The input must match the mode: a holder for mode 0, a state otherwise, or the
                // cast throws ClassCastException.
                val rendering = view as AvatarImageHolder
                val builder = OutputHolder()
                builder.value = rendering.state
                val stateUpdate = ImageUrlUpdater(avatarUrl, settings, 1)
                builder.value = stateUpdate(builder.value as AvatarImageState) as AvatarImageState
                AvatarImageHolder(builder)
            }
            else -> {
                val state = view as AvatarImageState
                // copy keeps every other field of the existing state; only the URI, background
                // color and mask change.
                state.copy(
                    uri = Uri.parse(avatarUrl),
                    backgroundColor = settings.inboundMessageColor,
                    mask = AvatarShape.CIRCLE
                )
            }
        }
    }
}
