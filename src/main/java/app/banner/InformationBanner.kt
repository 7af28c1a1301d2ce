package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The modifier defaults to the empty Modifier, so callers may omit it.
 */
@Composable
public fun InformationBanner(
    text: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    app.banner.InformationBanner(text, color, modifier)
}
