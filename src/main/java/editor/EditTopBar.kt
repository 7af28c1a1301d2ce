/*
 * Builds the editor's top bar, with a Cancel label at the start and an undo/redo icon pair at the
 * end. Cancel reports to listener, while undo and redo run click actions built with this bar. Both
 * icons use the same drawable, and redo is rotated 180 degrees. Both start disabled from init, and
 * they only become usable once updateButtonStates is called with true.
 */
package editor

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import io.trtc.tuikit.quanotra.R
import app.paster.RedoClickAction
import app.paster.TopBarListener
import app.paster.UndoClickAction

class EditTopBar(
    context: Context,
    val listener: TopBarListener
) : FrameLayout(context) {
    private val undoButton: ImageView
    private val redoButton: ImageView

    init {
        // The same spacing is used as the Cancel label's horizontal padding.
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing_8)

        // Cancel TextView
        TextView(context)
            .apply {
                text = context.getString(R.string.album_picker_cancel)
                setTextColor(Color.WHITE)
                textSize = 16f
                gravity = Gravity.CENTER
                setPadding(spacing, 0, spacing, 0)
                setOnClickListener {
                    listener.onCancelClicked()
                }
            }.apply {
                addView(
                    this,
                    LayoutParams(LayoutParams.WRAP_CONTENT, -1).apply {
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }
                )
            }

        // Initialize undo button
        undoButton = createIconButton(false, UndoClickAction(this))

        // Initialize redo button (icon rotated by 180 degrees)
        redoButton = createIconButton(true, RedoClickAction(this))

        // Layout containing Undo and Redo
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            // Undo is added first, so it sits to the left of redo. createIconButton gave redo
            // LinearLayout.LayoutParams, so the cast on the next line holds, and its 4dp left
            // margin separates the two icons.
            addView(undoButton)
            (redoButton.layoutParams as LinearLayout.LayoutParams).leftMargin = margin
            addView(redoButton)
        }.apply {
            this@EditTopBar.addView(
                this,
                LayoutParams(LayoutParams.WRAP_CONTENT, -1).apply {
                    gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            )
        }

        // Both buttons start disabled and dimmed until the caller reports undo or redo history.
        updateButtonStates(false, false)
    }

    private fun createIconButton(
        isRedo: Boolean,
        onClick: () -> Unit
    ): ImageView {
        // The touch target is the icon plus padding on both sides: a 24dp icon at density 2 is 48
        // px, and with 8 px padding the view becomes 64 px square.
        val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.resources.displayMetrics).toInt()
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_8)

        return ImageView(context)
            .apply {
                setImageResource(R.drawable.album_picker_ic_edit_return)
                imageTintList = ColorStateList.valueOf(Color.WHITE)
                imageTintMode = PorterDuff.Mode.SRC_IN
                scaleType = ImageView.ScaleType.FIT_CENTER
                setPadding(padding, padding, padding, padding)
                layoutParams = LinearLayout.LayoutParams(iconSize + padding * 2, iconSize + padding * 2)
                // The 180-degree turn flips the return arrow on both axes, so redo points the
                // other way from undo.
                if (isRedo) rotation = 180f
                setOnClickListener {
                    onClick()
                }
            }
    }

    /**
     * A disabled button ignores clicks and is drawn at 30% opacity.
     */
    fun updateButtonStates(
        canUndo: Boolean,
        canRedo: Boolean
    ) {
        undoButton.apply {
            isEnabled = canUndo
            alpha = if (canUndo) 1f else 0.3f
        }
        redoButton.apply {
            isEnabled = canRedo
            alpha = if (canRedo) 1f else 0.3f
        }
    }
}
