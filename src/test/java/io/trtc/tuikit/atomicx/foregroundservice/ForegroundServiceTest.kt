package io.trtc.tuikit.atomicx.foregroundservice

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest {
    @Test
    fun startedServiceGoesToTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        AudioForegroundService.a(app)
        val intent = shadowOf(app).nextStartedService
        assertEquals(AudioForegroundService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(AudioForegroundService::class.java, intent).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
    }
}
