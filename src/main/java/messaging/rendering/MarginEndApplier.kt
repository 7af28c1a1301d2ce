package messaging.rendering

import android.widget.LinearLayout

/**
 * Applies the provided marginEnd to the provided LayoutParams.
 *
 */
internal class MarginEndApplier(private val marginEnd: Int) : (LinearLayout.LayoutParams) -> Unit {

    /**
     * Only marginEnd changes; marginStart and the other params keep their values.
     */
    override fun invoke(state: LinearLayout.LayoutParams) {
        state.marginEnd = marginEnd
    }
}
