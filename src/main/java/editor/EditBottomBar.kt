/*
 * Builds a bottom toolbar 70dp high. A themed confirm button is pinned to the end, and a
 * horizontal strip of tool icons fills the space before it. The confirm button reports to
 * editListener, and each tool icon runs a click action that is built with this bar.
 * createToolButton appends every icon to toolLayout as it creates it, so toolLayout must exist
 * first, and the order of the calls in init sets the order of the icons from start to end.
 */
package editor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import app.paster.CropClickAction
import app.paster.EditToolbarListener
import app.paster.GraffitiClickAction
import app.paster.MosaicClickAction
import app.paster.TextClickAction

class EditBottomBar(
    context: Context,
    val editListener: EditToolbarListener
) : RelativeLayout(context) {
    /**
     * The theme is read once here, so colours, font size and radius are fixed for the life of the
     * bar.
     */
    private val theme = QuanoTraTheme.getInstance(context)
    private val toolLayout: LinearLayout
    val graffitiButton: ImageButton
    val mosaicButton: ImageButton
    val textButton: ImageButton
    val cropButton: ImageButton

    init {
        // The height is 70dp converted to pixels for the current density, for example 140 px at
        // density 2, and the width spans the parent.
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, context.resources.displayMetrics).toInt()
        )

        // Initialize toolLayout
        toolLayout =
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                id = generateViewId()
            }

        // Confirm button
        val confirmBtn =
            Button(context).apply {
                // The generated id lets toolLayout be positioned with START_OF relative to this
                // button.
                id = generateViewId()
                text = context.getString(R.string.album_picker_confirm)
                setTextColor(Color.WHITE)
                textSize = theme.bigFontSize
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, 0)
                isAllCaps = false

                background =
                    GradientDrawable().apply {
                        setColor(theme.currentPrimaryColor)
                        // The radius is converted from dp to pixels and truncated to a whole pixel
                        // before being stored as a float.
                        cornerRadius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            theme.smallRadius.toFloat(),
                            context.resources.displayMetrics
                        ).toInt().toFloat()
                    }

                setOnClickListener {
                    editListener.onConfirmClicked()
                }
            }
        // The confirm button has a fixed 70dp by 32dp size in pixels, and its end margin is 20dp.
        val confirmWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, context.resources.displayMetrics).toInt()
        val confirmHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt()
        addView(
            confirmBtn,
            LayoutParams(confirmWidth, confirmHeight).apply {
                addRule(ALIGN_PARENT_END)
                addRule(CENTER_VERTICAL)
                setMarginEnd(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
            }
        )

        // The tool strip fills the bar's height and ends at the confirm button's start edge, with
        // a 22dp start margin and a 32dp gap before the button.
        addView(
            toolLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                addRule(START_OF, confirmBtn.id)
                setMarginStart(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, context.resources.displayMetrics).toInt())
                setMarginEnd(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, context.resources.displayMetrics).toInt())
            }
        )

        // Initialize Tool Buttons
        graffitiButton = createToolButton(R.drawable.album_picker_ic_edit_graffiti, GraffitiClickAction(this))

        // Graffiti was added first, so it sits at the start with no margin; mosaic, text and crop
        // follow in call order, each one spaced by spacing_16.
        mosaicButton = createToolButton(R.drawable.album_picker_ic_edit_mosaic, MosaicClickAction(this))

        textButton = createToolButton(R.drawable.album_picker_ic_edit_text, TextClickAction(this))


        cropButton = createToolButton(R.drawable.album_picker_ic_edit_crop, CropClickAction(this))
    }

    /**
     * Creates a 28dp square icon button whose tint follows its selected state, attaches it to
     * toolLayout and returns it already attached.
     */
    private fun createToolButton(
        @DrawableRes iconRes: Int,
        onClick: () -> Unit
    ): ImageButton {
        val buttonSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, context.resources.displayMetrics).toInt()
        // An enabled and selected button matches the first state set and takes the primary colour.
        // An enabled but unselected button matches the second and stays white. A disabled button
        // matches neither set.
        val colorStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_selected),
            intArrayOf(
                android.R.attr.state_enabled,
                -android.R.attr.state_selected
            )
        )
        val colors = intArrayOf(
            theme.currentPrimaryColor,
            Color.WHITE
        )
        val tintList = ColorStateList(colorStates, colors)
        // This is checked before the button is added, so only the first icon in the strip gets a
        // zero start margin.
        val isFirstChild = toolLayout.childCount == 0

        return ImageButton(context)
            .apply {
                background = null
                setPadding(0, 0, 0, 0)
                setImageResource(iconRes)
                imageTintList = tintList
                // SRC_IN keeps the icon's alpha shape but replaces its colours with the tint.
                imageTintMode = PorterDuff.Mode.SRC_IN
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams =
                    LinearLayout.LayoutParams(buttonSize, buttonSize)
                        .apply {
                            marginStart =
                                if (isFirstChild) 0 else resources.getDimensionPixelSize(R.dimen.spacing_16)
                        }
                // A click invokes the action object that was passed in as onClick.
                setOnClickListener { onClick() }
            }.apply {
                // The button is added to the strip before it is returned, so callers get an
                // already attached view.
                toolLayout.addView(this)
            }
    }
}
