package com.selsaren.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.flutter.embedding.engine.FlutterEngineCache
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (see README): boots the app under Robolectric from the manifest
 * (DecodeApplication, then the launcher Activity), prints what the screen shows, then does the
 * host's part, one command a line, read from the file named by -Dscript or else from stdin:
 *   call <channel> <method> [json arguments]   the Dart side calls a method channel of the main engine; prints the reply
 *   open <activity class> [key=value ...]      starts another Activity of the app with string extras; prints its screen
 *   screen                                     prints the current screen
 *   shot <file.png>                            saves the current screen as a PNG
 *   idle [ms]                                  lets the main looper run
 * The other commands live in the groups below, one file each; StartBoot runs their beforeBoot.
 * -Dscreenshot=<file.png> saves the launcher's screen; -Dqualifiers=... sets the device (Robolectric's syntax).
 */
object StartMain {
    /** The command groups, each in a file of its own; see the README's "Start the program". */
    val groups: List<StartCommands> =
        listOf(DeviceCommands, MediaCommands, BackendCommands, MessagingCommands, UserCommands, ExampleCommands)

    /** Called by StartBoot, inside the sandbox, before the application is created. */
    @JvmStatic
    fun beforeBoot() = groups.forEach { it.beforeBoot() }

    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty(StartBoot.PROPERTY, "true")
        val result = JUnitCore().run(Request.method(Start::class.java, "start"))
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Start : StartHost {
        override lateinit var current: Activity

        @Test
        fun start() {
            System.getProperty("qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
            val app = RuntimeEnvironment.getApplication()
            println("application: ${app.javaClass.name}")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher Activity")
            open(launch)
            System.getProperty("screenshot")?.takeIf { it.isNotBlank() }?.let { shot(it) }
            val script = System.getProperty("script")?.takeIf { it.isNotBlank() }
            val lines = if (script != null) File(script).readLines() else generateSequence { readLine() }.toList()
            for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                println("> $line")
                runCatching { command(line) }.onFailure { println("failed: $it") }
            }
        }

        private fun command(line: String) {
            val parts = line.split(Regex("\\s+"), limit = 4)
            when (parts[0]) {
                "call" -> {
                    val engine = FlutterEngineCache.getInstance().get("decode_main_engine") ?: error("no main engine")
                    val arguments = parts.getOrNull(3)?.let { fromJson(JSONTokener(it).nextValue()) }
                    println(DartSide.call(engine, parts[1], parts[2], arguments))
                }
                "open" -> {
                    val rest = line.split(Regex("\\s+")).drop(1)
                    val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), rest[0])
                    rest.drop(1).forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
                    open(intent)
                }
                "screen" -> screen()
                "shot" -> shot(parts[1])
                "idle" -> idle(parts.getOrNull(1)?.toLong() ?: 500)
                else -> {
                    val run = groups.firstNotNullOfOrNull { it.commands[parts[0]] }
                        ?: return println("unknown command: ${parts[0]}")
                    run(this, line.substringAfter(parts[0]).trim())
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun open(intent: Intent) {
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            current = Robolectric.buildActivity(type, intent).setup().get()
            idle(500)
            println("screen of ${type.name}:")
            screen()
        }

        override fun screen() = dump(current.window.decorView, "")

        override fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        private fun dump(view: View, indent: String) {
            if (view.visibility != View.VISIBLE) return
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            println("$indent${view.javaClass.simpleName} [${view.left},${view.top} ${view.width}x${view.height}]$text")
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
        }

        private fun shot(path: String) {
            val root = current.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved $path")
        }

        private fun fromJson(value: Any?): Any? = when (value) {
            is JSONObject -> value.keys().asSequence().associateWith { fromJson(value.get(it)) }.toMutableMap()
            is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }.toMutableList()
            JSONObject.NULL -> null
            else -> value
        }
    }
}
