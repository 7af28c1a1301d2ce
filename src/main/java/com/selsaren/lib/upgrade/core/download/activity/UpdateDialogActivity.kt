/*
 * Shows an app-update dialog for an ApkInfo that arrives as JSON in the launching intent, then
 * either hands that ApkInfo off for installation or downloads the APK itself. onCreate parses the
 * extra and renders UpdateDialog from the view model's uiState. On the app-store channel, confirm
 * posts the ApkInfo to EventBus under "install_apk". On other channels it builds a Downloader,
 * keeps it in the view model and queues one async download of the APK url to its path on the
 * downloader's dispatcher. Download progress reaches the UI through a callback that wraps the view
 * model. When jumpInstallPage is true, cancel, an outside touch and back all leave the dialog
 * open.
 */
package com.selsaren.lib.upgrade.core.download.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.httpclient.HttpConfig
import app.httpclient.SharedState
import com.taltanix.lib.downloader.Call2
import com.taltanix.lib.downloader.ClientBuilder
import com.taltanix.lib.downloader.DownloadPriority
import com.taltanix.lib.downloader.EventListenerFactory
import com.taltanix.lib.downloader.FormButtonBuilder
import com.taltanix.lib.downloader.OkHttpClientFactory
import com.taltanix.lib.downloader.Request2
import com.taltanix.lib.downloader.internal.core.AsyncCallTask
import com.taltanix.lib.downloader.internal.core.DefaultDownloadCall
import com.taltanix.lib.downloader.internal.core.Dispatcher
import com.taltanix.lib.downloader.internal.core.DownloadSubscriber
import com.selsaren.lib.config.AppEnv
import com.selsaren.lib.config.AppEnvironment
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.upgrade.core.api.ApkInfo
import com.google.gson.GsonBuilder
import downloader.Downloader
import okhttp3.internal.toImmutableList
import ui.theme.AppTheme
import unnamed.KindDelegate
import unnamed.UpdateDialogViewModel
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class UpdateDialogActivity : ComponentActivity() {

    /**
     * The view model is scoped to this activity, so the downloader stored in it and the uiState
     * collected below outlive a configuration change.
     */
    private val viewModel by viewModels<UpdateDialogViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val apkInfoJson = intent.getStringExtra("apkInfo")
            // A missing or empty extra closes the activity before any content is set.
            if (apkInfoJson.isNullOrEmpty()) {
                finish()
                return
            }
            // Date fields in the JSON must match this pattern. Otherwise fromJson throws, and the
            // catch below closes the activity.
            val apkInfo =
                GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create().fromJson(apkInfoJson, ApkInfo::class.java)
            setContent {
                AppTheme(false) {
                    // collectAsState recomposes the dialog on every uiState emission, so
                    // downloadStatus and confirmText follow the download.
                    val state by viewModel.uiState.collectAsState()
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Cancel and back behave the same way: each closes the activity only when
                        // jumpInstallPage is false.
                        UpdateDialog(
                            apkInfo = apkInfo,
                            downloadStatus = state.downloadStatus,
                            message = state.confirmText,
                            onCancel = {
                                if (!apkInfo.jumpInstallPage) {
                                    finish()
                                }
                            },
                            onUpdate = {
                                if (AppEnv.channel
                                    == AppEnvironment.AppStore.value
                                ) {
                                    // On the app-store channel nothing is downloaded here. The
                                    // ApkInfo is only posted for whoever handles "install_apk".
                                    EventBus.post(apkInfo, "install_apk")
                                } else {
                                    val builder = ClientBuilder()
                                    builder.eventListenerFactory = EventListenerFactory(0)
                                    builder.connectionFactory =
                                        com.tencent.timpush.fcm.a_2(SharedState.sharedState.value, 5)
                                    val corePoolSize = HttpConfig.corePoolSize
                                    // The queue is unbounded, so a ThreadPoolExecutor adds threads
                                    // only up to corePoolSize. With corePoolSize 4, the maximum of
                                    // 8 is never reached.
                                    builder.executor = ThreadPoolExecutor(
                                        corePoolSize,
                                        corePoolSize * 2,
                                        5L,
                                        TimeUnit.SECONDS,
                                        LinkedBlockingQueue<Runnable>(),
                                    )
                                    builder.interceptors = ArrayList()

                                    // The downloader takes the builder's listener factory,
                                    // executor and a read-only copy of its interceptors. Its
                                    // dispatcher runs on that same executor.
                                    val downloader = Downloader(0)
                                    downloader.eventListenerFactory = builder.eventListenerFactory
                                    val executor = builder.executor
                                    downloader.executor = executor
                                    downloader.interceptors = builder.interceptors.toImmutableList()
                                    downloader.dispatcher = Dispatcher(executor)
                                    // The engine is created lazily from the builder, so the
                                    // connection factory set above is only used on first access.
                                    downloader.httpEngine = lazy(OkHttpClientFactory(builder))
                                    downloader.subscriber = DownloadSubscriber()
                                    // Storing the downloader in the view model keeps it reachable
                                    // from the callback and after recomposition. It is read back
                                    // below.
                                    viewModel.downloader = downloader

                                    val url = apkInfo.apkUrl
                                    val absolutePath = File(apkInfo.downloadPath).absolutePath
                                    // These checks throw from inside the click handler, after
                                    // onCreate has returned.
                                    if (url.isEmpty()) {
                                        throw IllegalArgumentException("Missing url!")
                                    }
                                    if (absolutePath.isNullOrEmpty()) {
                                        throw IllegalArgumentException("Missing path!")
                                    }
                                    // Each confirm creates a new request and call, so pressing
                                    // confirm twice queues two downloads for the same url.
                                    val request = Request2(url, absolutePath, DownloadPriority.MIDDLE)

                                    val currentDownloader = viewModel.downloader
                                    if (currentDownloader != null) {
                                        val call = DefaultDownloadCall(currentDownloader, request)
                                        val callback = FormButtonBuilder(
                                            KindDelegate(viewModel, 0),
                                            currentDownloader.subscriber,
                                        )
                                        // The executed flag lets a call be enqueued at most once.
                                        // Because the call is fresh, the flag is false here and
                                        // this check passes.
                                        if (!call.executed.compareAndSet(false, true)) {
                                            throw IllegalStateException("Already Executed")
                                        }
                                        val dispatcher = call.client.dispatcher
                                        val asyncCall = AsyncCallTask(call, callback, call.request.priority)
                                        // Another queued or running call for the same url; it is not acted upon
                                        val duplicateCall = synchronized(dispatcher) {
                                            // Ready async calls are searched first, then running
                                            // sync calls, then running async calls. The first call
                                            // whose url equals the new request's url is taken.
                                            val existingCall: Call2? =
                                                dispatcher.readyAsyncCalls
                                                    .firstOrNull { it.call.request.url == call.request.url }?.call
                                                    ?: dispatcher.runningSyncCalls
                                                        .firstOrNull { it.request.url == call.request.url }
                                                    ?: dispatcher.runningAsyncCalls
                                                        .firstOrNull { it.call.request.url == call.request.url }?.call
                                            if (existingCall != null && existingCall != call) existingCall else null
                                        }
                                        // The add happens under the same dispatcher monitor as the
                                        // search, so the ready list is never changed while it is
                                        // being scanned.
                                        synchronized(dispatcher) {
                                            dispatcher.readyAsyncCalls.add(asyncCall)
                                        }
                                        // Runs after the add, so the new task is already among the
                                        // ready calls when the dispatcher is asked to start work.
                                        dispatcher.promoteAndExecute()
                                    }
                                }
                            },
                            // The body of androidx.navigation.h_2(apkInfo, 7): hand the downloaded APK
                            // to whoever handles "install_apk", except on the app-store channel.
                            onInstall = {
                                if (AppEnv.channel != AppEnvironment.AppStore.value) {
                                    EventBus.post(apkInfo, "install_apk")
                                }
                            },
                        )
                    }
                }
            }
            // Touching outside the dialog closes it only when installing is optional.
            setFinishOnTouchOutside(!apkInfo.jumpInstallPage)
            registerOnBackPressed(apkInfo)
        } catch (e: Exception) {
            // Any failure during setup is printed and the activity is closed, so a broken ApkInfo
            // never leaves an empty screen.
            e.printStackTrace()
            finish()
        }
    }

    private fun registerOnBackPressed(apkInfo: ApkInfo) {
        // The callback is enabled from the start and tied to this activity's lifecycle. It always
        // consumes back, so back does nothing while jumpInstallPage is true.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!apkInfo.jumpInstallPage) {
                        finish()
                    }
                }
            })
    }

}
