package app.util

import androidx.compose.runtime.Composable

/** A float resource read in a composable (moved here from the AppUtils grab-bag). */
@Composable
fun Int.floatResources(): Float {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The receiver is a resource id.
    return androidx.core.content.res.ResourcesCompat.getFloat(context.resources, this)
}
