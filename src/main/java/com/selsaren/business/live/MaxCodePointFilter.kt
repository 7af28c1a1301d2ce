/*
 * Caps edited text at 50 code points. It works out how much room is left once the replaced range
 * is freed, then trims the insertion to fit.
 */
package com.selsaren.business.live

import android.text.InputFilter
import android.text.Spanned

/** Limits the text to 50 code points, counting code points rather than UTF-16 chars. */
class MaxCodePointFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val incoming = source.subSequence(start, end)
        val destCP = Character.codePointCount(dest, 0, dest.length)
        val replaced = dest.subSequence(dstart, dend)
        // The replaced span counts as freed. With 49 code points, one of them replaced, pasting
        // "abc" gives room for 2, so "ab" is kept. Returning null accepts the input unchanged, and
        // returning an empty string rejects it.
        val maxCodePoints = 50 - (destCP - Character.codePointCount(replaced, 0, replaced.length))
        if (maxCodePoints <= 0) return ""
        val incomingCP = Character.codePointCount(incoming, 0, incoming.length)
        if (incomingCP <= maxCodePoints) return null
        val cut = Character.offsetByCodePoints(incoming, 0, maxCodePoints)
        return incoming.subSequence(0, cut)
    }
}
