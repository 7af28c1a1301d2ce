/*
 * Implements Application.ActivityLifecycleCallbacks once, with the behaviour picked by kind and
 * the per-kind state kept in the untyped delegate. Kind 1 keeps ActivityRecords in step with the
 * activity lifecycle. It pushes an item on create, and on each later event it updates that item's
 * state and timestamp and runs the item's own callbacks. On destroy it removes the item. Only
 * after that does it forward the event to every callback in its list. The other kinds mutate the
 * object they were built with, so the delegate's runtime type must match the kind.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.coder.vincent.series.common_lib.lifecycle.ActivityRecords
import com.coder.vincent.series.common_lib.lifecycle.b_2
import com.coder.vincent.series.common_lib.lifecycle.ActivityMatchC as c_2
import com.coder.vincent.series.common_lib.lifecycle.ActivityMatchD as d_2
import com.coder.vincent.series.common_lib.lifecycle.ActivityMatchE as e_2
import com.coder.vincent.series.common_lib.lifecycle.ActivityMatchF as f_2
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.lib.flutter.DeepLinkActivity
import com.tencent.chat.flutter.push.tencent_cloud_chat_push.application.TencentCloudChatPushApplication
import lifecycle.activity.ActivityItem
import java.util.ArrayList

// kind 0 tracks the resumed activity, kind 1 records activity states and forwards to the registered callbacks,
// kind 2 watches a LiveAudienceActivity, any other kind counts started activities of a TencentCloudChatPushApplication.
class ActivityLifecycleDispatcher private constructor(val kind: Int, var delegate: Any?): Application.ActivityLifecycleCallbacks {


/**
 * Lazily creates one shared dispatcher using double-checked locking.
 */
companion object {

    /**
     * Volatile makes an instance published inside the lock visible to threads that read it without
     * locking.
     */
    @Volatile
    private var instance: ActivityLifecycleDispatcher? = null
    @JvmStatic
    fun getInstance(): ActivityLifecycleDispatcher {
        // The unlocked check skips synchronization on every call once the instance exists.
        if (instance == null) {
            synchronized(
                ActivityLifecycleDispatcher::class.java
            ) {
                // Two threads can both pass the first check, so the check is repeated under the
                // lock and only one instance is built.
                if (instance == null) {
                    // The shared instance is kind 0, so it only tracks the currently resumed
                    // activity.
                    instance = ActivityLifecycleDispatcher(0)
                }
            }
        }
        // Safe to assert: instance is private and is only ever assigned a non-null value above.
        return instance!!
    }
}

private fun onCreatedHook(activity: Activity, savedInstanceState: Bundle?) {

}

private fun onSaveStateHook(activity: Activity, outState: Bundle?) {

}

private fun onResumedHook(activity: Activity) {

}

private fun onPausedHook(activity: Activity) {


}

private fun onDestroyedHook(activity: Activity) {

}

/**
 * The delegate must be the object the kind expects: a LiveAudienceActivity for kind 2, a
 * TencentCloudChatPushApplication for kinds other than 0, 1 and 2. Each event casts to that type.
 */
constructor(contextWrapper: ContextWrapper, kind: Int):this(kind,contextWrapper) {


}

    /**
     * Kind 1 starts with an empty forwarding list. Kind 0 keeps a null delegate until an activity
     * resumes.
     */
    constructor(kind: Int): this(kind,null) {
        if(kind == 1){
            delegate = ArrayList<Application.ActivityLifecycleCallbacks>()
        }

    }

override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    when(kind){
        0->{

        }
        1->{
            // The record starts in CREATED with the current elapsed realtime, and it is pushed so
            // that the later lookups for this activity can find it.
            val createdActivityItem = ActivityItem(activity, b_2.CREATED, SystemClock.elapsedRealtime())
            ActivityRecords.activityRecords.push(createdActivityItem)
            // Forwarding comes after the push, so the registered callbacks already see the new
            // record in ActivityRecords.
            for (activityLifecycleCallback in (delegate as ArrayList<Application.ActivityLifecycleCallbacks>)) {
                activityLifecycleCallback.onActivityCreated(activity,savedInstanceState)
            }

        }
        2->{

        }
        else->{

        }
    }


}

