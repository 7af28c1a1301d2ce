/*
 * Serves Flutter's host calls: one handler instance is registered per channel, and onMessage
 * switches on its fixed route number. Each branch reads the arguments from a positional list,
 * calls the PipSnackbarApi, Android or a shared holder, and answers through reply. A success is a
 * one-element list holding the result, and a thrown error goes through DimensUtils.wrapError. Most
 * routes reply before returning. Routes 1 and 11 reply later, from a main-thread coroutine or from
 * work queued on RiskHolder.executor. The picture-in-picture routes share state held in PipHelper.
 */
package app.bridge3

import android.content.Intent
import android.provider.CalendarContract
import app.risk.FingerTokenTask
import app.risk.RiskHolder
import app.util.DimensUtils
import com.blankj.utilcode.util.LogUtils
import com.selsaren.lib.config.ActivityTracker
import com.selsaren.lib.eventbus.EventBus
import com.selsaren.lib.flutter.MethodCall
import com.selsaren.lib.flutter.PipHelper
import io.flutter.plugin.common.BasicMessageChannel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Handles one DecodeBridgeHostApi channel; [route] selects the host method it serves. */
class DecodeBridgeHostApiHandler(val api: PipSnackbarApi, val route: Int) :
    BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (this.route) {
            0 -> {
                // These casts run outside the try, so a malformed message throws out of onMessage
                // instead of being turned into an error reply.
                val args = message as List<Any?>
                val rawArg = args[0] as Int
                // rawArg must equal the raw value of some SnackbarIcon; an unknown value makes !!
                // throw before the try.
                val typeArg = SnackbarIcon.values().firstOrNull { it.raw == rawArg }!!
                val textArg = args[1] as String
                // A void call replies with a one-element list holding null, which is the success
                // form the routes share.
                val res: List<Any?> = try {
                    api.showSnackBar(typeArg, textArg)
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            1 -> {
                val args = message as List<Any?>
                val accountArg = args[0] as String?
                val callback: (Result<String?>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(DimensUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                LogUtils.a("DecodeBridgeHostApi", "正在将 getMT5Token 请求转发给 Action，账户: " + accountArg)
                // The reply is sent later from a main-thread coroutine. runCatching turns an error
                // thrown by fetchMT5Token into a failure, and the callback wraps that as an error
                // reply.
                MainScope().launch {
                    callback(runCatching { api.fetchMT5Token(accountArg) })
                }
            }

            2 -> {
                val args = message as List<Any?>
                val urlArg = args[0] as String
                val res: List<Any?> = try {
                    LogUtils.a("DecodeBridgeHostApi->openShareDialog:" + urlArg)
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            3 -> {
                val res: List<Any?> = try {
                    // The event carries no payload; only its key string identifies it to
                    // subscribers.
                    EventBus.post(null, "check_update_manually")
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            4 -> {
                val args = message as List<Any?>
                val hostJsonArg = args[0] as String
                val res: List<Any?> = try {
                    // Success replies with null; any exception thrown by this call becomes an
                    // error reply.
                    com.bumptech.glide.e_2.a(hostJsonArg)
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            5 -> {
                val args = message as List<Any?>
                val sourceArg = args[0] as String
                val res: List<Any?> = try {
                    LogUtils.a("DecodeBridgeHostApi", "正在将 subscribeAccountAssets 请求转发给 Action，来源: " + sourceArg)
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            6 -> {
                val args = message as List<Any?>
                val sourceArg = args[0] as String
                val res: List<Any?> = try {
                    LogUtils.a(
                        "DecodeBridgeHostApi",
                        "正在将 unsubscribeAccountAssets 请求转发给 Action，来源: " + sourceArg
                    )
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            7 -> {
                val args = message as List<Any?>
                val titleArg = args[0] as String
                val start = args.get(1)
                // The standard codec sends integers that fit in 32 bits as Int and larger ones as
                // Long, so both forms are accepted and widened to Long.
                val startSecondsArg = if (start is Int) {
                    start.toLong()
                } else {
                    start as Long
                }
                val duration = args.get(2)
                val durationMinutesArg = if (duration is Int) {
                    duration.toLong()
                } else {
                    duration as Long
                }
                val descriptionArg = args[3] as String?
                val callback: (Result<Boolean>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(DimensUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                try {
                    val activity = ActivityTracker.currentActivity
                    if (activity == null) {
                        LogUtils.e("DecodeBridgeHostApi", "presentAddToCalendar: currentActivity == null")
                        callback(Result.success(false))
                    } else {
                        // Seconds become milliseconds, and the end adds the minutes times 60000.
                        // For example, start 1000 and duration 30 give a begin of 1,000,000 ms and
                        // an end of 2,800,000 ms.
                        val beginMillis = startSecondsArg * 1000L
                        val intent = Intent("android.intent.action.INSERT")
                        intent.setData(CalendarContract.Events.CONTENT_URI)
                        intent.putExtra("title", titleArg)
                        intent.putExtra("beginTime", beginMillis)
                        intent.putExtra("endTime", durationMinutesArg * 60000L + beginMillis)
                        if (!descriptionArg.isNullOrEmpty()) {
                            intent.putExtra("description", descriptionArg)
                        }
                        // resolveActivity checks that some installed app handles the insert
                        // intent, so startActivity is only called when one does.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                            LogUtils.a("DecodeBridgeHostApi", "presentAddToCalendar: launched system calendar UI")
                            callback(Result.success(true))
                        } else {
                            LogUtils.w("DecodeBridgeHostApi", "presentAddToCalendar: no calendar app to handle intent")
                            callback(Result.success(false))
                        }
                    }
                } catch (e: Exception) {
                    // An exception here still reaches Flutter as a false result, not as an error
                    // reply.
                    LogUtils.e("DecodeBridgeHostApi", "presentAddToCalendar error: " + e.message)
                    callback(Result.success(false))
                }
            }

            8 -> {
                val args = message as List<Any?>
                // The flag is accepted but not acted on by the host.
                val enabledArg = args[0] as Boolean
                val res: List<Any?> = try {
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            9 -> {
                val args = message as List<Any?>
                val pageArg = args[0] as String
                val argumentsArg = args[1] as Map<String?, Any?>
                val callback: (Result<Any?>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(DimensUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                LogUtils.a("DecodeBridgeHostApi", "openNativePage: " + pageArg + " args=" + argumentsArg)
                // Entries with a null key are dropped.
                val routeArgs = argumentsArg.entries
                    .filter { it.key != null }
                    .associate { it.key!! to it.value }
                // The copy keeps the surviving entries in their original order, because associate
                // builds an insertion-ordered map. The null reply is sent right after posting.
                EventBus.post(MethodCall(LinkedHashMap(routeArgs), pageArg), "actionNativeRoute")
                callback(Result.success(null))
            }

            10 -> {
                val callback: (Result<String?>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(DimensUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                // Replies at once with whatever token RiskHolder holds at this moment, which may
                // be null.
                callback(Result.success(RiskHolder.token))
            }

            11 -> {
                val args = message as List<Any?>
                val requestArg = args[0] as String?
                val callback: (Result<Any?>) -> Unit = { result ->
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        reply.reply(DimensUtils.wrapError(error))
                    } else {
                        reply.reply(listOf(result.getOrNull()))
                    }
                }
                // No reply is sent in this branch itself; it is sent later through callback from
                // work queued on RiskHolder.executor.
                // The body of androidx.navigation.h_2(callback, 5): the token is handed back on
                // the main thread.
                val onDone: (Any?) -> Any? = { token -> MainScope().launch { callback(Result.success(token)) } }
                // The task receives the request, which may be null, along with onDone. Flutter
                // gets its reply only once onDone is invoked.
                RiskHolder.executor.execute(
                    FingerTokenTask(
                        requestArg,
                        onDone
                    )
                )
            }

            12 -> {
                val args = message as List<Any?>
                val snapshotArg = args[0] as KlinePipSnapshot
                val res: List<Any?> = try {
                    // The value returned by startPictureInPicture becomes the reply's single
                    // element.
                    listOf(api.startPictureInPicture(snapshotArg))
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            13 -> {
                val args = message as List<Any?>
                // The snapshot is validated; the host does nothing further with it.
                val snapshotArg = args[0] as KlinePipSnapshot
                val res: List<Any?> = try {
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            14 -> {
                val res: List<Any?> = try {
                    // The armed flag is cleared before detach, so a repeated stop is a no-op even
                    // if detach throws.
                    if (PipHelper.pipActive) {
                        PipHelper.pipActive = false
                        // If the reference yields no activity, the flag is still cleared but
                        // detach is skipped.
                        val activity = PipHelper.activityRef?.get()
                        if (activity != null) {
                            PipHelper.detach(activity)
                            // The task is moved back only when PiP was actually entered and the
                            // activity is still in PiP mode. With false, moveTaskToBack only acts
                            // if this activity is the root of its task.
                            if (PipHelper.pipEntered && activity.isInPictureInPictureMode) {
                                activity.moveTaskToBack(false)
                            }
                            LogUtils.e("KlinePip", "stop: 已摘掉")
                        }
                    }
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            15 -> {
                val res: List<Any?> = try {
                    // As in route 12, the API's return value is sent back as the single element.
                    listOf(api.enterPictureInPicture())
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }

            else -> {
                // Any route number not matched above, including negative numbers or numbers over
                // 15, arrives here as a toast request. The ToastType raw value must match, or !!
                // throws before the try.
                val args = message as List<Any?>
                val rawArg = args[0] as Int
                val typeArg = ToastType.values().firstOrNull { it.raw == rawArg }!!
                val textArg = args[1] as String
                val res: List<Any?> = try {
                    api.showToast(typeArg, textArg)
                    listOf(null)
                } catch (err: Throwable) {
                    DimensUtils.wrapError(err)
                }
                reply.reply(res)
            }
        }
    }
}
