package logging

object DebugFlags {
    var showLog = false
}
