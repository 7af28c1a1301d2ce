package app.avatar

import android.net.Uri
import zendesk.ui.android.R

/**
 * The state of an avatar image.
 */
data class AvatarImageState(
    val uri: Uri? = null,
    val shouldAnimate: Boolean = true,
    val avatarSize: Int = R.dimen.zuia_avatar_image_size,
    val backgroundColor: Int? = null,
    val mask: AvatarImageMask = AvatarImageMask.NONE
)
