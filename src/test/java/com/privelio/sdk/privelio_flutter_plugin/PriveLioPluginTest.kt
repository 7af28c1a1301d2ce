package com.privelio.sdk.privelio_flutter_plugin

import app.lifecycle.mini.UpgradeManager
import com.selsaren.app.DartSide
import io.flutter.embedding.engine.FlutterEngine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PriveLioPluginTest {
    // The engine's constructor runs GeneratedPluginRegistrant, which registers the plugin.
    private val engine = FlutterEngine(RuntimeEnvironment.getApplication())
    private val channel = "privelio_flutter_plugin"

    @Test
    fun initializeReachesTheNativeLibraryWhichCantBeHad() {
        val error = runCatching {
            DartSide.call(engine, channel, "initialize", mapOf("accessKeyId" to "id", "accessKeySecret" to "secret",
                "edgeNodes" to listOf("127.0.0.1"), "proxy" to mapOf("secureProxyEnabled" to true)))
        }.exceptionOrNull()
        var cause = error
        while (cause != null && cause !is UnsatisfiedLinkError) cause = cause.cause
        assertTrue("$error", cause is UnsatisfiedLinkError)
    }

    @Test
    fun answersThatNeedNoNativeCall() {
        assertNull(DartSide.call(engine, channel, "getLocalTCPProxy", mapOf("host" to "example.org")).result)
        assertTrue(DartSide.call(engine, channel, "getLocalProxy").notImplemented)
        // This WebView offers no proxy override: unsupported (-401).
        assertEquals(-401, DartSide.call(engine, channel, "enableWebViewProxy").result)
        assertEquals(-401, DartSide.call(engine, channel, "disableWebViewProxy").result)
    }

    @Test
    fun aDownloadedUpgradeCountsOnlyWhenNewerWithTheSameMajor() {
        val context = RuntimeEnvironment.getApplication()
        val metadata = File(context.filesDir, "privelio/upgrade/META-INF/com/privelio/sdk/aar-metadata.json")
        metadata.parentFile!!.mkdirs()
        fun read(version: String) = metadata.writeText("""{"version":"$version"}""").let { UpgradeManager.readUpgradeVersion(context) }
        assertEquals("1.0.12", read("1.0.12"))
        assertEquals("", read("1.0.11"))
        assertEquals("", read("2.0.0"))
    }
}
