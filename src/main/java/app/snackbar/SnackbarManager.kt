package app.snackbar

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.snackbar.CallbackRecord as TimedRecord
import app.snackbar.SnackbarManagerCallback as TimedCallback

/**
 * The top snackbar's manager: kind 17 of the R8-merged app/bridge/ConversationBridge, un-merged. Its
 * slots are fields, as BaseSnackbar (Java) reads them.
 */
class SnackbarManager {
    @JvmField var first: Any? = null;
    @JvmField var second: Any? = null;
    @JvmField var third: Any? = null;
    @JvmField var fourth: Any? = null;

    constructor() {
        // first is only a lock object for cancel and resume. second is a Handler on the
        // main looper, so scheduled timeouts run on the main thread: a timeout (what 0)
        // dismisses its record if it is still current or next, with the timeout event (2).
        this.first = Any()
        this.second = Handler(Looper.getMainLooper()) { msg ->
            if (msg.what != 0) return@Handler false
            val record = msg.obj as TimedRecord
            synchronized(first as Any) {
                if (third === record || fourth === record) sendToTarget(record, 2)
            }
            true
        }
    }

    /**
     * Pausing twice is a no-op because of the paused flag. Removing by the record cancels the
     * delayed message that schedule posted with the record as its obj.
     */
    fun cancel(interstitialAdAvailabilityListener: TimedCallback?) {
        synchronized(first as Any) {
            if (isCurrent(interstitialAdAvailabilityListener)) {
                val messageKey = third as TimedRecord
                if (!messageKey.paused) {
                    messageKey.paused = true
                    (second as Handler).removeCallbacksAndMessages(messageKey)
                }
            }
        }
    }

    /**
     * The check is by identity. A null callback, no current record or a cleared ref never matches.
     */
    fun isCurrent(callback: TimedCallback?) : Boolean {

        val qt = this.third as TimedRecord?

        return (qt != null && callback != null && qt.callback.get() === callback)
    }

    /**
     * Pending timeout messages for the record are dropped first, so the result is not followed by
     * a timeout. The message carries what 1, arg1 resultCode and obj the token.
     */
    fun sendToTarget(interstitialAdAvailabilityListener: TimedRecord, resultCode: Int) : Boolean {
        val interstitialAd = interstitialAdAvailabilityListener.callback.get() as TimedCallback?
        if (interstitialAd != null) {
            (this.second as Handler).removeCallbacksAndMessages(interstitialAdAvailabilityListener)
            val handler = BaseSnackbar.HANDLER
            handler.sendMessage(handler.obtainMessage(1, resultCode, 0, interstitialAd.token))
            return true
        }

        return false
    }

    fun schedule(result: TimedRecord) {
        val handler = this.second as Handler
        var d: Int = result.duration
        // A duration of -2 is never scheduled. -1 means 200 ms and any other value up to 0 means
        // 600 ms, so 0 waits 600 ms. Positive values are used as given.
        if (d == -2) {
            return
        }
        if (d <= 0) {
            d = when(d == -1) {
            true -> {
                200
            }
            else -> {
                600
            }
            }
        }
        // At most one pending message exists per record.
        handler.removeCallbacksAndMessages(result)
        handler.sendMessageDelayed(Message.obtain(handler, 0, result), d.toLong())
    }

    fun flushPending() {
        // The pending record becomes current. If its callback is gone, current is reset to null
        // and nothing is sent.
        val next = this.fourth as TimedRecord?
        if (next != null) {
            this.third = next
            this.fourth = null
            val callback = next.callback.get() as TimedCallback?
            if (callback != null) {
                val hand = BaseSnackbar.HANDLER
                hand.sendMessage(hand.obtainMessage(0, callback.token))
                return
            }

            this.third = null
        }
    }

    fun resume(interstitialAdAvailabilityListener: TimedCallback?) {
        synchronized(first as Any) {
            if (isCurrent(interstitialAdAvailabilityListener)) {

                val messageKey = third as TimedRecord
                if (messageKey.paused) {
                    messageKey.paused = false
                    // Scheduling restarts with the full duration, not the time left when paused.
                    schedule(messageKey)
                }

            }
        }
    }

    companion object {
        var sInstance: SnackbarManager? = null

        /**
         * The shared instance, created on first call.
         */
        @JvmStatic
        fun getInstance() : SnackbarManager {
            if (sInstance == null) {
                sInstance = SnackbarManager()
            }
            return sInstance!!
        }
    }
}
