/*
 * Draws a row with a sparkle icon followed by an AI disclaimer label. The label's single-line
 * width is measured first and turned into an offset for AiTagLayout. AiTagLayout then sets the
 * icon's minimum width and vertical position. The text follows the icon with its own padding.
 */
package pk

import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp
import zendesk.ui.android.R

/**
 * Callers may replace text and style, and both feed the width measurement, so the icon's placement
 * follows whatever label is shown.
 */
@Composable
internal fun AiDisclaimer(
    textColor: Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.zuia_generated_by_ai),
    style: TextStyle = TextStyle.Default.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 14.32.sp
    )
) {
    Row(
        modifier = modifier
            .padding(start = dimensionResource(R.dimen.zuia_horizontal_message_padding)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        val textMeasurer = rememberTextMeasurer()
        // Keyed on text, style and measurer, so the label is measured again only when one of them
        // changes.
        val sharedTextWidth = remember(text, style, textMeasurer) {
            derivedStateOf {
                textMeasurer.measure(
                    text = text,
                    density = Density(1f),
                    style = style,
                    maxLines = 1
                ).size.width
            }
        }

        // For example, a width of 120 at a current density of 2 gives 60.dp here, and AiTagLayout
        // turns 60.dp back into 120 px and halves it to 60. In net effect, the icon's half offset
        // equals half the density-1 width.
        val iconOffset = with(LocalDensity.current) { sharedTextWidth.value.toDp() }

        // Keyed on the offset so the same layout object is reused across recompositions until the
        // measured width changes.
        val aiTagLayout = remember(iconOffset) {
            AiTagLayout(iconOffset.value)
        }

        // The icon has no content description, so only the label below carries readable text.
        Image(
            painter = painterResource(R.drawable.zuia_ic_ai_sparkles),
            contentDescription = null,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.zuia_vertical_message_padding))
                .then(Modifier.testTag("ZuicIcAiTag"))
                .layout(aiTagLayout),
            colorFilter = ColorFilter.tint(iconTint),
        )

        Text(
            text = text,
            modifier = Modifier
                .focusable()
                .padding(
                    start = dimensionResource(R.dimen.zuia_horizontal_spacing_xxsmall),
                    top = dimensionResource(R.dimen.zuia_vertical_message_padding),
                    end = dimensionResource(R.dimen.zuia_horizontal_message_padding),
                    bottom = dimensionResource(R.dimen.zuia_vertical_message_padding),
                ),
            color = textColor,
            style = style
        )
    }
}
