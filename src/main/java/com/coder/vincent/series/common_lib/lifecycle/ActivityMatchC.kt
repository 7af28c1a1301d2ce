/*
 * Predicate that is true for an ActivityItem holding this exact activity, usable with
 * findActivityRecord.
 */
package com.coder.vincent.series.common_lib.lifecycle

import android.app.Activity
import lifecycle.activity.ActivityItem

class ActivityMatchC(private val activity: Activity) : (ActivityItem) -> Boolean {
    override fun invoke(it: ActivityItem): Boolean {
        return it.activity == activity
    }
}
