/*
 * Non-null CharSequence field starting as an empty SpannableStringBuilder; get throws if null was
 * set.
 */
package com.selsaren.client.base.observer

import android.text.SpannableStringBuilder
import androidx.databinding.ObservableField

open class SpanObservableField: ObservableField<CharSequence>(SpannableStringBuilder("")) {

    final override fun get(): CharSequence {
        return super.get()!!
    }

}
