/*
 * Runs one of five actions picked by the kind in a, with b as the single capture and the three
 * call arguments as input. Kind 0 forwards a RouteBuilder, an optional index, a name and a NavType
 * to d and returns its result. Kind 1 sends a boolean, an int and a description to the activity's
 * UI thread. Kinds 2 and 3 ignore their arguments: 2 clears a holder's state and releases it, and
 * 3 cancels a scope. Any other kind passes the Throwable argument to the captured function. Kinds
 * other than 0 return Unit.
 */
package androidx.navigation.serialization

import androidx.navigation.NavType
import com.selsaren.business.live.LiveAudienceActivity
import com.selsaren.business.live.SendResultRunnable
import concurrency.ContinuationHolder
import concurrency.ResultSubscriber
import concurrency.ScopeCanceller
import kotlin.coroutines.CoroutineContext
import logging.LiveAudienceLogger

public class b_2(
    public val b: Any?,
    public val a: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * This constructor always builds kind 2, with the holder as b.
     */
    public constructor(holder: ContinuationHolder?, subscriber: ResultSubscriber?) : this(holder, 2)

    public override fun invoke(arg: Any?, arg1: Any?, arg2: Any?): Any? {
        when (a) {
            0 -> {
                return d(
                    b as RouteBuilder,
                    arg as Int?,
                    arg1 as String,
                    arg2 as NavType<Any?>
                )
            }

            1 -> {
                val activity: LiveAudienceActivity = b as LiveAudienceActivity
                val booleanValue: Boolean = arg as Boolean
                val intValue: Int = arg1 as Int
                val desc: String = arg2 as String
                val logger: LiveAudienceLogger = LiveAudienceActivity.sharedState
                // runOnUiThread runs the runnable at once when already on the UI thread and
                // otherwise posts it, so this callback may be invoked from any thread.
                activity.runOnUiThread(SendResultRunnable(activity, booleanValue, intValue, desc))
                return Unit
            }

            2 -> {
                val holder: ContinuationHolder = b as ContinuationHolder
                val e: Throwable? = arg as Throwable?
                val unit: Unit? = arg1 as Unit?
                val context: CoroutineContext? = arg2 as CoroutineContext?
                ContinuationHolder.stateUpdater.set(holder, null)
                // The state is cleared through the atomic updater first, so by the time release
                // runs the holder's state is already null.
                holder.release(null)
                return Unit
            }

            3 -> {
                val canceller: ScopeCanceller = b as ScopeCanceller
                val e: Throwable? = arg as Throwable?
                val unit: Unit? = arg1 as Unit?
                val context: CoroutineContext? = arg2 as CoroutineContext?
                canceller.cancel()
                return Unit
            }

            else -> {
                val function: Function1<Any?, Any?> = b as Function1<Any?, Any?>
                val e: Throwable? = arg as Throwable?
                val context: CoroutineContext? = arg2 as CoroutineContext?
                function.invoke(e)
                return Unit
            }
        }
    }
}
