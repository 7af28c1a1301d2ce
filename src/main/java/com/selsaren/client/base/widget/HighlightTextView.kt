/*
 * TextView that colors the first highlightCount characters of its text with highlightColor, both
 * read from XML attributes. The attribute-reading constructors apply the highlight to the inflated
 * text right away. Later text must go through setHighlightedText, because plain setText does not
 * reapply the span.
 */
package com.selsaren.client.base.widget

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.selsaren.client.base.R

/**
 * 高亮文本
 */
class HighlightTextView : AppCompatTextView {
    private var highlightCount = 0
    private var highlightColor = 0

    /**
     * Without attributes, highlightCount and highlightColor stay 0, so setHighlightedText adds an
     * empty span.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.HighlightTextView)
        highlightCount = a.getInt(R.styleable.HighlightTextView_highlightCount, 0)
        // Falls back to yellow when the attribute is absent.
        highlightColor = a.getColor(R.styleable.HighlightTextView_highlightColor, Color.YELLOW)
        a.recycle()

        setHighlightedText(text.toString())
    }

    fun setHighlightedText(text: String) {
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(highlightColor)
        // 高亮长度不超过文本长度
        val end = highlightCount.coerceIn(0, text.length)
        spannableString.setSpan(colorSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.setText(spannableString)
    }
}
