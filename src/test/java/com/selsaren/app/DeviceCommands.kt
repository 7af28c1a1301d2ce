package com.selsaren.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.hardware.biometrics.BiometricPrompt
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.biometric.BiometricViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ActivityUtils
import java.util.Random
import keystore.AndroidKeyStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import kotlin.concurrent.thread

/**
 * Start commands: the host device: debug build, network, key store, biometric prompt, the Home button.
 * Before boot the device gets its key store (keystore.AndroidKeyStore), an active network with
 * internet and an ANDROID_ID (Settings.Secure, 16 hex digits drawn for the run); -Ddebuggable=true
 * installs the app as a debug build (DebugBuild, below).
 */
object DeviceCommands : StartCommands {
    override fun beforeBoot() {
        AndroidKeyStore.install()
        // The active network (Robolectric's mobile network, id 0) reaches the internet.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        ShadowConnectivityManager().setNetworkCapabilities(ShadowNetwork.newInstance(0), capabilities)
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "%016x".format(Random().nextLong()))
    }

    override val commands: Map<String, (StartHost, String) -> Unit> = mapOf(
        "network" to { host, state -> network(host, state) },
        "biometric" to { host, answer -> biometric(answer); host.idle() },
        "home" to { host, _ -> home(host) },
        "return" to { host, _ -> comeBack(host) },
    )

    /** The app's front Activity while the user is on the home screen (home), until return. */
    private var away: ActivityController<out Activity>? = null

    /**
     * home: the user presses Home. The front Activity gets the leave hint (onUserLeaveHint), then is
     * paused, and stopped unless it entered picture-in-picture (which StartMain's settle then prints);
     * the keyboard goes down.
     */
    private fun home(host: StartHost) {
        if (away != null) return println("the app is in the background already")
        val front = host.task.last().also { away = it }
        front.userLeaving().pause()
        if (!front.get().isInPictureInPictureMode) front.stop()
        host.leaveFront()
        host.idle()
        println("home screen: ${front.get().javaClass.name} ${if (front.get().isInPictureInPictureMode) "paused" else "stopped"}")
    }

    /** return: the user brings the app's task back: a stopped Activity restarts, one in picture-in-picture leaves it; both resume, the keyboard as the start gives it to an Activity brought forward. */
    private fun comeBack(host: StartHost) {
        val front = away ?: return println("the app is in front already")
        away = null
        val pip = front.get().isInPictureInPictureMode
        if (pip) ReflectionHelpers.setField(shadowOf(front.get()), "isInPictureInPictureMode", false) else front.restart()
        front.resume()
        host.backInFront(true)
        host.idle()
        // Out of picture-in-picture the Activity lays itself out again when settle tells it; `screen` shows it then.
        println("back to ${front.get().javaClass.name}${if (pip) " (full screen again)" else ":"}")
        if (!pip) host.screen()
    }

    /** network off|on: the active network is lost (the backend is unreachable: its open web sockets close, new connections fail) or back (network callbacks, then the connectivity broadcast). */
    private fun network(host: StartHost, state: String) {
        val on = when (state) { "on" -> true; "off" -> false; else -> return println("usage: network on|off") }
        val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
        BackendCommands.server.unreachable = !on
        if (!on) {
            connectivity.setDefaultNetworkActive(false)
            BackendCommands.server.dropSockets() // the host's open connections go with its network
        }
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_MOBILE, 0, on, on,
        ))
        if (on) connectivity.setDefaultNetworkActive(true)
        @Suppress("DEPRECATION")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        host.idle()
        println("network $state: network callbacks told: ${connectivity.networkCallbacks.size}; connectivity broadcast sent")
    }

    private val session = ShadowBiometricPrompt::class.java.getDeclaredField("currentAuthenticateSession").apply { isAccessible = true }

    /** biometric ok|fail: answers the biometric prompt shown, or else the next one shown. */
    fun biometric(answer: String) {
        if (answer != "ok" && answer != "fail") return println("usage: biometric ok|fail")
        if (session.get(null) != null) return answerPrompt(answer == "ok")
        println("no biometric prompt shown: the next one gets $answer")
        thread(isDaemon = true) {
            while (session.get(null) == null) Thread.sleep(10)
            Handler(Looper.getMainLooper()).post { answerPrompt(answer == "ok") }
        }
    }

    /**
     * A failed try, or a recognised biometric: the system's prompt hands back the CryptoObject it was
     * given (here the one the androidx prompt of the top Activity holds), which Robolectric's leaves out.
     */
    private fun answerPrompt(ok: Boolean) {
        if (!ok) return ShadowBiometricPrompt.failCurrentSessionOnce()
        val current = session.get(null)
        val callback = current.javaClass.getDeclaredField("callback").apply { isAccessible = true }.get(current)
        val model = ViewModelProvider(ActivityUtils.getTopActivity() as FragmentActivity)[BiometricViewModel::class.java]
        val crypto = BiometricViewModel::class.java.getDeclaredMethod("getCryptoObject").apply { isAccessible = true }
            .invoke(model) as androidx.biometric.BiometricPrompt.CryptoObject?
        val result = ReflectionHelpers.callConstructor(
            BiometricPrompt.AuthenticationResult::class.java,
            ClassParameter.from(BiometricPrompt.CryptoObject::class.java, crypto?.signature?.let { BiometricPrompt.CryptoObject(it) }),
            ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC),
        )
        session.set(null, null)
        (callback as BiometricPrompt.AuthenticationCallback).onAuthenticationSucceeded(result)
    }

    /**
     * -Ddebuggable=true: the app is installed as a debug build. Set for the start's package in
     * robolectric.properties; when the application's onCreate begins (Application.onCreate, the first
     * super call), its ApplicationInfo, and the one the package manager hands out, are debuggable.
     */
    @Implements(Application::class)
    class DebugBuild : ShadowApplication() {
        @RealObject
        private lateinit var application: Application

        @Implementation
        protected fun onCreate() {
            if (System.getProperty("debuggable") != "true") return
            val installed = shadowOf(application.packageManager).getInternalMutablePackageInfo(application.packageName)
            for (info in listOf(application.applicationInfo, installed.applicationInfo!!)) {
                info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
            }
        }
    }
}
