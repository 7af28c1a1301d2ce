package com.selsaren.app

import backend.BackendServer
import com.selsaren.lib.config.AppEnv
import java.io.File

/**
 * Start commands: the app's backend stand-in (stubs/backend), started before the app boots and the
 * app pointed at it: the env host (system property dev_host) and the upgrade download (apk_url). It
 * answers /user/app_config and /trading/config/product with the JSON files that -Dbackend.app_config
 * and -Dbackend.products name (none: 503) and serves the APK file that -Dbackend.apk names.
 * -Dchannel sets the build's channel (AppEnv.channel): APPSTORE, the default, leaves the upgrade APK to
 * the store; OFFICIAL or QA download it.
 *   backend requests [ms]   lets ms of real time pass, the main looper running, then prints the requests since the last listing
 *   backend drop            closes its web sockets, as a server going away does
 *   backend cut             the next APK answer breaks off halfway through its body
 */
object BackendCommands : StartCommands {
    lateinit var server: BackendServer
    private var listed = 0

    override fun beforeBoot() {
        fun file(property: String) = System.getProperty(property)?.takeIf { it.isNotBlank() }?.let(::File)
        server = BackendServer(file("backend.app_config")?.readText(), file("backend.products")?.readText())
        server.apk = file("backend.apk")?.readBytes()
        System.setProperty("dev_host", server.hostJson("local"))
        System.setProperty("apk_url", server.apkUrl())
        System.getProperty("channel")?.takeIf { it.isNotBlank() }?.let { AppEnv.channel = it }
        println("backend: ${server.apkUrl().substringBefore("/app/")}, app config ${if (server.appConfig != null) "given" else "none (503)"}, " +
            "products ${if (server.products != null) "given" else "none (503)"}, apk ${server.apk?.size?.let { "$it bytes" } ?: "none (404)"}")
    }

    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf(
        "backend" to { host, rest ->
            val words = rest.split(Regex("\\s+"))
            when (words[0]) {
                "requests" -> {
                    val end = System.currentTimeMillis() + (words.getOrNull(1)?.toLong() ?: 0)
                    while (System.currentTimeMillis() < end) host.idle(20).also { Thread.sleep(20) }
                    server.requests.drop(listed).forEach {
                        println("${it.method} ${it.path}" + (it.getHeader("Range")?.let { r -> " Range: $r" } ?: ""))
                    }
                    listed = server.requests.size
                    println("web sockets opened: ${server.opened.get()}")
                }
                "drop" -> server.dropSockets().also { println("web sockets closed") }
                "cut" -> server.cutNextApk = true
                else -> println("backend requests [ms] | drop | cut")
            }
        },
    )
}
