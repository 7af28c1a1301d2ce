package zendesk.messaging.android.internal.extension

import android.graphics.Color
import kotlin.math.roundToInt

/** Colour helpers of the message log's renderings. */
internal object b_2 {

    /** The colour with its own alpha scaled by [alpha]: alpha 200 with 0.5 gives 100. */
    fun a(alpha: Float, color: Int): Int =
        Color.argb((Color.alpha(color) * alpha).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))
}
