package io.trtc.tuikit.atomicx.foregroundservice

import android.content.Context
import android.content.pm.ServiceInfo
import com.blankj.utilcode.util.Utils
import io.trtc.tuikit.atomicx.foregroundservice.base.ServiceLauncher

/**
 * Keeps the microphone in use while the app is in the background (a voice call or room).
 */
class AudioForegroundService : ServiceLauncher() {
    override val notificationId = 1001
    override val foregroundType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE

    companion object {
        @JvmStatic
        fun a(context: Context) = start(context, AudioForegroundService::class.java)
    }
}

/**
 * Keeps the camera and microphone in use while the app is in the background (a video call or a
 * live stream).
 */
class VideoForegroundService : ServiceLauncher() {
    override val notificationId = 1002
    override val foregroundType =
        ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE

    companion object {
        @JvmStatic
        fun a(context: Context) = start(context, VideoForegroundService::class.java)
    }
}

/**
 * Keeps media playback going while the app is in the background.
 */
class MediaForegroundService : ServiceLauncher() {
    override val notificationId = 1003
    override val foregroundType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK

    companion object {
        @JvmStatic
        fun a() = start(Utils.getApp(), MediaForegroundService::class.java)
    }
}
