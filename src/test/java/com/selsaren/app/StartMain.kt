package com.selsaren.app

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.InsetsSource
import android.view.InsetsState
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.android.internal.policy.DecorView
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.StandardMethodCodec
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.Method
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (see README): boots the app under Robolectric from the manifest (its content
 * providers, DecodeApplication, then the launcher Activity), prints what the screen shows, then does the
 * host's part, one command a line, read from the file named by -Dscript or else from stdin:
 *   call <channel> <method> [json arguments]   the Dart side calls a method channel of the main engine; prints the reply
 *   send <channel> [json message]              the Dart side sends a message (a Pigeon API's) with the channel's codec; prints the reply
 *   answer <channel> <method|-> <json>         what the Dart side answers native code's calls (else null); every call is printed "dart <- ..."
 *   open <activity class> [action=..] [data=..] [key=value ...]   starts an Activity (string extras); prints its screen
 *   tap <text or hint, id name, tag or view class> [n] | tap notification <n> | type <field, as tap names it> <text>
 *   key [action]                               the keyboard's action key (send, done, ...) on the focused field
 *   back | grant | notifications               (back lowers the keyboard first)
 *   close                                      the user swipes the app away from the recent apps: its Activities are destroyed
 *   screen                                     prints the current screen
 *   shot <file.png>                            saves the current screen as a PNG
 *   idle [ms]                                  lets the main looper run
 * JSON takes {"$b64": "..."} for bytes and {"$128": [...]} for a Pigeon codec's own type.
 * After each command the start plays the system: an Activity the app started comes up and its screen
 * is printed, a finished one goes, a picture-in-picture change is told to the Activity, and each toast
 * shown is printed. A focused field that asks for the keyboard gets it: its window's IME insets; it goes down
 * when that window leaves the front, and comes back with its Activity as a device's input method decides.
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
        // The window manager sizes a window as it asks (a dialog wraps its content) and places it by its gravity, as a device's does.
        System.setProperty("robolectric.windowManager.useRequestedSize", "true")
        val result = JUnitCore().run(Request.method(Start::class.java, "start"))
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    /** Installs the manifest's content providers before Application.onCreate, as a device does (androidx.startup's initializers). */
    class StartRunner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrapped: Method) {
            // The environment's class is the sandbox's, so its setter is called by name.
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrapped)
        }
    }

    /**
     * The part of the screen that a window's content is visible in, as a device gives it: the display less
     * the window's keyboard (IME insets); Robolectric's is the whole display. Asked of the window's root.
     */
    @Implements(DecorView::class)
    class VisibleFrame : ShadowViewGroup() {
        @RealObject
        private lateinit var view: View

        @Implementation
        override fun getWindowVisibleDisplayFrame(outRect: Rect) {
            super.getWindowVisibleDisplayFrame(outRect)
            outRect.bottom -= view.rootWindowInsets?.getInsets(WindowInsets.Type.ime())?.bottom ?: 0
        }
    }

    /**
     * The soft keyboard up over root's window, or down, as a device's input method shows it: the window's
     * IME insets (the keyboard's frame, visible or not), which code following WindowInsetsCompat.Type.ime() reads.
     */
    fun keyboard(root: View, visible: Boolean) {
        val controller = root.viewRootImpl.insetsController
        controller.onStateChanged(InsetsState(controller.state, true).apply {
            getOrCreateSource(InsetsSource.ID_IME, WindowInsets.Type.ime()).setFrame(keyboardFrame(root)).setVisible(visible)
        })
    }

    /** The keyboard's place on the screen: its bottom 2/5. */
    fun keyboardFrame(view: View) = view.resources.displayMetrics.let { Rect(0, it.heightPixels * 3 / 5, it.widthPixels, it.heightPixels) }

    /** The time between two taps of a hand, which the device's clock lets pass after a tap (a GestureDetector takes a second tap sooner as a double tap). */
    const val TAP_GAP = 500L

    @RunWith(StartRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Start : StartHost {
        private val app get() = RuntimeEnvironment.getApplication()
        override val task = mutableListOf<ActivityController<out Activity>>()
        private val inPip = mutableSetOf<Activity>()
        private val granted = mutableSetOf<Any>()
        /** The app sent the user to Settings' page that allows it to install packages. */
        private var installAsked = false
        /** The windows last printed, so that a dialog, sheet or popup that a command opens is printed. */
        private var seen = listOf<View>()
        /** The toasts shown so far, so that each new one is printed. */
        private var toasts = 0
        override val current: Activity get() = task.last().get()

        @Test
        fun start() {
            System.getProperty("qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
            DartSide.listen()
            shadowOf(inputMethods).setSoftInputVisibilityHandler { keyboard(it) }
            // The device the start plays supports picture-in-picture, as phones do.
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true)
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
                runCatching { settle() }.onFailure { println("failed: $it") }
            }
        }

        private fun command(line: String) {
            val parts = line.split(Regex("\\s+"), limit = 4)
            val rest = line.substringAfter(parts[0]).trim()
            when (parts[0]) {
                "call" -> println(DartSide.call(engine(), parts[1], parts[2], parts.getOrNull(3)?.let { json(it) }, StandardMethodCodec(DartSide.TaggedCodec)))
                "send" -> {
                    val (channel, message) = rest.substringBefore(' ') to rest.substringAfter(' ', "").ifEmpty { null }
                    val codec = DartSide.codecOf(engine(), channel)
                    println(DartSide.show(DartSide.send(engine(), channel, DartSide.objects(message?.let { json(it) }, codec), codec)))
                }
                "answer" -> DartSide.answers["${parts[1]} ${parts[2]}"] = json(parts[3])
                "open" -> {
                    val words = rest.split(Regex("\\s+"))
                    val intent = if ('=' in words[0]) Intent() else Intent().setClassName(app, words[0])
                    words.filter { '=' in it }.forEach { val (k, v) = it.split('=', limit = 2)
                        when (k) { "action" -> intent.action = v; "data" -> intent.data = Uri.parse(v); else -> intent.putExtra(k, v) } }
                    open(intent)
                }
                "tap" -> if (parts.getOrNull(1) == "notification") tapNotification(parts[2].toInt())
                    else if (!StartScreen.tap(windows(), rest)) println("nothing shows \"$rest\"")
                    else idle(TAP_GAP) // the moment before a hand's next tap
                "type" -> type(rest)
                "key" -> key(rest)
                "back" -> if (keyboardOn != null) inputMethods.hideSoftInputFromWindow(keyboardOn!!.windowToken, 0)
                    else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { windows().first().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                "grant" -> grant()
                "close" -> task.reversed().also { if (it.isNotEmpty()) leaveFront() }.forEach { it.close() }.also { task.clear(); println("the app's task is closed: its Activities are destroyed") }
                "notifications" -> notifications().ifEmpty { println("no notifications"); emptyList() }.forEachIndexed { i, it ->
                    val extras = it.notification.extras
                    println("${i + 1}: ${extras.getCharSequence(Notification.EXTRA_TITLE)}: ${extras.getCharSequence(Notification.EXTRA_TEXT)}")
                }
                "screen" -> screen()
                "shot" -> shot(parts[1])
                "idle" -> idle(parts.getOrNull(1)?.toLong() ?: 500)
                else -> {
                    val run = groups.firstNotNullOfOrNull { it.commands[parts[0]] }
                        ?: return println("unknown command: ${parts[0]}")
                    run(this, rest)
                }
            }
        }

        /**
         * type <field> <text>: the field found as tap finds it (the longest start of the line that names one),
         * focused with the keyboard up, then given the rest of the line.
         */
        private fun type(line: String) {
            val words = line.split(' ')
            for (n in words.size downTo 1) {
                val field = StartScreen.find(windows(), words.take(n).joinToString(" ")) { it is EditText } as EditText? ?: continue
                field.requestFocus()
                inputMethods.showSoftInput(field, 0)
                return field.setText(words.drop(n).joinToString(" "))
            }
            println("no text field \"$line\"")
        }

        private val inputMethods get() = app.getSystemService(InputMethodManager::class.java)!!

        /** The window that the soft keyboard is up over, null while it is down. */
        private var keyboardOn: View? = null

        /** As the input method manager is asked, the keyboard goes up over the window of the focused field, or down. */
        private fun keyboard(visible: Boolean) {
            val root = (if (visible) windows().firstOrNull { it.findFocus() is TextView } else keyboardOn) ?: return
            keyboardOn = root.takeIf { visible }
            keyboard(root, visible)
            println("keyboard ${if (visible) "up" else "down"}")
        }

        /** The Activities whose window had the keyboard up when it left the front (AOSP's ActivityRecord.mLastImeShown). */
        private val keyboardLeft = mutableSetOf<Activity>()

        /** As a device's input method hides it when another window takes the focus; one in picture-in-picture stays visible, so leaves no keyboard to restore. */
        override fun leaveFront() {
            if (keyboardOn == null) return
            if (!current.isInPictureInPictureMode) keyboardLeft += current
            inputMethods.hideSoftInputFromWindow(keyboardOn!!.windowToken, 0)
        }

        /**
         * As a device's input method decides for a window that gets the focus again with a text field focused
         * (AOSP's ImeVisibilityStateComputer), by its windowSoftInputMode's state: stateAlwaysVisible shows
         * the keyboard, stateVisible when forward; else it shows again if it was up when the window left, unless
         * stateAlwaysHidden, or stateHidden when forward. Called as the Activity resumes, before the looper runs,
         * as the window's focus comes back on a device before what the Activity posts then.
         */
        override fun backInFront(forward: Boolean) {
            val left = keyboardLeft.remove(current)
            val field = (current.window.currentFocus as? TextView)?.takeIf { it.onCheckIsTextEditor() } ?: return
            val up = when (current.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE) {
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE -> true
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE -> forward || left
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN -> left && !forward
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN -> false
                else -> left
            }
            if (up) inputMethods.showSoftInput(field, 0)
        }

        /** key [action]: the keyboard's action key on the focused field: the action named (send, done, go, ...), else the field's imeOptions one. */
        private fun key(action: String) {
            val field = keyboardOn?.findFocus() as? TextView ?: return println("no keyboard up")
            field.onEditorAction(if (action.isEmpty()) field.imeOptions and EditorInfo.IME_MASK_ACTION
                else EditorInfo::class.java.getField("IME_ACTION_${action.uppercase()}").getInt(null))
        }

        private fun engine() = FlutterEngineCache.getInstance().get("decode_main_engine") ?: error("no main engine")

        private fun json(text: String) = DartSide.fromJson(JSONTokener(text).nextValue())

        /** Starts the Activity the intent names or resolves to: an app's own comes up (an existing one for REORDER_TO_FRONT/CLEAR_TOP/SINGLE_TOP). */
        @Suppress("UNCHECKED_CAST")
        override fun open(intent: Intent) {
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return println(
                "asks for ${intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)?.joinToString()} (grant gives them)")
            if (intent.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES) return println(
                "sends the user to Settings to allow installing packages (grant allows it)").also { installAsked = true }
            val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.takeIf { it.packageName == app.packageName }?.name ?: return println("started outside the app: $intent")
            val again = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val existing = task.lastOrNull { it.get().javaClass.name == name }?.takeIf { intent.flags and again != 0 }
            val left = task.lastOrNull()?.takeIf { it !== existing }?.also { leaveFront() }?.pause()?.stop() != null
            if (existing != null) {
                task.remove(existing); task += existing
                println("new intent to $name:")
                existing.newIntent(intent).restart().resume()
                if (left) backInFront(true)
            } else {
                println("started $name:")
                task += Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent.setClassName(app, name)).setup()
            }
            idle(500)
            screen()
        }

        /** The system's part after a command: started Activities come up, finished ones go, PiP changes are told, new windows shown. */
        private fun settle() {
            var quiet = 0
            while (quiet < 6) {
                shadowOf(Looper.getMainLooper()).idle()
                val started = shadowOf(app).nextStartedActivity
                val finished = task.lastOrNull { it.get().isFinishing }?.takeIf { task.size > 1 }
                val pip = task.map { it.get() }.firstOrNull { it.isInPictureInPictureMode != it in inPip }
                when {
                    started != null -> open(started).also { quiet = 0 }
                    finished != null -> {
                        val top = finished === task.last()
                        // The keyboard up over a finished Activity is handed to the one below, as AOSP's finishIfPossible does.
                        if (top) { leaveFront(); if (keyboardLeft.remove(finished.get())) keyboardLeft += task[task.size - 2].get() }
                        task.remove(finished); finished.close()
                        if (top) task.last().restart().resume().also { backInFront(false); println("back to ${current.javaClass.name}:"); screen() }
                    }
                    pip != null -> {
                        if (!inPip.add(pip)) inPip.remove(pip)
                        println("picture-in-picture ${if (pip in inPip) "on" else "off"}: ${pip.javaClass.name}")
                        pip.onPictureInPictureModeChanged(pip in inPip, pip.resources.configuration)
                        quiet = 0
                    }
                    else -> quiet++.also { Thread.sleep(40) }
                }
            }
            windows().reversed().also { shown -> shown.filter { it !in seen }.forEach { show(it) }; seen = shown }
            shadowOf(app).shownToasts.drop(toasts).forEach {
                toasts++
                println("toast \"${ReflectionHelpers.getField<String?>(shadowOf(it), "text") ?: StartScreen.texts(it.view)}\"")
            }
        }

        /** Allows installing packages if the app sent the user to Settings for it, else grants the latest permission request that no grant has answered, and delivers the result. */
        private fun grant() {
            if (installAsked) {
                installAsked = false
                shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
                return println("allowed to install packages")
            }
            val (activity, request) = task.map { it.get() }.reversed().map { it to shadowOf(it).lastRequestedPermission }
                .firstOrNull { it.second != null && it.second !in granted } ?: return println("no permission request")
            granted += request!!
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            println("granted ${request.requestedPermissions.joinToString()}")
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        }

        private val notificationManager get() = app.getSystemService(NotificationManager::class.java)!!

        private fun notifications() = notificationManager.activeNotifications.toList()

        /** Sends the notification's content intent, as a tap on it does, and takes an auto-cancel one away. */
        private fun tapNotification(n: Int) {
            val posted = notifications()[n - 1]
            posted.notification.contentIntent.send()
            if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
                notificationManager.cancel(posted.tag, posted.id)
        }

        /**
         * An Activity's own window (its decor view has no Activity context) or one opened from the current Activity or the app,
         * in the device's order: by window type (the Activity's own lowest, sub-windows and system windows higher), then as added.
         */
        override fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { root ->
            val owner = task.firstOrNull { it.get().window.decorView === root }?.get() ?: activityOf(root.context)
            root.isShown && (owner == null || owner === task.lastOrNull()?.get())
        }.sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }.reversed()

        private fun activityOf(context: Context?): Activity? =
            context as? Activity ?: (context as? ContextWrapper)?.let { activityOf(it.baseContext) }

        override fun screen() = windows().reversed().also { seen = it }.forEach { show(it) }

        private fun show(window: View) {
            if (window !== current.window.decorView) println("window ${window.javaClass.simpleName}:")
            StartScreen.dump(window)
        }

        override fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

        /** Draws each window over the Activity in its place on the screen (a dialog's dim behind it), then the keyboard, if up, as a grey panel. */
        private fun shot(path: String) {
            val root = current.window.decorView
            val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val origin = IntArray(2).also { root.getLocationOnScreen(it) }
            for (window in windows().reversed()) {
                val at = IntArray(2).also { window.getLocationOnScreen(it) }
                val params = window.layoutParams as WindowManager.LayoutParams
                if (window !== root && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                    canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                canvas.save()
                canvas.translate((at[0] - origin[0]).toFloat(), (at[1] - origin[1]).toFloat())
                window.draw(canvas)
                canvas.restore()
            }
            keyboardOn?.let { canvas.drawRect(keyboardFrame(it).apply { offset(-origin[0], -origin[1]) }, Paint().apply { color = Color.GRAY }) }
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved $path")
        }
    }
}
