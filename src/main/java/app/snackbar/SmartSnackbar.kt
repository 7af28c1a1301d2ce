/*
 * Shows a coloured snackbar at the top of whichever activity is in front. showFailure and
 * showWarning each look up the current activity and get a builder from createBuilder. They then
 * fill the builder's SnackbarParams with colour, icon, sp-scaled padding and text size before
 * calling showSnackBar. createBuilder keeps one container view inside the window's decor view and
 * creates it on first use.
 */
package app.snackbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.coder.vincent.smart_snackbar.R
import com.selsaren.lib.config.ActivityTracker
import conversation.views.IconStyle
import app.common.CommonLibState
import r2.DisplayMode

val defaults = IconStyle(23)

/**
 * show failure
 */
fun showFailure( content: String) {
    // If no activity is tracked, or it is not an AppCompatActivity, the safe cast yields null and
    // the message is dropped without being shown.
    val mAcCompat: AppCompatActivity? = ActivityTracker.currentActivity as? AppCompatActivity
    mAcCompat?.let {
        val builder = createBuilder(it)
        val params = builder.config as SnackbarParams
        builder.setStyle(DisplayMode.AUTO)
        params.backgroundColor = it.resources.getColor(R.color.color_F23C75)
        params.iconRes = R.mipmap.ic_snack_trade_failure
        params.horizontalPadding = CommonLibState.wrapSp(17.0f)
        params.verticalPadding = CommonLibState.wrapSp(10.0f)
        builder.setTextSize(16.0f)
        params.iconVisible = true
        params.textColor = it.resources.getColor(R.color.white)
        builder.showSnackBar(content)

    }
}

/**
 * Follows the same steps as showFailure but with its own colour, icon and a 15f text size, and it
 * leaves iconVisible unset.
 */
fun showWarning(
    content: String,
) {
     val mAcCompat: AppCompatActivity? = ActivityTracker.currentActivity as? AppCompatActivity
    mAcCompat?.let {
        val builder = createBuilder(it)
        val params = builder.config as SnackbarParams
        builder.setStyle(DisplayMode.AUTO)
        params.backgroundColor = it.resources.getColor(R.color.color_2A2A33)
        params.iconRes = R.mipmap.ic_snack_warn
        params.horizontalPadding = CommonLibState.wrapSp(17.0f)
        params.verticalPadding = CommonLibState.wrapSp(10.0f)
        builder.setTextSize(15.0f)
        params.textColor = it.resources.getColor(R.color.white)
        builder.showSnackBar(content)
    }

}

fun createBuilder(activity: AppCompatActivity): SnackbarBuilder {
    val root = activity.window.decorView as ViewGroup
    // Looking the container up by id first means repeated calls reuse one view instead of adding a
    // new container for every message.
    var container = root.findViewById<ViewGroup?>(R.id.top_snack_bar_container_id)
    if (container == null) {
        // Inflated with attachToRoot false so layout params come from the decor root, then
        // attached once by the explicit addView below.
        container = LayoutInflater.from(root.context)
            .inflate(R.layout.top_snackbar_container, root, false) as ViewGroup
        ViewCompat.setElevation(container, 21.0f)
        root.addView(container)
    }
    return SnackbarBuilder(container, 0)
}
