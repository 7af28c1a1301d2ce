/*
 * Holds the mutable display settings for one snackbar, which the show functions reach through a
 * builder's config and overwrite field by field before showing.
 */
package app.snackbar

import android.view.ViewGroup
import conversation.views.IconStyle
import r2.DisplayMode
import r2.EnterAnimation
import r2.SnackbarPosition

class SnackbarParams {
    var actionLabel: String? = null
    var message: String? = null
    var animationConfig: IconStyle? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var targetParent: ViewGroup
    var backgroundColor: Int = 0
    var iconRes: Int? = null
    var horizontalPadding: Int = 0
    var verticalPadding: Int = 0
    var textColor: Int? = null
    var textSize: Float? = null
    var iconVisible: Boolean? = null
    var duration: Int = 0
    var position: SnackbarPosition? = null
    var enterAnimation: EnterAnimation? = null
    var exitAnimation: DisplayMode? = null
}
