/*
 * View extensions for shared UI behavior. setAccessibilityFocusDelegate installs
 * FocusBorderDelegate, which in turn calls createStrokedDrawable whenever a focused view's node
 * info is rebuilt. The other helpers work independently: they post a touch-area expansion to the
 * parent, look up a child view lazily, run code only while the soft keyboard appears open, and
 * give a view a rounded outlined material background.
 */
package ui.helpers

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import com.google.android.material.shape.MaterialShapeDrawable

import app.util.AppUtils2

import zendesk.ui.android.R

internal fun View.setAccessibilityFocusDelegate(
    @DrawableRes focusDrawableRes: Int,
    @DimenRes strokeWidthRes: Int,
    strokeColor: Int,
    defaultDrawable: Drawable,
): Unit = run<Unit> {
    // This replaces any accessibility delegate the view already had.
    accessibilityDelegate = FocusBorderDelegate(
        view = this,
        focusDrawableRes = focusDrawableRes,
        strokeWidthRes = strokeWidthRes,
        strokeColor = strokeColor,
        defaultDrawable = defaultDrawable,
    )
}

internal fun View.createStrokedDrawable(
    @DrawableRes drawableRes: Int,
    @DimenRes strokeWidthRes: Int,
    strokeColor: Int,
): GradientDrawable = run {
    // The resource must inflate to a GradientDrawable, or this cast throws.
    val drawable = ContextCompat.getDrawable(context, drawableRes) as GradientDrawable

    // mutate gives this drawable its own state, so setting the stroke does not change other
    // drawables loaded from the same resource.
    drawable.mutate()
    drawable.setStroke(resources.getDimensionPixelSize(strokeWidthRes), strokeColor)

    return drawable
}

/**
 * Expands the touch area of this view within [parent].
 */
internal fun View.expandTouchArea(parent: ViewGroup) {
    // post defers the work to the parent's message queue instead of running it now. All four sides
    // use the same dimension.
    parent.post(
        ChoiceFieldRendering(
            view = this,
            delegateView = parent,
            left = resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area),
            top = resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area),
            right = resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area),
            bottom = resources.getDimensionPixelSize(R.dimen.zuia_default_expanded_touch_area),
        )
    )
}

/** Lazily obtains any child view. */
internal fun <T : View> ViewGroup.childFlow(
    @IdRes schemaIdentifier: Int,
): Lazy<T> = lazy {
    // The lookup runs on the first access to value and is then cached, so the child must already
    // be inflated by that point.
    findViewById<T>(schemaIdentifier)
}

/**
 * Runs [performAction] if the keyboard is open.
 */
internal inline fun View.whenKeyboardOpen(performAction: () -> Unit): Unit = run {
    val visibleRect = Rect()
    getWindowVisibleDisplayFrame(visibleRect)
    // Example: root height 2000 with visible bottom 1200 gives 800. That is more than 300, so the
    // action runs.
    val screenHeight = rootView.height

    // Calculate the keyboard height
    val keypadHeight = screenHeight - visibleRect.bottom

    // Check if the keyboard height is more than 15% of the screen height
    val keyboardOpen = keypadHeight > screenHeight * 0.15f
    if (keyboardOpen) {
        performAction()
    }
}

/** Applies a rounded, stroked material background to this view. */
internal fun View.applyMaterialBackground(
    @ColorInt strokeColor: Int = AppUtils2.applyAlphaToColor(
        alpha = 0.12f,
        color = AppUtils2.resolveAttributeData(
            context,
            attributeResId = com.google.android.material.R.attr.colorOnSurface,
        ),
    ),
    cornerSize: Float = resources.getDimension(R.dimen.zuia_message_cell_radius),
    @ColorInt fillColor: Int = ContextCompat.getColor(context, R.color.zuia_color_transparent),
) {
    // Stroke width always comes from the divider dimension and cannot be passed in.
    val strokeWidth = resources.getDimension(R.dimen.zuia_divider_size)
    // By default the fill is transparent and the stroke is the theme's colorOnSurface, passed
    // through AppUtils2 with 0.12 alpha.
    background = MaterialShapeDrawable.createWithElevationOverlay(context).run {
        setFillColor(ColorStateList.valueOf(fillColor))
        setStrokeWidth(strokeWidth)
        setStrokeColor(ColorStateList.valueOf(strokeColor))
        setCornerSize(cornerSize)
        // run returns the configured drawable itself, so that drawable becomes the background.
        this
    }
}
