package com.selsaren.lib.upgrade.core

import org.robolectric.annotation.Config
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.startup.AppInitializer
import app.bridge3.HostApiBinder
import app.bridge3.PipSnackbarApi
import backend.BackendServer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.selsaren.app.DartSide
import com.selsaren.lib.util.UtilsInitializer
import io.flutter.embedding.engine.FlutterEngine
import com.selsaren.client.upgrade.lib.api.UpdateInitializer
import com.selsaren.lib.config.AppEnv
import com.selsaren.lib.config.AppEnvironment
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.selsaren.lib.upgrade.core.api.UpdateHelper
import com.selsaren.lib.upgrade.core.api.UpdateVersionInfo
import com.selsaren.lib.upgrade.core.download.activity.UpdateDialogActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
// A bare Application: the test runs the initializer itself, after pointing the app at its server.
@Config(application = Application::class)
class UpgradeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun updateEventFromTheStartOpensTheDialog() {
        UpdateInitializer().create(app)
        idle()
        EventBus.post("""{"forceUpdate":true,"noticeVersion":"1.2.0","noticeVersionDesc":"fixes"}""", "show_update_dialog")
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(UpdateDialogActivity::class.java.name, intent.component!!.className)
        val info = GsonUtils.fromJson(intent.getStringExtra("apkInfo"), ApkInfo::class.java)
        assertEquals("1.2.0", info.apkVersionName)
        assertTrue(info.jumpInstallPage)
        // The Dart side's manual check asks the backend that its dev host switch points at.
        AppInitializer.getInstance(app).initializeComponent(UtilsInitializer::class.java)
        val backend = BackendServer("""{"forceUpdate":false,"noticeVersion":"2.0.1"}""", "[]")
        val engine = FlutterEngine(app)
        HostApiBinder.setUp(engine.dartExecutor.binaryMessenger,
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PipSnackbarApi::class.java)) { _, _, _ -> null } as PipSnackbarApi)
        fun bridge(method: String, args: Any?) =
            DartSide.send(engine, "dev.flutter.pigeon.decode_bridge.DecodeBridgeHostApi.$method", args, HostApiBinder.getCodec())
        bridge("onDevHostChange", listOf(backend.hostJson("local")))
        bridge("showUpgradeDialog", null)
        val manual = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals("2.0.1", GsonUtils.fromJson(manual.getStringExtra("apkInfo"), ApkInfo::class.java).apkVersionName)
        backend.shutdown()
        // With the installed version the newest, a toast says so.
        val newest = BackendServer("""{"forceUpdate":false,"noticeVersion":"${AppUtils.getAppVersionName()}"}""", "[]")
        bridge("onDevHostChange", listOf(newest.hostJson("local")))
        bridge("showUpgradeDialog", null)
        assertEquals("You are on the latest version", waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() })
        newest.shutdown()
    }

    @Test
    fun forcedUpdateHidesLater() {
        assertTrue("Not now" in texts(launch(apkInfo(forced = false))))
        assertFalse("Not now" in texts(launch(apkInfo(forced = true))))
    }

    @Test
    fun resumedDownloadContinuesFromItsByteOffset() {
        val apk = ByteArray(4096) { it.toByte() }
        val info = apkInfo(forced = false)
        File(info.downloadPath + ".tmp").apply { parentFile!!.mkdirs() }.writeBytes(apk.copyOf(1000))
        server.enqueue(MockResponse().setResponseCode(206).setBody(Buffer().write(apk, 1000, 3096)))
        val activity = launch(info)
        click(activity, "Update now")
        assertEquals("bytes=1000-", server.takeRequest(5, TimeUnit.SECONDS)!!.getHeader("Range"))
        waitFor { "Install" in texts(activity) }
        assertArrayEquals(apk, File(info.downloadPath).readBytes())
        // Install hands the APK to the system installer through the app's file provider.
        Utils.init(app)
        UpdateInitializer().create(app)
        idle()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        click(activity, "Install")
        assertEquals("application/vnd.android.package-archive", waitFor { shadowOf(app).nextStartedActivity }.type)
    }

    @Test
    fun aWholeAnswerToARangeReplacesThePartialFile() {
        val apk = ByteArray(4096) { it.toByte() }
        val info = apkInfo(forced = false)
        File(info.downloadPath + ".tmp").apply { parentFile!!.mkdirs() }.writeBytes(apk.copyOf(1000))
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        val activity = launch(info)
        click(activity, "Update now")
        waitFor { "Install" in texts(activity) }
        assertArrayEquals(apk, File(info.downloadPath).readBytes())
    }

    @Test
    fun downloadFromTheSettingsAddressResumesAfterABreak() {
        val backend = BackendServer(null, null).apply { apk = ByteArray(64 * 1024) { it.toByte() }; cutNextApk = true }
        System.setProperty("apk_url", backend.apkUrl())
        AppEnv.channel = AppEnvironment.DecodeOfficial.value
        UpdateHelper.checkAndShowUpdate(UpdateVersionInfo(false, "9.0"), app, false)
        System.clearProperty("apk_url")
        val started = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(UpdateDialogActivity::class.java, started).setup().get().also { idle() }
        click(activity, "Update now")
        // The answer breaks off halfway; the downloader's retry asks for the rest.
        waitFor(15_000) { "Install" in texts(activity) }
        assertArrayEquals(backend.apk, File(app.cacheDir, "apk/client.apk").readBytes())
        assertEquals(listOf(null, "bytes=${32 * 1024}-"), backend.requests.map { it.getHeader("Range") })
        backend.shutdown()
    }

    @Test
    fun failedDownloadShowsItsErrorState() {
        repeat(4) { server.enqueue(MockResponse().setResponseCode(500)) }
        val activity = launch(apkInfo(forced = false))
        click(activity, "Update now")
        waitFor(20_000) { "Retry" in texts(activity) }
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertEquals("Download failed", toast?.text.toString())
    }

    private fun apkInfo(forced: Boolean) = ApkInfo().apply {
        AppEnv.channel = AppEnvironment.DecodeOfficial.value
        apkUrl = server.url("/client.apk").toString()
        apkName = "client.apk"
        apkVersionName = "1.2.0"
        jumpInstallPage = forced
        authorities = app.packageName + ".fileProvider"
        downloadPath = File(app.cacheDir, "apk/client.apk").path
    }

    private fun launch(info: ApkInfo): UpdateDialogActivity {
        val intent = Intent(app, UpdateDialogActivity::class.java).putExtra("apkInfo", GsonUtils.toJson(info))
        return Robolectric.buildActivity(UpdateDialogActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun nodes(activity: UpdateDialogActivity): List<SemanticsNode> {
        fun find(v: View): RootForTest? = v as? RootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun text(node: SemanticsNode) =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString { it.text }

    private fun texts(activity: UpdateDialogActivity) = nodes(activity).mapNotNull(::text)

    private fun click(activity: UpdateDialogActivity, label: String) {
        nodes(activity).first { text(it) == label }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)

    private fun <T> waitFor(timeoutMs: Long = 5_000, get: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            get()?.takeIf { it != false }?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
