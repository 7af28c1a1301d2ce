/*
 * Analytics parameter block that adds the activity's simple class name as "name" and the elapsed
 * milliseconds as "duration".
 */
package com.selsaren.lib.config

import android.app.Activity
import com.google.firebase.analytics.ktx.ParametersBuilder

class PageDurationParams(
    private val activity: Activity,
    private val duration: Long
) : Function1<ParametersBuilder, Unit> {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("name", activity.javaClass.simpleName)
        builder.param("duration", duration)
    }
}
