/*
 * Trampoline activity that copies an incoming link's action, data and extras into an intent for
 * MainActivity, starts it and finishes itself at once.
 */
package com.selsaren.lib.flutter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class DeepLinkActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val linkIntent = intent
        val openIntent = Intent(this, MainActivity::class.java).apply {
            // A launching intent with no action is forwarded as ACTION_VIEW.
            action = linkIntent?.action ?: Intent.ACTION_VIEW
            data = linkIntent?.data
            linkIntent?.extras?.let { putExtras(it) }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 已有 MainActivity 实例时把它提到前台
            if (MainActivity.instanceCount > 0) {
                // When MainActivity.instanceCount shows a live instance, this brings that instance
                // forward instead of stacking a second one.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }
        }
        startActivity(openIntent)
        finish()
        // 关掉这个转发用 Activity 的转场动画
        overridePendingTransition(0, 0)
    }
}
