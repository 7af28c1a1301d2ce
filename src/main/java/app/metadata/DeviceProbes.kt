package app.metadata

/** The device reads IntegrityChecker's signal probes go through (made by IntegrityDetector.createProbes). */
class DeviceProbes(
    val fileExists: (String) -> Boolean,
    val readText: (String) -> String?,
    val getprop: (String) -> String?,
    val buildTags: () -> String?,
    val classLoadable: (String) -> Boolean,
    val tcpPortOpen: (Int) -> Boolean,
    val isDebuggerAttached: () -> Boolean,
    val isDebuggableApp: () -> Boolean,
)
