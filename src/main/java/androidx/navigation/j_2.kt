/*
 * Handles view clicks, with a choosing the action and b holding a destination id or a palette
 * position. Kind 0 navigates the clicked view's NavController to b with the captured Bundle. Kind
 * 1 selects colour b on a BrushToolBar, redraws every swatch and reports the colour to the
 * toolbar's listener. Any other kind selects colour b on a TextEditOverlay, redraws the old and
 * new swatches and recolours its edit text. The Bundle constructor always builds kind 0, while the
 * ViewGroup constructor takes the kind from the caller.
 */
package androidx.navigation

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ui.editor.TextEditOverlay
import app.imageedit.BrushToolBar

public class j_2 private constructor(
    public val a: Int,
    public val b: Int,
    public val c: Any?
) : View.OnClickListener {

    public constructor(position: Int, target: Bundle?) : this(0, position, target)

    /**
     * The target is kept in c as given, so the kind must match it: 1 for a BrushToolBar, any other
     * non-zero value for a TextEditOverlay, or the cast in onClick throws.
     */
    public constructor(target: ViewGroup?, position: Int, kind: Int) : this(kind, position, target)

    public override fun onClick(view: View) {
        val visible: Int = 0
        when (a) {
            // navigation-runtime's createNavigateOnClickListener lambda, written in place.
            0 -> {
                Navigation.findNavController(view).navigate(b, c as Bundle?)
            }

            1 -> {
                val toolBar: BrushToolBar = c as BrushToolBar
                val defaultIndex: Int = BrushToolBar.DEFAULT_INDEX
                if (b >= 0) {
                    val views: ArrayList<*> = toolBar.colorViews
                    val colors: IntArray = toolBar.paletteColors
                    // Negative or out-of-range positions are ignored, and so is tapping the
                    // already selected colour while the selection is shown; with 8 swatches, b = 8
                    // does nothing.
                    if (b < views.size && (toolBar.selectionHidden || b != toolBar.selectedColorIndex)) {
                        toolBar.selectionHidden = false
                        toolBar.selectedColorIndex = b
                        val iterator: Iterator<*> = toolBar.colorViews.iterator()
                        var index: Int = 0
                        while (iterator.hasNext()) {
                            val next: Int = index + 1
                            val child: View = iterator.next() as View
                            // selectionHidden was just set to false, so only the swatch at the new
                            // index is drawn as selected.
                            val selected: Boolean = !toolBar.selectionHidden && index == toolBar.selectedColorIndex
                            // paletteColors needs at least as many entries as colorViews, or this
                            // indexing throws.
                            child.background = toolBar.createBrushDrawable(colors[index], selected)
                            index = next
                        }
                        // 8 is View.GONE; because selectionHidden is false here, the eraser
                        // highlight is always hidden once a colour is picked.
                        toolBar.eraserHighlight.visibility = if (!toolBar.selectionHidden) 8 else visible
                        toolBar.listener.onColorSelected(colors[b])
                    }
                }
            }

            else -> {
                val overlay: TextEditOverlay = c as TextEditOverlay
                val defaultIndex: Int = TextEditOverlay.DEFAULT_INDEX
                if (b >= 0) {
                    val swatches: List<*> = overlay.colorViews
                    val colors: IntArray = overlay.colors
                    if (b < swatches.size) {
                        val previous: Int = overlay.selectedColorIndex
                        // Only the previous swatch is reset, not the whole row; the check skips it
                        // when the stored index is past the end of the list.
                        if (previous < swatches.size) {
                            (swatches[previous] as View).background = overlay.createColorBackground(colors[previous], false)
                        }
                        overlay.selectedColorIndex = b
                        if (b < swatches.size) {
                            (swatches[b] as View).background = overlay.createColorBackground(colors[b], true)
                        }
                        // In text mode the swatch colour is used as is; in background mode it is
                        // swapped for black or white below.
                        var color: Int = colors[overlay.selectedColorIndex]
                        val textView: TextView = overlay.editText
                        if (overlay.isBackgroundMode) {
                            // Black text on bright swatches, white text on dark ones
                            val red: Double = Color.red(color) * 0.299
                            val sum: Double = Color.green(color) * 0.587 + red
                            // With weights 0.299, 0.587 and 0.114, yellow (255,255,0) scores about
                            // 226 and gets black text, while blue (0,0,255) scores about 29 and
                            // gets white.
                            color = if (Color.blue(color) * 0.114 + sum > 150.0) Color.BLACK else Color.WHITE
                        }
                        textView.setTextColor(color)
                        overlay.updateTextStyle()
                    }
                }
            }
        }
    }
}
