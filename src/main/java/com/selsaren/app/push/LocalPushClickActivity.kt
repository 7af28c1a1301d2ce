/*
 * Receives a local notification click, reads its "ext" string and, when LaunchHelper holds an
 * application, brings the app forward and emits the event to Flutter. The activity finishes itself
 * on every path.
 */
package com.selsaren.app.push

import android.app.Activity
import android.os.Bundle
import events.FlutterEventBridge
import com.blankj.utilcode.util.LogUtils
import app.push.LaunchHelper

/**
 * 本地通知点击中转 Activity：把通知的 ext 交给 Flutter 的 `on_notification_clicked`，
 * 应用未就绪时丢弃点击。
 */
class LocalPushClickActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or extra becomes an empty string.
        val ext = intent?.getStringExtra("ext").orEmpty()
        val app = LaunchHelper.application
        if (app == null) {
            LogUtils.w("TimPushWiring", "application not set, drop click ext=$ext")
        } else {
            LogUtils.i("TimPushWiring", "local notification clicked (trampoline), ext=$ext")
            LaunchHelper.launchApp(app)
            // 已开则桥接给 Flutter 处理
            FlutterEventBridge.instance?.emit("on_notification_clicked", ext)
        }
        // Runs on both branches, so the activity never stays on screen.
        finish()
    }
}
