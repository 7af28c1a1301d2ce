/*
 * Builds a button from XML attributes. The constructor reads the DecodeButton styleable into a
 * ShapeStyle, picks an OverlayPainter for the shape, and hands both to the inflated
 * DecodeButtonContent child, which lays out and draws the label. Setting text or buttonState
 * forwards the value to that child. Because those setters touch contentView, it has to be found
 * after inflate and before text or state is assigned in the constructor.
 */
package com.selsaren.plugin_uikit.button

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.ui.button.ButtonShape
import app.ui.button.ButtonState
import app.ui.button.CrossShape
import app.ui.button.OverlayPainter
import app.ui.button.RectShape2
import app.ui.button.ShapeStyle
import app.ui.button.UiDefaults
import com.selsaren.plugin_uikit.R
import app.kline.GestureModeListener
import touch.GestureTouchListener

class DecodeButton : FrameLayout {

    companion object {
        const val defaultFlag = 0
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        var state: ButtonState = ButtonState.Normal
        val bg = UiDefaults.whiteColor
        val name = UiDefaults.whiteColor
        val defaultPadding = UiDefaults.paddingNarrow
        var type = ButtonShape.Rect
        buttonStyle = ShapeStyle(
            textStyle = 0,
            textSize = 14f, textColor = bg, backgroundColor = UiDefaults.highlightColor, borderColor = name, shape = type, contentPadding = defaultPadding
        )

        View.inflate(context, R.layout.layout_decode_button, this)
        contentView = findViewById(R.id.buttonText)!!
        val ta = context.obtainStyledAttributes(attrs, R.styleable.DecodeButton)

        val textSize = ta.getDimension(R.styleable.DecodeButton_textSize, 14f)
        var text: String? = ta.getString(R.styleable.DecodeButton_text)
        val textColor = ta.getColor(R.styleable.DecodeButton_textColor, ContextCompat.getColor(context, R.color.white))
        val backgroundColor = ta.getColor(R.styleable.DecodeButton_backgroundColor, ContextCompat.getColor(context, R.color.white))
        val borderColor = ta.getColor(R.styleable.DecodeButton_borderColor, ContextCompat.getColor(context, R.color.white))
        val textStyle = ta.getInt(R.styleable.DecodeButton_textStyle, 0)
        // Values 0 to 3 map to LargeCross, SmallCross, Rect and Bevel. A missing attribute (read
        // as 0) or any other value falls back to LargeCross, so shape 7 gives LargeCross.
        type = when (ta.getInt(R.styleable.DecodeButton_shape, 0)) {
            0 -> ButtonShape.LargeCross
            1 -> ButtonShape.SmallCross
            2 -> ButtonShape.Rect
            3 -> ButtonShape.Bevel
            else -> ButtonShape.LargeCross
        }
        // A missing or unknown buttonStatus falls back to Normal, the same way as shape.
        state = when (ta.getInt(R.styleable.DecodeButton_buttonStatus, 0)) {
            0 -> ButtonState.Normal
            1 -> ButtonState.Highlight
            2 -> ButtonState.Disable
            3 -> ButtonState.Loading
            else -> ButtonState.Normal
        }
        // Every read from ta happens above this line, because the TypedArray must not be used
        // after recycle.
        ta.recycle()

        // Only a non-null attribute replaces the text. The setter passes it straight to
        // contentView.
        if (text != null) {
            this.text = text
        }
        // Only 1 selects bold. For example, 2 gives Typeface.NORMAL.
        val textStype = if (textStyle == 1) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }

        // Each cross shape gets its own padding from UiDefaults. Rect and Bevel keep
        // paddingNarrow.
        val padding = when (type) {
            ButtonShape.LargeCross -> UiDefaults.paddingMedium
            ButtonShape.SmallCross -> UiDefaults.paddingLarge
            else -> defaultPadding
        }

        buttonStyle = ShapeStyle(textStyle = textStype, textSize = textSize, textColor = textColor, borderColor = borderColor, backgroundColor = backgroundColor, shape = type, contentPadding = padding)
        val shp = buttonStyle.shape
        // The when has no else, so it must cover every ButtonShape. A new shape needs a branch
        // here. The two crosses differ only in the first CrossShape argument (5.0 or 8.0), and
        // Rect and Bevel only in the last RectShape2 argument (0 or 1).
        val t: OverlayPainter = when (shp) {
            ButtonShape.LargeCross -> CrossShape(5.0, buttonStyle.borderColor, buttonStyle.backgroundColor)
            ButtonShape.SmallCross -> CrossShape(8.0, buttonStyle.borderColor, buttonStyle.backgroundColor)
            ButtonShape.Rect -> RectShape2(buttonStyle.borderColor, buttonStyle.backgroundColor, 0)
            ButtonShape.Bevel -> RectShape2(buttonStyle.borderColor, buttonStyle.backgroundColor, 1)
        }
        // The painter is only read at draw time. The style assignment below and the state
        // assignment after it each trigger a full rebuild of the child's views.
        contentView.painter = t
        contentView.buttonStyle = buttonStyle
        //set state，同时也是refreash状态的刷新
        buttonState = state

        val detector = GestureDetector(context, GestureModeListener(this, 1))
        setOnTouchListener(GestureTouchListener(detector, 1))
    }


    var text: String = ""
        set(value) {
            field = value
            contentView.text = value
        }
    var buttonClickListener: (() -> Unit)? = null

    private val contentView: DecodeButtonContent

    var buttonStyle: ShapeStyle

    /**
     * The setter calls refresh on every assignment, even of the same state. The initial value does
     * not call it.
     */
    var buttonState: ButtonState = ButtonState.Normal
        set(value) {
            field = value
            refresh()
        }

    /**
     * Sets the child's alpha from the state (Normal 1, Highlight 0.8, Loading and Disable 0.3). It
     * then passes the state on, which makes the child rebuild its content.
     */
    internal fun refresh() {
        contentView.alpha = when (buttonState) {
            ButtonState.Normal -> 1f
            ButtonState.Loading -> 0.3f
            ButtonState.Highlight -> 0.8f
            ButtonState.Disable -> 0.3f
        }
        contentView.state = buttonState
    }
}
