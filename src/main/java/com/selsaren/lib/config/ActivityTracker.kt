/*
 * Application lifecycle observer that keeps a stack of created activities with the foreground one
 * first and weakly remembers the last resumed activity. It also reports to Firebase Analytics how
 * long each activity took from creation to resume. Creation stamps a start time and pushes the
 * activity, resume consumes the time and moves the activity to the front, and destruction removes
 * it.
 */
package com.selsaren.lib.config

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.google.firebase.analytics.ktx.ParametersBuilder
import core.Analytics
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * 记录页面栈与当前前台页面，并统计页面从创建到首次展示的耗时
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the tracker does not keep an activity alive; it is never cleared on pause or
     * destroy, only by garbage collection.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    // 页面栈，栈顶为前台页面
    private var activityStack: LinkedList<Activity>? = null

    /**
     * Entries are removed at the first resume, so only that resume is timed; an activity destroyed
     * before resuming leaves its entry behind.
     */
    private val activityStartTimes = HashMap</*activity.hashCode*/Int, Long>()

    val currentActivity: Activity? get() = currentActivityRef?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStartTimes[activity.hashCode()] = SystemClock.elapsedRealtime()
        activityStack ?: LinkedList<Activity>().also { activityStack = it }
        activityStack?.addFirst(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack?.takeIf { it.isNotEmpty() }?.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        //统计时长
        val startTime = activityStartTimes.remove(activity.hashCode())
        // Null means this resume follows an earlier one, for example returning from another page,
        // so no event is sent.
        if (startTime != null) {
            val duration = SystemClock.elapsedRealtime() - startTime
            val params = PageDurationParams(activity, duration)
            val builder = ParametersBuilder()
            params.invoke(builder)
            Analytics.firebaseAnalytics.logEvent("openPageTime", builder.bundle)
        }
        // 在 onResume 时机确定前台页面
        (activityStack ?: LinkedList<Activity>().also { activityStack = it }).run {
            if (isEmpty()) addFirst(activity)
            else if (peek() != activity) {
                removeFirstOccurrence(activity)
                addFirst(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

}
