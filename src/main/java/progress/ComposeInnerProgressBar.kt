/*
 * Draws a horizontal progress bar. An outer box is clipped to rounded corners and filled with the
 * background color. Inside it, a second box fills the full height and a share of the width equal
 * to the clamped progress, using the progress color.
 */
package progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun CustomLinearProgressIndicator(
    modifier: Modifier,
    progress: Float,
    backgroundColor: Color,
    progressColor: Color,
    cornerRadius: Dp
) {

    // Keeps the fraction passed to fillMaxWidth in the 0 to 1 range. For example, 1.3 fills the
    // whole track and -0.2 draws no fill.
    val clippedProgress = progress.coerceIn(0f, 1f)

    val shape = RoundedCornerShape(cornerRadius)

    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
    ) {
        // At zero progress, no inner box is composed, so only the track shows.
        if (clippedProgress > 0f) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(clippedProgress)
                    .clip(shape)
                    .background(progressColor)
            )
        }
    }
}
