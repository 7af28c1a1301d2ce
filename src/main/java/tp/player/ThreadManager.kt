package tp.player

import com.selsaren.lib.config.AppEnv
import fenlaza.FenlaZaPlugin
import pigeon.DecodeDebugToolsApi

/**
 * A merged handler class; [kind] picks its role. 6: the app's handler of the debug tools plugin's
 * Pigeon API, set by FlutterInitializer, which answers from AppEnv; 1: the plugin's own API, which
 * asks that handler (null while none is set).
 */
class ThreadManager(val kind: Int) : DecodeDebugToolsApi {
    override fun getChannelType(): String? =
        if (kind == 6) AppEnv.channel else FenlaZaPlugin.pigeonHandler?.getChannelType()
}
