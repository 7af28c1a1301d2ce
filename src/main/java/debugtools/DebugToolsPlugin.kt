package debugtools

import tp.player.ThreadManager

/** Holds the handler of the debug tools plugin's Pigeon API, set by FlutterInitializer. */
object DebugToolsPlugin {
    var pigeonHandler: ThreadManager? = null
}
