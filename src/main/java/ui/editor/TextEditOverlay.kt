/*
 * Builds a full-screen text-entry overlay for an image editor, with a cancel/confirm top bar, a
 * centred multi-line EditText and a bottom bar holding a style toggle and a colour palette. Two
 * fields carry the shared state: selectedColorIndex, set by palette swatches, and
 * isBackgroundMode, flipped by the style button. Each change to them, each text change and each
 * EditText layout pass calls updateTextStyle, which sizes and colours highlightView behind the
 * text from the EditText's Layout. Confirm turns the trimmed text and the current colour choice
 * into a TextLayerInfo for the listener, then calls hide, which clears the text, dismisses the
 * keyboard and resets the mode so the overlay can be shown again.
 */
package ui.editor

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.text.Editable
import android.text.InputType
import android.text.Layout
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import io.trtc.tuikit.quanotra.R
import io.trtc.tuikit.quanotra.api.QuanoTraTheme
import io.trtc.tuikit.quanotra.api.ElneTiaDimens
import io.trtc.tuikit.quanotra.api.ImageEditView

import kotlin.math.max
import kotlin.math.min

import insets.applyStatusBarInset
import text.TextLayerInfo

class TextEditOverlay(context: Context, private val listener: ImageEditView) : FrameLayout(context) {

    val editText: EditText
    val bottomBar: LinearLayout
    private val topBar: LinearLayout
    private val highlightView: View
    private val styleButton: TextView
    /**
     * Every colour read uses colors[selectedColorIndex] with a starting index of 0, so this
     * array must hold at least one colour.
     */
    val colors: IntArray = context.getResources().getIntArray(R.array.album_picker_edit_palette_colors)
    /**
     * Holds one swatch per palette entry in the same order as colors, so colorViews[j] pairs with
     * colors[j]; the swatch click handler relies on this pairing when it redraws every swatch.
     */
    val colorViews: MutableList<View> = java.util.ArrayList<View>()

