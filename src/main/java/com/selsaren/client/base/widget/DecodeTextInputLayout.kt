/*
 * TextInputLayout that inflates decode_text_input_layout into itself and takes its et_text field.
 * It attaches two TextWatcherHandler instances, one built from the field with 2 and one from this
 * layout with 1, and sets an EditTextClickListener on the end icon, which starts hidden. The two
 * setters apply a prefix or a suffix, set its text size to 14sp and align the field's text to the
 * end.
 */
package com.selsaren.client.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import com.blankj.utilcode.util.Utils
import com.selsaren.business.live.TextWatcherHandler
import com.selsaren.client.base.R
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.view.ContextThemeWrapper

class DecodeTextInputLayout : TextInputLayout {
    companion object {
        const val DEFAULT_STATE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : this(ContextThemeWrapper(context, R.style.EditTextStyle), attrs, R.attr.textInputOutlinedStyle)

    constructor(context: Context) : this(ContextThemeWrapper(context, R.style.EditTextStyle), null)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ContextThemeWrapper(context, R.style.EditTextStyle), attrs, R.attr.textInputOutlinedStyle) {
        val inflate = LayoutInflater.from(getContext()).inflate(R.layout.decode_text_input_layout, this, true)
        // The !! makes construction fail at once if the layout has no et_text.
        val text = inflate.findViewById<EditText>(R.id.et_text)!!
        // Keeps the hint in its floating position even when the field is empty.
        isExpandedHintEnabled = false
        // The text color is chosen once, from the enabled state at construction; later setEnabled
        // calls do not change it.
        if (isEnabled) {
            text.setTextColor(resources.getColor(R.color.white))
        } else {
            text.setTextColor(resources.getColor(R.color.color_8C8E9E))
        }
        val editTextTextWatcherHandler = TextWatcherHandler(text, 2)
        text.addTextChangedListener(editTextTextWatcherHandler)
        val editTextClickListener = EditTextClickListener(text, 0)
        setEndIconOnClickListener(editTextClickListener)
        isEndIconVisible = false
        text.addTextChangedListener(TextWatcherHandler(this, 1))
    }

    fun setPrefixTextDefaultStyle(prefix: String) {
        prefixText = prefix
        // textSize is in sp, so this sets 14sp.
        prefixTextView.textSize = 14f
        editText?.gravity = Gravity.CENTER_VERTICAL or Gravity.END
    }

    fun setSuffixTextDefaultStyle(prefix: String) {
        suffixText = prefix
        // The color is read from the application's resources, not from this view's resources.
        suffixTextView.setTextColor(Utils.getApp().resources.getColor(R.color.white))
        suffixTextView.textSize = 14f
        editText?.gravity = Gravity.CENTER_VERTICAL or Gravity.END
    }
}
