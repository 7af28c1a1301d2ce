/*
 * Maps an integer selector to a value used during startup: codecs, view-model factories, HTTP
 * client parts, lists of initializer classes, SDK instances or the result of a side effect.
 * Selectors such as 4, 14 and 20 build a new object on every call, so a caller that needs one
 * shared instance must keep it. Selector 2 throws instead of returning, and selector 3 returns
 * null.
 */
package unnamed

import android.os.Build
import android.os.Debug
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.player.MessageCodec as Codecs
import com.blankj.utilcode.util.Utils
import com.selsaren.business.live.LiveInitializer
import com.selsaren.business.live.mini.LiveMiniWindow
import com.selsaren.client.base.api.BaseLibInitializer
import com.selsaren.client.route.RouteInitializer
import com.selsaren.client.upgrade.lib.api.UpdateInitializer
import com.selsaren.lib.config.ConfigInitializer
import com.selsaren.lib.debugger.DebuggerInitializer
import com.selsaren.lib.eventbus.EventBusInitializer
import com.selsaren.lib.flutter.FlutterInitializer
import com.selsaren.lib.host.HostInitializer
import com.selsaren.lib.network.NetworkInitializer
import com.selsaren.lib.network.NetworkProvider
import com.selsaren.lib.util.UtilsInitializer
import com.google.firebase.analytics.FirebaseAnalytics
import io.trtc.tuikit.atomicx.foregroundservice.MediaForegroundService
import io.trtc.tuikit.atomicx.foregroundservice.base.ServiceLauncher
import models.SerializableData
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import io.flutter.plugin.common.StandardMessageCodec as StandardCodec
import kotlinx.serialization.builtins.ListSerializer
import model.Path
import java.io.File

/**
 * Supplies the value chosen by [selector].
 */
class StartupSupplier(val selector: Int) : () -> Any? {
    /**
     * Selectors 17 to 19 run side effects and yield Unit; any selector outside 0 to 28 yields the
     * serializer of a list of paths.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> WakelockPlusCodec(0)
            1 -> CreationExtras.Empty
            2 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            3 -> null
            4 -> SavedStateViewModelFactory()
            // The initializer reads a SavedStateHandle from the creation extras, so this factory
            // needs extras that carry saved-state owner data.
            5 -> viewModelFactory { initializer { object : ViewModel() { val handle = createSavedStateHandle() } } }
            6 -> Unit
            7 -> MediaForegroundService.a()
            8 -> Codecs.quoteCodec
            9 -> Codecs.confirmCodec
            10 -> ServiceLauncher.a()
            11 -> SerializableData.createSerializer()
            12 -> SerializableData.serializer()
            13 -> Unit
            14 -> OkHttpClient()
            // The initializer classes are kept in this fixed order, and selector 16 returns the
            // debugger initializer in a separate one-element list.
            15 -> listOf(
                UtilsInitializer::class,
                FlutterInitializer::class,
                EventBusInitializer::class,
                NetworkInitializer::class,
                HostInitializer::class,
                RouteInitializer::class,
                BaseLibInitializer::class,
                UpdateInitializer::class,
                ConfigInitializer::class,
                LiveInitializer::class
            )
            16 -> listOf(DebuggerInitializer::class)
            // Selectors 17 and 18 run the same reset call.
            17 -> {
                LiveMiniWindow.leaveAndReset()
                Unit
            }
            18 -> {
                LiveMiniWindow.leaveAndReset()
                Unit
            }
            19 -> {
                LiveMiniWindow.refresh()
                Unit
            }
            20 -> {
                val interceptor = HttpLoggingInterceptor()
                // BODY level logs request and response headers together with their bodies.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
                interceptor
            }
            21 -> NetworkProvider(0)
            22 -> NetworkProvider(1)
            23 -> StandardCodec()
            24 -> 33554432
            // Reads the application from Utils, so Utils must already have been initialized.
            25 -> FirebaseAnalytics.getInstance(Utils.getApp().applicationContext)
            26 -> Build.TAGS
            27 -> {
                // Returns true at once when a debugger is attached. A missing TracerPid line or a
                // non-numeric value counts as 0 and gives false, while "TracerPid: 1234" parses to
                // 1234 and gives true.
                if (Debug.isDebuggerConnected()) true else {
                    // A non-zero TracerPid means another process is tracing this one.
                    val tracerPid = File("/proc/self/status").readLines(Charsets.UTF_8)
                        .firstOrNull { line -> line.startsWith("TracerPid:") }
                        ?.substringAfter(':')
                        ?.trim()
                        ?.toIntOrNull()
                        ?: 0
                    tracerPid != 0
                }
            }
            // Wall-clock time in milliseconds, read on each call.
            28 -> System.currentTimeMillis()
            else -> ListSerializer(Path.serializer())
        }
    }
}
