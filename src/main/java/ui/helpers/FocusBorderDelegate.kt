/*
 * Accessibility delegate that swaps a view's background to a stroked border while it has
 * accessibility focus and restores the given default otherwise.
 */
package ui.helpers

import android.graphics.drawable.Drawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes

public class FocusBorderDelegate(
    private val view: View,
    @DrawableRes private val focusDrawableRes: Int,
    @DimenRes private val strokeWidthRes: Int,
    private val strokeColor: Int,
    private val defaultDrawable: Drawable,
) : View.AccessibilityDelegate() {

    public override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfo,
    ): Unit {
        // Super must run first because it fills in info, including isAccessibilityFocused, which
        // the next step reads.
        super.onInitializeAccessibilityNodeInfo(host, info)

        // The background is re-chosen each time node info is built. Every focused pass creates a
        // fresh stroked drawable rather than reusing one.
        view.background = if (info.isAccessibilityFocused) {
            view.createStrokedDrawable(
                drawableRes = focusDrawableRes,
                strokeWidthRes = strokeWidthRes,
                strokeColor = strokeColor
            )
        } else {
            defaultDrawable
        }
    }
}
