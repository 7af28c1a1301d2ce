/*
 * Compose content lambda that draws a clock icon in a fixed color. It skips its body when the
 * composer allows it and wraps drawing in trace events while tracing is on.
 */
package app.messaging2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

class WaitTimeTextLambda(
    val color: Long,
) : (String, Composer, Int) -> Unit {
  /**
   * formattedMessage is never read, so only color affects what is drawn.
   */
  override fun invoke(formattedMessage: String, composer: Composer, modifier: Int) {
    // Nothing changed and the composer may skip: reuse the previous output.
    if ((modifier and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1392451830, modifier, -1,
            "zendesk.ui.android.conversation.waittimebanner.WaitTimeText.<anonymous> (WaitTimeBanner.kt:197)")
      }
      ClockIcon(color, composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
