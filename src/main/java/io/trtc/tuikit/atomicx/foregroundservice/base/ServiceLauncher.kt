package io.trtc.tuikit.atomicx.foregroundservice.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import io.trtc.tuikit.atomicx.foregroundservice.AudioForegroundService
import io.trtc.tuikit.atomicx.foregroundservice.MediaForegroundService
import io.trtc.tuikit.atomicx.foregroundservice.VideoForegroundService

/**
 * A foreground service that keeps the app's microphone, camera or media playback alive in the
 * background: started, it shows an ongoing notification of the given foreground type.
 */
abstract class ServiceLauncher : Service() {
    protected abstract val notificationId: Int
    protected abstract val foregroundType: Int

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW))
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_media_play)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setOngoing(true)
            .build()
        ServiceCompat.startForeground(this, notificationId, notification, foregroundType)
        return START_NOT_STICKY
    }

    companion object {
        const val CHANNEL_ID = "atomicx_foreground_service"

        fun start(context: Context, service: Class<out ServiceLauncher>): ComponentName? =
            runCatching {
                ContextCompat.startForegroundService(context, Intent(context, service))
                ComponentName(context, service)
            }.getOrNull()

        /**
         * Stops every foreground service of the app.
         */
        @JvmStatic
        fun a() {
            val context = Utils.getApp()
            for (service in listOf(AudioForegroundService::class.java, VideoForegroundService::class.java, MediaForegroundService::class.java)) {
                context.stopService(Intent(context, service))
            }
        }
    }
}
