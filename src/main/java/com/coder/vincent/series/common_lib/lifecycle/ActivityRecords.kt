/*
 * Keeps one shared linked list of ActivityItem records and looks up the first record that
 * satisfies a given predicate.
 */
package com.coder.vincent.series.common_lib.lifecycle

import java.util.LinkedList
import lifecycle.activity.ActivityItem

object ActivityRecords {
    val activityRecords = LinkedList<ActivityItem>()

    /**
     * Scans from the head; returns null when the list is empty or nothing matches.
     */
    fun findActivityRecord(condition: (ActivityItem) -> Boolean): ActivityItem? {
        val iterator = activityRecords.listIterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (condition(element)) {
                return element
            }
        }
        return null
    }
}
