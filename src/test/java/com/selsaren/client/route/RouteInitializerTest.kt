package com.selsaren.client.route

import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.MethodCall
import com.selsaren.plugin_uikit.TestActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteInitializerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** DecodeApplication's start runs RouteInitializer. Posts the route until the initializer's collector, which subscribes on its own thread, has it. */
    private fun routeUntilStarted(page: String) = (1..60).firstNotNullOfOrNull {
        EventBus.post(MethodCall(linkedMapOf<Any, Any>(), page), "actionNativeRoute")
        Thread.sleep(150)
        shadowOf(app).nextStartedActivity
    }

    @Test
    fun nativeRouteEventOpensItsPage() {
        assertEquals(TestActivity::class.java.name, routeUntilStarted("/native/uikit/test")!!.component!!.className)
    }

    @Test
    fun liveRoomGoesOutAsActionRouteAndUnknownNativePagesOpenNothing() = runBlocking {
        val live = async(Dispatchers.IO) {
            withTimeout(5000) { EventBus.eventFlow.first { it.action == "actionRoute" } }
        }
        Thread.sleep(200)
        DecodeNavigator.navigate("/native/live/room", 4, mapOf("liveId" to "7"))
        assertEquals(LiveRoomArguments(mapOf("liveId" to "7")), live.await().value)
        DecodeNavigator.toNamed("/native/no/such/page", null)
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
