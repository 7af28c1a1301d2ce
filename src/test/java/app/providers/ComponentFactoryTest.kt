package app.providers

import coil.disk.DiskCache
import io.trtc.tuikit.atomicx.foregroundservice.AudioForegroundService
import io.trtc.tuikit.atomicx.foregroundservice.MediaForegroundService
import io.trtc.tuikit.atomicx.foregroundservice.VideoForegroundService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StartupSupplier

@RunWith(RobolectricTestRunner::class)
class ComponentFactoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun kindsStartTheServicesAndSupplierTenStopsThemAll() {
        ComponentFactory(app, 0)()
        ComponentFactory(app, 1)()
        StartupSupplier(7)()
        StartupSupplier(10)()
        val services = listOf(AudioForegroundService::class.java, VideoForegroundService::class.java, MediaForegroundService::class.java).map { it.name }
        val shadow = shadowOf(app)
        assertEquals(services, List(3) { shadow.nextStartedService.component!!.className })
        assertEquals(services, List(3) { shadow.nextStoppedService.component!!.className })
    }

    @Test
    fun imageDiskCacheIsAFlatTwentyMegabytesInItsOwnFolder() {
        val cache = ComponentFactory(app, 9)() as DiskCache
        assertEquals(20_000_000L, cache.maxSize)
        assertEquals(File(app.cacheDir, "zendesk_conversationkit_image_cache"), cache.directory.toFile())
    }
}
