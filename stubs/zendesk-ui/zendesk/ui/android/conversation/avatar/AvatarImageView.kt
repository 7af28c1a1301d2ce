// Stands in for the Zendesk UI library's AvatarImageView (zendesk.ui.android, not served by the
// registries this build reaches): a participant's picture at the avatar size, on a coloured shape.
package zendesk.ui.android.conversation.avatar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import app.avatar.AvatarImageHolder
import app.avatar.AvatarImageMask
import app.avatar.AvatarImageState
import builders.OutputHolder
import com.bumptech.glide.Glide

class AvatarImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private var rendering = AvatarImageHolder(OutputHolder().apply { value = AvatarImageState() })

    /** Shows the rendering that [renderingUpdate] makes of the current one. */
    fun render(renderingUpdate: (AvatarImageHolder) -> AvatarImageHolder) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        val size = resources.getDimensionPixelSize(state.avatarSize)
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(size, size)).apply { width = size; height = size }
        background = state.backgroundColor?.let { color ->
            GradientDrawable().apply {
                shape = if (state.mask == AvatarImageMask.CIRCLE) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                setColor(color)
            }
        }
        clipToOutline = state.mask == AvatarImageMask.CIRCLE
        if (state.uri == null) {
            setImageDrawable(null)
        } else {
            val request = Glide.with(this).load(state.uri)
            (if (state.shouldAnimate) request else request.dontAnimate()).into(this)
        }
    }
}
