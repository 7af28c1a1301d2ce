/*
 * Builds an insertion-ordered set of ids from six y_2 entries, plus one separate id built the same
 * way from y_2.g.
 */
package app.annotations

import ee.y_2
import ue.b_2

/**
 * Well-known annotation class ids.
 */
internal object AnnotationNames {
    /**
     * LinkedHashSet iterates in the listed order and keeps only one copy of any duplicate id.
     */
    val annotationClassIds: LinkedHashSet<b_2> = LinkedHashSet<b_2>().apply {
        for (topLevelName in listOf(
            y_2.a,
            y_2.h,
            y_2.i,
            y_2.c,
            y_2.d,
            y_2.f,
        )) {
            add(b_2(topLevelName.b(), topLevelName.a.g()))
        }
    }

    val repeatableAnnotationId: b_2 = b_2(y_2.g.b(), y_2.g.a.g())
}
