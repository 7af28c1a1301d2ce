/*
 * Turns TIMPush notification clicks into a Flutter event and first makes sure the app is running.
 */
package app.push

import android.os.Handler
import android.os.Looper
import app.launch.SwitchRunnable
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import events.FlutterEventBridge

/**
 * TUICore 通知回调：处理推送通知点击事件，[param] 中的 ext 为自定义内容（作为 Flutter on_notification_clicked 事件参数）。
 * 点击后：若 Flutter 引擎已就绪且主界面尚未启动，延迟切换到主界面；
 * 若引擎未就绪，则通过 [TimPushWiring] 启动应用；随后通过 [FlutterEventBridge] 发送事件。
 */
class TimPushListener : ITUINotification {

    override fun onNotifyEvent(notifyId: String?, subKey: String?, param: MutableMap<String, Any>?) {
        // Only events whose id and sub-key are both TIMPushNotifyEvent are handled; all others are
        // ignored.
        if (notifyId == "TIMPushNotifyEvent" && subKey == "TIMPushNotifyEvent") {
            // A missing or non-string ext becomes an empty string.
            val ext = param?.get("ext") as? String ?: ""
            val application = LaunchHelper.application
            // Clicks arriving before LaunchHelper.application is set are logged and lost.
            if (application == null) {
                com.blankj.utilcode.util.LogUtils.w("TimPushWiring", "application not set, drop click ext=$ext")
                return
            }
            com.blankj.utilcode.util.LogUtils.i("TimPushWiring", "notification clicked, ext=$ext")

            val bridge = FlutterEventBridge.instance
            if (bridge == null || !bridge.attached) {
                LaunchHelper.launchApp(application)
            } else if (!TimPushWiring.mainActivityLaunched) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(
                    SwitchRunnable(application, 1),
                    500
                )
            }
            // This emit runs in every branch; instance is read again here, so the event is skipped
            // only if it is null at this point.
            FlutterEventBridge.instance?.emit(
                "on_notification_clicked",
                ext
            )
        }
    }
}
