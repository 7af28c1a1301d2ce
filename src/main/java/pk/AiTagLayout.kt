/*
 * Custom measure-and-place policy for the AI icon. It can be passed straight to Modifier.layout
 * because it has the MeasureScope, Measurable, Constraints shape that the modifier expects. The
 * icon gets a minimum width of half the offset and keeps its own size as the layout size. It is
 * then shifted down so its centre lands at half the offset.
 */
package pk

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class AiTagLayout(val iconOffset: Float) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {

    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Half of the offset in pixels, used as the minimum width
        val halfShiftedSize = with(measureScope) { iconOffset.dp.toPx() }.toInt() / 2
        // coerceIn keeps minWidth within 0 to maxWidth, so a large offset cannot exceed the
        // available width; for example, a half offset of 60 with maxWidth 40 gives minWidth 40.
        val placeable = measurable.measure(constraints.copy(minWidth = halfShiftedSize.coerceIn(0, constraints.maxWidth)))

        // Centre the icon vertically on the half offset
        val yOffset = halfShiftedSize - (placeable.height / 2)

        // The reported height is the icon's own height and does not include the yOffset shift; for
        // example, a half offset of 60 and an icon height of 48 places the icon at y 36.
        return measureScope.layout(
            placeable.width, placeable.height,
            placementBlock = {
                placeable.place(0, yOffset)
            }
        )
    }
}
