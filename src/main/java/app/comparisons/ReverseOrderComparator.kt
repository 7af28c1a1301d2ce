/*
 * Compares Comparables in descending order by swapping the arguments, and its reversed returns the
 * ascending singleton.
 */
package app.comparisons

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
