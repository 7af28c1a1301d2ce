/*
 * Adds a square debug banner over the window of each activity created after construction, and
 * redraws it when a refresh event appears on the EventBus flow. Building the object registers it,
 * so no other setup call is needed. The collector runs in an AppCompatActivity's lifecycleScope,
 * otherwise in a Main-dispatcher scope held in scopeMap until onActivityDestroyed cancels it.
 */
package com.selsaren.lib.debugger

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import callbacks.ActivityCallbacksAdapter
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.e_2
import com.selsaren.debugger.R
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.MainActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DebugBannerLifecycleCallbacks(
    application: Application,
    private val config: BannerConfig,
) : Application.ActivityLifecycleCallbacks by ActivityCallbacksAdapter(2) {

    // Scopes created for activities that have no lifecycle scope of their own
    private val scopeMap = LinkedHashMap<Activity, CoroutineScope>()

    init {
        // Registration only reaches activities created from now on; an activity that already
        // exists gets no banner.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        LogUtils.d("DebugBanner", "onActivityCreated: ${activity.javaClass.simpleName}")
        val decorView = activity.window.decorView as ViewGroup
        val view = DebugBannerView(activity, null)
        // F marks the three Flutter-related types and N any other activity; e_2.b sits between
        // them either way.
        when (activity) {
            is FlutterActivity,
            is MainActivity,
            is FlutterFragmentActivity,
            -> {
                view.showText(config.textColorRes, "F-----${e_2.b}-F")
            }

            else -> {
                view.showText(config.textColorRes, "N-----${e_2.b}-N")
            }
        }

        val color = ContextCompat.getColor(view.context, config.bannerColorRes)
        view.paint.color = color
        view.bannerGravity = config.bannerGravity
        // An AppCompatActivity's lifecycleScope is cancelled when the activity is destroyed, so
        // only the fallback scopes need tracking in scopeMap.
        val scope = if (activity is AppCompatActivity) {
            activity.lifecycleScope
        } else {
            CoroutineScope(Dispatchers.Main).also {
                scopeMap[activity] = it
            }
        }
        scope.launch {
            // Redraw the banner whenever a refresh event is posted
            EventBus.eventFlow.collect {
                if (it.action == "EVENT_REFRESH_DEBUG_BANNER") {
                    view.invalidate()
                }
            }
        }

        // Width and height match; the float pixel size is truncated, so 40.7 becomes 40.
        val size = activity.resources.getDimension(R.dimen.banner_default_size_debug)
            .toInt()
        decorView.addView(
            view, ViewGroup.MarginLayoutParams(size, size)
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        // AppCompatActivity instances are never stored, so remove returns null and nothing is
        // cancelled for them.
        scopeMap.remove(activity)?.cancel()
        LogUtils.d("DebugBanner", "onActivityDestroyed: ${activity.javaClass.simpleName}")
    }
}
