package com.selsaren.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.push.LaunchHelper
import com.selsaren.app.push.LocalPushClickActivity
import com.selsaren.lib.flutter.DeepLinkActivity
import com.selsaren.lib.flutter.MainActivity
import com.tencent.chat.flutter.push.tencent_cloud_chat_push.application.TencentCloudChatPushApplication
import com.tencent.mmkv.MMKV
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.JSONMethodCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The application from the manifest starts the program: its initializers, a notification tap, a link. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theApplicationRunsTheInitializersThatStartupSupplierLists() {
        assertSame(app, LaunchHelper.application)
        assertNotNull(FlutterEngineCache.getInstance().get("decode_main_engine"))
        MMKV.defaultMMKV()
    }

    @Test
    fun aLocalNotificationTapOpensTheAppAndTellsDart() {
        val calls = mutableListOf<MethodCall>()
        FlutterEngineCache.getInstance().get("decode_main_engine")!!.dartExecutor
            .setDartHandler("tencent_cloud_chat_push") { message, reply ->
                calls += StandardMethodCodec.INSTANCE.decodeMethodCall(message)
                reply.reply(null)
            }
        val tap = Robolectric.buildActivity(LocalPushClickActivity::class.java, Intent().putExtra("ext", "{\"id\":7}")).create()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals("on_notification_clicked", calls.single().method)
        assertEquals("{\"id\":7}", calls.single().arguments)
        assertEquals(true, tap.get().isFinishing)
    }

    @Test
    fun aDeepLinkReachesMainActivityNewAndRunningAndTheDartRouter() {
        val routes = mutableListOf<String>()
        FlutterEngineCache.getInstance().get("decode_main_engine")!!.dartExecutor.setDartHandler("flutter/navigation") { message, reply ->
            val call = JSONMethodCodec.INSTANCE.decodeMethodCall(message)
            routes += call.method + " " + (call.arguments as JSONObject).getString("location")
            reply.reply(null)
        }
        val link = Uri.parse("decode://open/page?id=3")
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create()
        val first = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, first.component?.className)
        assertEquals(link, first.data)
        val main = Robolectric.buildActivity(MainActivity::class.java, first).setup()
        Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, link)).create()
        val again = shadowOf(app).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, again.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        main.newIntent(again)
        assertEquals(link, main.get().intent.data)
        assertEquals(listOf("pushRouteInformation /page?id=3", "pushRouteInformation /page?id=3"), routes)
    }

    @Test
    fun startedActivitiesKeepTheAppInTheForeground() {
        val push = app as TencentCloudChatPushApplication
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(true, push.b)
        main.stop()
        assertEquals(false, push.b)
    }
}
