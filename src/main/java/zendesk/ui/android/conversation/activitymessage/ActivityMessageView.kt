/*
 * Hosts a Compose banner inside a FrameLayout. The banner reads its text and color from two
 * Compose state holders, so writing those holders in setListener recomposes it without rebuilding
 * the view. init adds the ComposeView once, then runs setListener with an update that returns the
 * current holder unchanged, so the first values come through the same path as later updates.
 */
package zendesk.ui.android.conversation.activitymessage

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import childview.ChildView
import compose.ActivityMessageHolder
import zendesk.ui.android.R

public class ActivityMessageView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    ChildView<ActivityMessageHolder> {

    private var renderState = ActivityMessageHolder()
    private val textState = mutableStateOf("")
    /**
     * The starting color comes from the on-background color resource, resolved against the given
     * context.
     */
    private val colorState = mutableStateOf(Color(ContextCompat.getColor(context, R.color.default_color_on_background)))
    private val composeView = ComposeView(context).apply {
        id = R.id.zuia_activity_message_compose_view
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        isFocusable = true
        setContent {
            ActivityMessageBanner(
                text = textState,
                textColor = colorState,
            )
        }
    }

    init {
        addView(composeView)
        setListener { renderState }
    }

    override fun setListener(renderingUpdate: (currentState: ActivityMessageHolder) -> ActivityMessageHolder) {
        renderState = renderingUpdate.invoke(renderState)
        // Every call clears the text and sets the color to Color(0), whatever holder the update
        // returned.
        textState.value = ""
        colorState.value = Color(0)

    }
}
