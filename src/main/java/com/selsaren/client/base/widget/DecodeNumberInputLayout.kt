/*
 * TextInputLayout for number entry that inflates custom_edittext into itself and gives its start
 * and end icons click listeners built from the layout with 0 and 1. It stores a hint string, a
 * minimum step of 0.01 by default and a public DEFAULT_VALUE of 0.1. The field's text is read
 * through getNumber or getText.
 */
package com.selsaren.client.base.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import com.selsaren.client.base.R
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.view.ContextThemeWrapper
import java.math.BigDecimal

/**
 * 数字输入框
 */
class DecodeNumberInputLayout : TextInputLayout {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Each shorter constructor delegates to the three-argument one, where inflation and icon setup
     * happen.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(ContextThemeWrapper(context, R.style.EditTextStyle), attrs, R.attr.textInputOutlinedStyle)

    constructor(context: Context) : this(ContextThemeWrapper(context, R.style.EditTextStyle), null)

    /**
     * defStyleAttr is not used; the outlined text input style is passed to super instead.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ContextThemeWrapper(context, R.style.EditTextStyle), attrs, R.attr.textInputOutlinedStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_edittext, this, true)
        setStartIconOnClickListener(StepClickListener(this, 0)) // 设置图标的点击事件
        setEndIconOnClickListener(StepClickListener(this, 1))
    }

    private var hint: String? = null
    private var minStep: BigDecimal = BigDecimal("0.01")
    var DEFAULT_VALUE: BigDecimal = BigDecimal("0.1")

    fun getNumber(): String {
        val text = editText?.text.toString().trim()
        // Blank or whitespace-only input gives "0.0" instead of an empty string.
        return if (text.isEmpty()) "0.0" else text
    }

    fun getText(): String {
        val text = editText?.text
        return text?.toString() ?: ""
    }

    fun setHintText(text: String) {
        hint = text
        editText?.hint = text
    }

    fun getHintText(): String? {
        return hint
    }

    fun setHint(value: String?) {
        // Unlike setHintText, this only stores the value and leaves the field's hint untouched.
        hint = value
    }

    fun getMinStep(): BigDecimal {
        return minStep
    }

    fun setText(text: CharSequence) {
        editText?.setText(text)
    }

    fun setMinStep(minStep: BigDecimal) {
        this.minStep = minStep
    }

    fun setMinStep(minStep: Double) {
        // Steps of 1 or more allow digits only; smaller steps such as 0.5 also allow a decimal
        // point.
        if (minStep >= 1) {
            editText?.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        // The conversion goes through the Double's string form, so 0.1 becomes BigDecimal 0.1
        // rather than its binary expansion.
        this.minStep = minStep.toBigDecimal()
    }
}
