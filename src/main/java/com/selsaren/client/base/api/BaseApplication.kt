/*
 * Application base that keeps a static reference to itself, hands itself to CommonLibState and
 * registers ActivityTracker for activity lifecycle callbacks in onCreate.
 */
package com.selsaren.client.base.api

import app.common.CommonLibState
import com.tencent.chat.flutter.push.tencent_cloud_chat_push.application.TencentCloudChatPushApplication
import com.selsaren.lib.config.ActivityTracker

open class BaseApplication: TencentCloudChatPushApplication() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var mInstance: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // CommonLibInitializer (out with app/lifecycle/ActivityLifecycleDispatcher) records it too.
        CommonLibState.application = this
        registerActivityLifecycleCallbacks(ActivityTracker)
    }

}