override fun onActivityStarted(activity: Activity) {
    when(kind){
        0->{

        }
        1->{
            val findCondition = e_2(activity)
            // With no matching record the state update is skipped, but the event is still
            // forwarded below.
            val activityItem = ActivityRecords.findActivityRecord(findCondition)
            if (activityItem != null) {
                // 切换状态并分发回调
                val callbacks = activityItem.stateChangeCallbacks
                // State and timestamp are set before the callbacks run, so each callback receives
                // the new state.
                activityItem.apply {
                    activityState = b_2.STARTED
                    this.stateTimestamp = SystemClock.elapsedRealtime()
                }
                if (callbacks.isNotEmpty()) {
                    for (callback in callbacks) {
                        callback(activityItem.activityState)
                    }
                }
            }

            for (activityLifecycleCallback in (delegate as ArrayList<Application.ActivityLifecycleCallbacks>)) {
                activityLifecycleCallback.onActivityStarted(activity)
            }


        }
        2->{
            // For kind 2, the delegate is the live page being watched.
            val liveActivity = delegate as LiveAudienceActivity
            // A start right after a DeepLinkActivity does not post the runnable
            if (activity is DeepLinkActivity) {
                liveActivity.deepLinkOpened = true
            } else {
                // Read-and-clear makes one deep-link start suppress exactly one following start
                // and no more.
                val wasDeepLinkOpened = liveActivity.deepLinkOpened
                liveActivity.deepLinkOpened = false
                val hasActiveLive = liveActivity.hasActiveLive()
                val isSelf = activity === liveActivity
                val finishing = liveActivity.isFinishing
                // The page is only brought back when another activity starts during an active
                // live, not right after a deep link, and the page is not finishing.
                if (hasActiveLive && !isSelf && !wasDeepLinkOpened && !finishing) {
                    // LiveAudienceRunnable kind 3 (its file stays out as a twin of the page's lambdas), inline.
                    liveActivity.uiHandler.post {
                        // Picture-in-picture and finishing are checked again when the posted block
                        // runs, because either can change after the post. REORDER_TO_FRONT moves
                        // the existing page forward instead of adding a new one.
                        if (liveActivity.inPiP && !liveActivity.isFinishing) {
                            liveActivity.startActivity(Intent(liveActivity, LiveAudienceActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                        }
                    }
                }
            }

        }
        else->{
            // Counts started activities; configuration changes do not flip the foreground flag
            val application = delegate as TencentCloudChatPushApplication
            // Only the start that moves c from 0 to 1 can set b, and only when d is false. For
            // example, 0 to 1 with d false sets b, while a second start (1 to 2) leaves b
            // unchanged.
            if (++application.c == 1 && !application.d) {
                application.b = true
            }
        }
    }

}

override fun onActivityResumed(activity: Activity) {
    when(kind){
        0->{
            // Kind 0 remembers the latest resumed activity.
            delegate = activity

        }
        1->{
            val findCondition = d_2(activity)
            // Same lookup-then-update pattern as in onActivityStarted, but for RESUMED.
            val activityItem = ActivityRecords.findActivityRecord(findCondition)
            if (activityItem != null) {
                // 切换状态并分发回调
                val callbacks = activityItem.stateChangeCallbacks
                activityItem.apply {
                    activityState = b_2.RESUMED
                    this.stateTimestamp = SystemClock.elapsedRealtime()
                }
                if (!callbacks.isEmpty()) {
                    for (callback in callbacks) {
                        callback(activityItem.activityState)
                    }
                }
            }

            for (activityLifecycleCallback in (delegate as ArrayList<Application.ActivityLifecycleCallbacks>)) {
                activityLifecycleCallback.onActivityResumed(activity)
            }

        }
        2->{
            (delegate as LiveAudienceActivity).run{
                // Any other activity resuming marks the page as covered; nothing in this class
                // clears the flag.
                if(activity !== this){
                    this.coveredByOtherActivity = true;
                }
            }


        }
        else->{

        }
    }

}

override fun onActivityPaused(activity: Activity) {
    when(kind){
        0->{
            // The identity check makes sure that a pause of some other activity leaves the stored
            // resumed activity in place.
            if(delegate === activity){
                delegate = null
            }

        }
        1->{
            val findCondition = c_2(activity)
            // Same pattern, recording PAUSED.
            val activityItem = ActivityRecords.findActivityRecord(findCondition)
            if (activityItem != null) {
                // 切换状态并分发回调
                val callbacks = activityItem.stateChangeCallbacks
                activityItem.apply {
                    activityState = b_2.PAUSED
                    stateTimestamp = SystemClock.elapsedRealtime()
                }
                if (!callbacks.isEmpty()) {
                    for (callback in callbacks) {
                        callback(activityItem.activityState)
                    }
                }
            }

            for (activityLifecycleCallback in (delegate as ArrayList<Application.ActivityLifecycleCallbacks>)) {
                activityLifecycleCallback.onActivityPaused(activity)
            }

        }
        2->{

        }
        else->{

        }
    }


}

override fun onActivityStopped(activity: Activity) {
    when(kind){
        0->{

        }
        1->{

            val findCondition = f_2(activity)
            // Same pattern, recording STOPPED.
            val activityItem = ActivityRecords.findActivityRecord(findCondition)
            if (activityItem != null) {
                // 切换状态并分发回调
                val callbacks = activityItem.stateChangeCallbacks
                activityItem.apply {
                    activityState = b_2.STOPPED
                    stateTimestamp = SystemClock.elapsedRealtime()
                }
                if (!callbacks.isEmpty()) {
                    for (callback in callbacks) {
                        callback(activityItem.activityState)
                    }
                }
            }

            for (activityLifecycleCallback in (delegate as ArrayList<Application.ActivityLifecycleCallbacks>)) {
                activityLifecycleCallback.onActivityStopped(activity)
            }

        }
        2->{

        }
        else->{
            val application = delegate as TencentCloudChatPushApplication
            // d is stored before the count changes, so that the start after a rotation sees it
            // too.
            application.d = activity.isChangingConfigurations
            // Every stop decrements c, but b is cleared only when c reaches 0 with d false. For
            // example, a rotation stop takes c from 1 to 0 with d true, so b stays set. The
            // restart takes c back to 1, and d is still true, so b is not set a second time.
            if (--application.c == 0 && !application.d) {
                application.b = false
            }
        }
    }


}

override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    when(kind){
        0->{

        }
        1->{
            (delegate as ArrayList<Application.ActivityLifecycleCallbacks>).forEach {
                it.onActivitySaveInstanceState(activity,outState)
            }

        }
        2->{

        }
        else->{

        }
    }


}

override fun onActivityDestroyed(activity: Activity) {
    when(kind){
        0->{

        }
        1->{

            var activityItem: ActivityItem? = null
            // Linear scan by activity equality, removing only the first match, so the record is
            // already gone from ActivityRecords when its callbacks run.
            val iterator = ActivityRecords.activityRecords.listIterator()
            while (iterator.hasNext()) {
                val candidate = iterator.next() as ActivityItem
                if (candidate.activity == activity) {
                    iterator.remove()
                    activityItem = candidate
                    break
                }
            }

            if (activityItem != null) {
                // 切换状态并分发回调
                val callbacks = activityItem.stateChangeCallbacks
                activityItem.apply {
                    // The record is marked DESTROYED even though it has been removed, so its
                    // callbacks still receive a final state.
                    activityState = b_2.DESTROYED
                    stateTimestamp = SystemClock.elapsedRealtime()
                }
                if (!callbacks.isEmpty()) {
                    // Each callback runs once with DESTROYED and is then removed, so after this
                    // the record's callback list is empty.
                    val callbackIterator = callbacks.iterator()
                    while (callbackIterator.hasNext()) {
                        val callback = callbackIterator.next()
                        callback(activityItem.activityState)
                        // 自动移除一次性回调
                        callbackIterator.remove()
                    }
                    callbacks.clear()
                }

            }

            // Forwarding happens after the record is removed, so the registered callbacks no
            // longer find this activity in ActivityRecords.
            for (activityLifecycleCallback in (delegate as ArrayList<Application.ActivityLifecycleCallbacks>)) {
                activityLifecycleCallback.onActivityDestroyed(activity)
            }
        }
        2->{

        }
        else->{

        }
    }


}

}
