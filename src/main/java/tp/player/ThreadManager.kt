package tp.player

import android.os.HandlerThread
import com.selsaren.lib.config.AppEnv
import fenlaza.FenlaZaPlugin
import pigeon.DecodeDebugToolsApi

/**
 * A merged handler class; [kind] picks its role. 6: the app's handler of the debug tools plugin's
 * Pigeon API, set by FlutterInitializer, which answers from AppEnv; 1: the plugin's own API, which
 * asks that handler (null while none is set). Its companion is the image capture's thread pool
 * (PluginDelegate kind 0): one shared instance that hands out started handler threads.
 */
class ThreadManager(val kind: Int) : DecodeDebugToolsApi {
    override fun getChannelType(): String? =
        if (kind == 6) AppEnv.channel else FenlaZaPlugin.pigeonHandler?.getChannelType()

    companion object {
        private val pool = ThreadManager(0)

        @JvmStatic
        fun getInstance(): ThreadManager? = pool

        /** A new handler thread, already started, so its looper is ready. */
        @JvmStatic
        fun obtainHandlerThread(): HandlerThread = HandlerThread("TPThreadPool").apply { start() }
    }
}
