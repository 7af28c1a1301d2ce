/*
 * Collects the shared EventBus flow and, for each event whose action matches and whose value is
 * null, rewrites the banner text, wrapping it in F markers for Flutter-hosted activities and N
 * markers otherwise. collect does not return until the flow ends or the calling coroutine is
 * cancelled.
 */
package com.selsaren.lib.debugger

import android.app.Activity
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.MainActivity
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterFragmentActivity

suspend fun initBanner(action: String, activity: Activity, debugBannerView: DebugBannerView){
    EventBus.eventFlow.collect {
        if (it.action == action && it.value == null) {
            com.bumptech.glide.e_2.r()
            if (activity is FlutterActivity || activity is MainActivity || activity is FlutterFragmentActivity) {
                debugBannerView.showText("F-----${com.bumptech.glide.e_2.b}-F")
            } else {
                debugBannerView.showText("N-----${com.bumptech.glide.e_2.b}-N")
            }
        }
    }
}
