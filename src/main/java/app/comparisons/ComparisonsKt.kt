/*
 * Generic accessors hand out the shared singleton comparators, while compareValues sorts null
 * before any value and otherwise defers to compareTo.
 */
package app.comparisons

@Suppress("UNCHECKED_CAST")
public fun <T> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>

@Suppress("UNCHECKED_CAST")
public fun <T> reverseOrder(): Comparator<T> = ReverseOrderComparator as Comparator<T>

public fun compareValues(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
    if (a === b) return 0
    if (a === null) return -1
    if (b === null) return 1
    return a.compareTo(b)
}
