package com.selsaren.lib.flutter

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.impl.b_2
import app.attestation.ChannelSetup
import app.bridge3.HostApiBinder
import app.bridge3.PipModeFlutterApi
import com.selsaren.lib.eventbus.EventBus
import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.launch
import locator.AppServiceLocator
import java.lang.ref.WeakReference

/**
 * The launcher: shows the cached main engine "decode_main_engine" in a FlutterFragment. Deep links
 * reach it through DeepLinkActivity and arrive in onNewIntent when an instance already runs.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /** Live instances; DeepLinkActivity reorders an existing one to the front instead of stacking. */
        var instanceCount = 0

        private const val TAG_FLUTTER_FRAGMENT = "flutter_fragment"
    }

    private var flutterFragment: FlutterFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instanceCount++
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen.setOnExitAnimationListener(SplashExitListener())
        }
        PipHelper.activityRef = WeakReference(this)
        PipHelper.pipAllowed = true
        // FlutterInitializer skips prewarming for a background launch; the engine is made here then.
        MainEngineHost.ensureMainEngine(this, "activity")
        MainEngineHost.whenMainEngineReady { engine ->
            val messenger = engine.dartExecutor.binaryMessenger
            PipHelper.pipController = PipModeFlutterApi(messenger)
            HostApiBinder.setUp(messenger, PipSnackbarHost())
            // postLocalNotification (b_2's notification kind); the channel name follows its siblings'.
            MethodChannel(messenger, "com.zalribex.app/local_push").setMethodCallHandler(b_2(applicationContext, 1))
            val fragment = supportFragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as FlutterFragment?
                // In the content view, whose id is the same when the activity is recreated (a configuration
                // change), so the fragment restored then shows again.
                ?: FlutterFragment.withCachedEngine("decode_main_engine").handleDeeplinking(true).build<FlutterFragment>().also {
                    supportFragmentManager.beginTransaction().add(android.R.id.content, it, TAG_FLUTTER_FRAGMENT).commitNow()
                }
            flutterFragment = fragment
            // A deep link that started this activity goes to the Dart side's router like a later one.
            if (savedInstanceState == null && intent?.data != null) fragment.onNewIntent(intent)
        }
        // The key attestation probe and pay-auth key channels.
        MainEngineHost.whenMainEngineReady(ChannelSetup(applicationContext, 0))
        MainEngineHost.whenMainEngineReady(ChannelSetup(applicationContext, 1))
        lifecycleScope.launch {
            collectActionEvents("actionEvent", this@MainActivity)
        }
        lifecycleScope.launch {
            EventBus.eventFlow.collect { localeChangeContinuation(this@MainActivity, "event_refresh_locale", it) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        flutterFragment?.onNewIntent(intent)
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        PipHelper.pipEntered = isInPictureInPictureMode
        PipHelper.pipController?.sendPipModeChanged(isInPictureInPictureMode) {}
        // The live mini window follows the host's picture-in-picture (LiveInitializer's hook).
        AppServiceLocator.callback?.invoke(this, isInPictureInPictureMode)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // A live in the mini window goes on in picture-in-picture when the user leaves.
        AppServiceLocator.listener?.invoke(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        flutterFragment?.onBackPressed() ?: super.onBackPressed()
    }

    override fun onDestroy() {
        instanceCount--
        if (PipHelper.activityRef?.get() === this) {
            PipHelper.detach(this)
            PipHelper.activityRef = null
        }
        super.onDestroy()
    }
}