    /**
     * When false the palette colour is used for the text itself; when true it fills a rounded
     * rectangle drawn behind the text.
     */
    var isBackgroundMode = false
    /**
     * Written inside this class only from the palette loop's own indices, which keeps
     * colors[selectedColorIndex] in range.
     */
    var selectedColorIndex = DEFAULT_INDEX
    private val smallPadding: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_8)
    private val largePadding: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_16)
    private val tinyPadding: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_8)
    private val theme = QuanoTraTheme.getInstance(context)

    init {
        // Alpha 153 of 255 gives a roughly 60% black scrim, and making the overlay clickable keeps
        // touches on the scrim from reaching views underneath.
        setBackgroundColor(Color.argb(153, 0, 0, 0))
        setClickable(true)
        setFocusable(true)
        setFitsSystemWindows(false)
        this.topBar = LinearLayout(context)
        topBar.setOrientation(LinearLayout.HORIZONTAL)
        topBar.setGravity(Gravity.CENTER_VERTICAL)
        val topPad: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_12)
        topBar.setPadding(largePadding, topPad, largePadding, topPad)
        val cancelView = TextView(context)
        cancelView.setText(context.getString(R.string.album_picker_cancel))
        cancelView.setTextColor(Color.WHITE)
        cancelView.setTextSize(theme.bigFontSize)
        val cancelPad: Int = ElneTiaDimens.applyDimension(context, "context", 1, 8).toInt()
        cancelView.setPadding(cancelPad, cancelPad, cancelPad, cancelPad)
        // Cancel only notifies the listener; unlike confirm it does not call hide here.
        cancelView.setOnClickListener({ listener.onTextInputCancelled() })
        topBar.addView(cancelView)
        val spacer = View(context)
        // The zero-width, weight-1 spacer takes all leftover width, pushing the confirm pill to
        // the right edge.
        spacer.setLayoutParams(LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        topBar.addView(spacer)
        val confirmPaddingH: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_12)
        val confirmPaddingV: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_6)
        val radius: Int = ElneTiaDimens.applyDimension(context, "context", 1, theme.smallRadius).toInt()
        val confirmView = TextView(context)
        confirmView.setText(context.getString(R.string.album_picker_confirm))
        confirmView.setTextColor(Color.WHITE)
        confirmView.setTextSize(theme.bigFontSize)
        val pillBg = GradientDrawable()
        pillBg.setShape(GradientDrawable.RECTANGLE)
        pillBg.setColor(theme.currentPrimaryColor)
        pillBg.setCornerRadius(radius.toFloat())
        confirmView.setBackground(pillBg)
        confirmView.setPadding(confirmPaddingH, confirmPaddingV, confirmPaddingH, confirmPaddingV)
        confirmView.setOnClickListener({
            // Whitespace-only input gives an empty string, so nothing is sent to the listener, yet
            // hide still runs below.
            val text = editText.getText().toString().trim()
            if (text.isNotEmpty()) {
                // In background mode the colour fills the background and the text is black or white,
                // whichever contrasts with it.
                val color = colors[selectedColorIndex]
                // Weighted luminance picks the text colour: pure red (255,0,0) scores about 76,
                // not above 150, so it gets white text; yellow (255,255,0) scores about 226 and
                // gets black text.
                val contrast = if (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 150.0) Color.BLACK else Color.WHITE
                listener.onTextInputConfirmed(
                    TextLayerInfo(text.lines(), if (isBackgroundMode) contrast else color, if (isBackgroundMode) color else null)
                )
            }
            hide()
        })
        topBar.addView(confirmView)
        this.editText = EditText(context)
        editText.setTextColor(Color.WHITE)
        editText.setTextSize(22f)
        editText.setHint("")
        editText.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        editText.setGravity(Gravity.CENTER)
        editText.setBackground(null)
        editText.setPadding(largePadding, 0, largePadding, 0)
        editText.setSingleLine(false)
        editText.setHorizontallyScrolling(false)
        editText.setMaxLines(Int.Companion.MAX_VALUE)
        // The width cap is the smaller of the screen width minus both side paddings and the
        // applyDimension result for 280; on a 1080 px screen with 48 px padding the first bound is
        // 984.
        val maxWidth: Int = context.getResources().getDisplayMetrics().widthPixels - 2 * largePadding
        editText.setMaxWidth(min(ElneTiaDimens.applyDimension(context, "context", 1, 280).toInt(), maxWidth))
        editText.setCursorVisible(true)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Running on every edit lets the highlight grow or shrink with the typed lines.
                updateTextStyle()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The Layout may still be null, or not yet remeasured, when the text changes, and the
        // highlight's top also depends on the EditText's final top and height, so the highlight is
        // recomputed after each layout pass too.
        editText.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> updateTextStyle() })
        val paletteScroll = HorizontalScrollView(context)
        paletteScroll.setHorizontalScrollBarEnabled(false)
        val scrollPad: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_12)
        paletteScroll.setPadding(tinyPadding, scrollPad, largePadding, scrollPad)
        val paletteRow = LinearLayout(context)
        paletteRow.setOrientation(LinearLayout.HORIZONTAL)
        paletteRow.setGravity(Gravity.CENTER_VERTICAL)
        for (i in colors.indices) {
            val color = colors[i]
            val index = i
            val d: Int = ElneTiaDimens.applyDimension(context, "context", 1, 26).toInt()
            val m: Int = context.getResources().getDimensionPixelSize(R.dimen.spacing_6)
            val swatch = View(context)
            val lp = LinearLayout.LayoutParams(d, d)
            lp.setMargins(m, 0, m, 0)
            swatch.setLayoutParams(lp)
            // Only the swatch at DEFAULT_INDEX starts in the larger, selected size.
            swatch.setBackground(createColorBackground(color, i == selectedColorIndex))
            swatch.setOnClickListener({
                selectedColorIndex = index
                updateTextStyle()
                // In background mode the preview text colour is left alone, because the new colour
                // goes only to the highlight.
                if (!isBackgroundMode) editText.setTextColor(colors[selectedColorIndex])
                // Every swatch is rebuilt so that exactly one shows the larger selected circle.
                var j = 0
                val count: Int = colorViews.size
                while (j < count) {
                    colorViews.get(j).setBackground(createColorBackground(colors[j], j == selectedColorIndex))
                    j++
                }
            })
            paletteRow.addView(swatch)
            colorViews.add(swatch)
        }
        paletteScroll.addView(paletteRow)
        this.highlightView = View(context)
        highlightView.setVisibility(GONE)
        highlightView.setClickable(false)
        this.styleButton = TextView(context)
        styleButton.setText("T")
        styleButton.setGravity(Gravity.CENTER)
        styleButton.setTextSize(theme.bigFontSize)
        styleButton.setTypeface(styleButton.getTypeface(), Typeface.BOLD)
        styleButton.setOnClickListener({
            isBackgroundMode = !isBackgroundMode
            updateBackgroundButton()
            updateTextStyle()
            // While in background mode the preview text turns black, whereas confirm chooses black
            // or white for the saved layer from the colour's luminance.
            editText.setTextColor(if (isBackgroundMode) Color.BLACK else colors[selectedColorIndex])
        })
        this.bottomBar = LinearLayout(context)
        bottomBar.setOrientation(LinearLayout.HORIZONTAL)
        bottomBar.setGravity(Gravity.CENTER_VERTICAL)
        val stSize: Int = ElneTiaDimens.applyDimension(context, "context", 1, 23).toInt()
        val stParams = LinearLayout.LayoutParams(stSize, stSize)
        stParams.setMarginStart(largePadding)
        bottomBar.addView(styleButton, stParams)
        val divider = View(context)
        divider.setBackgroundColor(Color.argb(77, 255, 255, 255))
        val divW: Int = ElneTiaDimens.applyDimension(context, "context", 1, 1).toInt()
        val divH: Int = ElneTiaDimens.applyDimension(context, "context", 1, 20).toInt()
        val divParams = LinearLayout.LayoutParams(divW, divH)
        divParams.setMarginStart(tinyPadding)
        bottomBar.addView(divider, divParams)
        // Weight 1 with zero width lets the palette take whatever width remains after the style
        // button and divider, scrolling horizontally if the swatches overflow it.
        val paletteParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        bottomBar.addView(paletteScroll, paletteParams)
        // Draws the style button's initial outlined look, since the button has no background until
        // this runs.
        updateBackgroundButton()
        val highlightParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        highlightParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        // Added before the EditText, so the FrameLayout draws the highlight underneath the text.
        addView(this.highlightView, highlightParams)
        val editContainer = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        editContainer.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        // The highlight's topMargin is later computed from the EditText's top, so it follows this
        // fixed offset.
        editContainer.topMargin = ElneTiaDimens.applyDimension(context, "context", 1, 120).toInt()
        addView(editText, editContainer)
        val topParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        topParams.gravity = Gravity.TOP
        addView(topBar, topParams)
        val bottomParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottomParams.gravity = Gravity.BOTTOM
        addView(bottomBar, bottomParams)
        applyStatusBarInset(topBar, 0)
    }

    /**
     * Both states share one swatch-sized box; the selected circle fills it while the unselected
     * one is inset by half the size difference on each side, so if applyDimension returned 78 and
     * 60 the inset would be 9 px per side.
     */
    fun createColorBackground(color: Int, selected: Boolean): InsetDrawable {
        val strokePx: Int = ElneTiaDimens.applyDimension(context, "context", 1, 2).toInt()
        val swatchSize: Int = ElneTiaDimens.applyDimension(context, "context", 1, 26).toInt()
        val unselectedSize: Int = ElneTiaDimens.applyDimension(context, "context", 1, 20).toInt()
        val innerSize: Int = (if (selected) swatchSize else unselectedSize)
        val inset = (swatchSize - innerSize) / 2
        val circle = GradientDrawable()
        circle.setShape(GradientDrawable.OVAL)
        circle.setColor(color)
        circle.setStroke(strokePx, Color.WHITE)
        return InsetDrawable(circle, inset, inset, inset, inset)
    }

    /**
     * Shows a white-filled button with black text in background mode and a white outline with
     * white text otherwise; it must run after every change to isBackgroundMode to keep the button
     * in step.
     */
    fun updateBackgroundButton() {
        val strokePx: Int = ElneTiaDimens.applyDimension(context, "context", 1, 2).toInt()
        val radiusPx: Int = ElneTiaDimens.applyDimension(context, "context", 1, theme.smallRadius).toInt()
        val bg = GradientDrawable()
        bg.setShape(GradientDrawable.RECTANGLE)
        bg.setCornerRadius(radiusPx.toFloat())
        bg.setColor(if (isBackgroundMode) Color.WHITE else Color.TRANSPARENT)
        bg.setStroke(strokePx, Color.WHITE)
        styleButton.setBackground(bg)
        styleButton.setTextColor(if (isBackgroundMode) Color.BLACK else Color.WHITE)
    }

    /**
     * Hides the highlight in text mode or when the text is blank; with no Layout yet it returns
     * without touching it, leaving the layout listener to retry.
     */
    fun updateTextStyle() {
        val text: String = editText.getText().toString()
        if (!isBackgroundMode || text.trim().isEmpty()) {
            highlightView.setVisibility(GONE)
            return
        }
        val layout: Layout? = editText.getLayout()
        if (layout == null) {
            return
        }
        var textWidth = 0f
        // The rectangle's width follows the widest line, not the EditText's own width.
        for (i in 0 until layout.getLineCount()) {
            textWidth = max(textWidth, layout.getLineWidth(i))
        }
        // smallPadding is added on each side, so a 300 px widest line with 16 px padding gives a
        // 332 px wide rectangle.
        val rectWidth: Float = textWidth + smallPadding * 2
        val layoutHeight: Float = layout.getHeight().toFloat()
        val rectHeight: Float = layoutHeight + smallPadding * 2
        val params = highlightView.getLayoutParams() as LayoutParams
        params.width = rectWidth.toInt()
        params.height = rectHeight.toInt()
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        // Vertically centres the rectangle on the EditText: with top 360, height 200 and
        // rectHeight 150 the margin is 360 + 25 = 385, while horizontal centring matches because
        // both views use CENTER_HORIZONTAL in this FrameLayout.
        params.topMargin = editText.getTop() + (editText.getHeight() - rectHeight.toInt()) / 2
        highlightView.setLayoutParams(params)
        val radiusPx: Int = ElneTiaDimens.applyDimension(context, "context", 1, theme.normalRadius).toInt()
        val drawable = GradientDrawable()
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.setCornerRadius(radiusPx.toFloat())
        // Reads the current palette entry on every call, so a swatch change recolours the
        // highlight without any other step.
        drawable.setColor(colors[selectedColorIndex])
        highlightView.setBackground(drawable)
        highlightView.setVisibility(VISIBLE)
    }

    fun hide() {
        setVisibility(GONE)
        val imm = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The EditText's window token is what the input method manager uses to find and close the
        // keyboard.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0)
        // Clearing fires the TextWatcher, so updateTextStyle runs with empty text and hides the
        // highlight even before the explicit call below.
        editText.getText().clear()
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        // Undoes any vertical shift of the bottom bar, so it sits at its normal place the next
        // time the overlay appears.
        bottomBar.setTranslationY(0f)
        isBackgroundMode = false
        highlightView.setVisibility(GONE)
        updateBackgroundButton()
        // selectedColorIndex is not reset here, so the palette choice carries over to the next time the
        // editor opens.
        val color = colors.get(selectedColorIndex)
        editText.setTextColor(
            if (isBackgroundMode) {
                // Black text on bright colours, white text on dark ones
                if (Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 150.0) Color.BLACK
                else Color.WHITE
            } else color
        )
    }

    /**
     * Clears the insets listener as hide does, for when the overlay leaves the window
     * without being hidden first.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
