package app.holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import app.snackbar.ContentSnackbar
import app.snackbar.SnackbarParams
import com.coder.vincent.smart_snackbar.R
import com.coder.vincent.smart_snackbar.view.SnackBarContentLayout

/**
 * The top snackbar that SnackbarBuilder.showSnackBar shows (kept in SharedInstance.helper): a
 * ContentSnackbar in [config]'s parent, its content styled from [config].
 */
class ActiveSnackbar(var config: SnackbarParams) {
    val snackbar: ContentSnackbar

    init {
        val parent = config.targetParent
        val content = LayoutInflater.from(parent.context)
            .inflate(R.layout.smart_snackbar_content, parent, false) as SnackBarContentLayout
        snackbar = ContentSnackbar(parent.context, parent, content, content, config.exitAnimation, 0)
        refresh()
    }

    /** Applies [config] to the view: colours, padding, icon, text, action and duration. */
    fun refresh() {
        val config = config
        val content = snackbar.snackbarView.getChildAt(0) as SnackBarContentLayout
        snackbar.snackbarView.setBackgroundColor(config.backgroundColor)
        content.setPadding(config.horizontalPadding, config.verticalPadding, config.horizontalPadding, config.verticalPadding)
        val icon = config.iconRes
        content.iconView.visibility = if (icon != null && config.iconVisible != false) View.VISIBLE else View.GONE
        if (icon != null) content.iconView.setImageResource(icon)
        content.messageView.text = config.message
        config.textColor?.let { content.messageView.setTextColor(it) }
        config.textSize?.let { content.messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        snackbar.hasAction = !config.actionLabel.isNullOrEmpty()
        content.b.text = config.actionLabel
        content.b.visibility = if (snackbar.hasAction) View.VISIBLE else View.GONE
        snackbar.duration = config.position!!.value
    }
}
