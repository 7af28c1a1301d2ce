/*
 * Composable that shows the given text in the given color, passing the modifier straight to a
 * Material 3 Text.
 */
package app.banner

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
public fun InformationBanner(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    Text(text = text, modifier = modifier, color = color)
}
