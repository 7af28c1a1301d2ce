/*
 * Picks the larger of several Ints, or the larger of two Dp values, keeping a on ties.
 */
package app.comparisons

import androidx.compose.ui.unit.Dp

public fun maxOfInts(a: Int, vararg other: Int): Int {
    var max = a
    for (e in other) max = maxOf(max, e)
    return max
}

public fun maxOfDp(a: Dp, b: Dp): Comparable<Dp> = if (a >= b) a else b
