/*
 * Sets margins on a LinearLayout.LayoutParams in place according to the message direction, so an
 * instance can be passed wherever a (LayoutParams) -> Unit is expected. Inbound messages get only
 * an end margin, and outbound messages get both a start and an end margin.
 */
package messaging.rendering

import android.widget.LinearLayout
import bubble.MessageDirection as DirectionType

/**
 * Applies margin to the provided LayoutParams based on the [direction].
 *
 */
internal class ConversationMarginApplier(
    private val direction: DirectionType,
    private val inboundMargin: Int,
    private val outboundMarginStart: Int,
    private val outboundMarginEnd: Int,
    private val mode: Int,
) : (LinearLayout.LayoutParams) -> Unit {

    override fun invoke(state: LinearLayout.LayoutParams) {
        when (mode) {
            // Edge-to-edge layout params
            0 -> {
                // Inbound never writes marginStart, so params that arrive with a start margin keep
                // it.
                if (direction == DirectionType.INBOUND) {
                    state.marginEnd = inboundMargin
                } else {
                    state.marginStart = outboundMarginStart
                    state.marginEnd = outboundMarginEnd
                }
            }
            // Wrapped layout params
            else -> {
                if (direction == DirectionType.INBOUND) {
                    state.marginEnd = inboundMargin
                } else {
                    state.marginStart = outboundMarginStart
                    state.marginEnd = outboundMarginEnd
                }
            }
        }
    }
}
