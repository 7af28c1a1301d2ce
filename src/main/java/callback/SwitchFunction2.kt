/*
 * Is one callable class whose integer kind, fixed at construction, selects what a two-argument
 * call does. Several kinds are fold steps over coroutine context elements, taking an accumulator
 * first and an element second. Others switch a mini player in or out of picture-in-picture, post
 * delayed work to the main handler, resolve generic types or build conversation-screen handlers.
 * Many kinds return Unit without acting. Each kind casts its arguments to the types it expects, so
 * a mismatched argument throws ClassCastException.
 */
package callback

import analytics.Analytics
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.selsaren.business.live.AudienceLambda
import com.selsaren.business.live.mini.LiveMiniWindow
import id.ClassRef
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.d_2
import kotlinx.coroutines.ThreadContextElement
import mainthread.MainHandlerProvider
import threadcontext.ThreadContextState
import typeargs.TypeArgumentLambda
import typemapping.TypeMapper
import typeresolve.TypeUtils
import typesystem.TypeSystem
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel
import zendesk.messaging.android.internal.conversationscreen.w0_2

class SwitchFunction2(val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Any kind above 28, or any negative kind, falls to the final branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> Unit

        1 -> Unit

        2 -> Unit

        3 -> Unit

        4 -> {
            // Switches the mini player of the host activity into or out of picture-in-picture mode
            val activity = p1 as Activity
            val inPip = p2 as Boolean
            // Compares by identity, so a different instance of the same activity class is ignored.
            if (LiveMiniWindow.hostActivityRef?.get() === activity) {
                val container = LiveMiniWindow.containerView
                if (container != null) {
                    if (inPip) {
                        LiveMiniWindow.isInPip = true
                        // The session started here under "pip" is stopped and logged when the
                        // activity leaves picture-in-picture.
                        LiveMiniWindow.sessionTracker.start("pip")
                        container.setPipMode(true)
                        LiveMiniWindow.showContainer(activity, container, true)
                    } else if (LiveMiniWindow.isInPip) {
                        LiveMiniWindow.isInPip = false
                        val session = LiveMiniWindow.sessionTracker.stop()
                        if (session != null) {
                            val (type, duration) = session
                            Analytics.logEvent(
                                "bg_play_session",
                                Analytics.paramsOf(
                                    "type" to type,
                                    "content_type" to "live",
                                    "duration" to duration
                                )
                            )
                        }
                        // A host that is no longer started closes the mini player instead of restoring it
                        val currentState = (activity as? LifecycleOwner)?.lifecycle?.currentState
                        // An activity that is not a LifecycleOwner gives a null state and takes
                        // the restore path.
                        if (currentState != null && !currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            LiveMiniWindow.dismiss()
                        } else {
                            container.setPipMode(false)
                            LiveMiniWindow.showContainer(activity, container, false)
                        }
                    }
                }
            }
            Unit
        }

        5 -> Unit

        6 -> {
            // Counts thread context elements; a single one is returned as the element itself
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // A non-Int accumulator counts as 1. For example, a null accumulator and a
                // ThreadContextElement give 2, and an accumulator of 2 gives 3.
                val count = p1 as? Int ?: 1
                if (count == 0) element else count + 1
            } else {
                p1
            }
        }

        7 -> {
            // Finds the first thread context element
            val found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            // Once an element has been found it is kept, so the first ThreadContextElement in fold
            // order wins.
            found ?: element as? ThreadContextElement<*>
        }

        8 -> {
            // Updates each thread context element and remembers its previous value
            val restoredState = p1 as ThreadContextState
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // updateThreadContext returns the thread's previous value. That value is stored at
                // the same index as its element, so the two stay paired. Both arrays need a slot
                // for every ThreadContextElement in the fold.
                val oldValue = element.updateThreadContext(restoredState.context)
                val index = restoredState.index
                restoredState.values[index] = oldValue
                restoredState.index = index + 1
                restoredState.elements[index] = element
            }
            restoredState
        }

        9 -> Unit

        10 -> Unit

        11 -> {
            // Runs the task on the main handler after the given delay
            val delayMillis = p1 as Long
            val task = p2 as Function0<*>
            val runnable = androidx.compose.ui.a_2(task, 2)
            // The task runs on the main handler after delayMillis milliseconds, and the call
            // returns before the task runs.
            MainHandlerProvider.handler().postDelayed(runnable, delayMillis)
            androidx.navigation.a_2(runnable, 21)
        }

        12 -> {
            val raw = p1 as ClassRef
            val args = p2 as List<*>
            // The !! throws NullPointerException if no type table can be collected from the
            // arguments.
            val table = TypeUtils.collectTypes(TypeSystem.DEFAULT, args, true)!!
            TypeUtils.resolveType(raw, table, TypeArgumentLambda(args, 0))
        }

        13 -> {
            val raw = p1 as ClassRef
            val args = p2 as List<*>
            val table = TypeUtils.collectTypes(TypeSystem.DEFAULT, args, true)!!
            val resolved = TypeUtils.resolveType(raw, table, TypeArgumentLambda(args, 1))
            // A type that fails to resolve is returned as null without being mapped.
            if (resolved != null) TypeMapper.mapType(resolved) else null
        }

        // The second argument is ignored, and a non-Boolean first argument throws
        // ClassCastException.
        14 -> p1 as Boolean

        15 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

        16 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)

        // Uses equals, not identity.
        17 -> p1 == p2

        // Counts elements; the element itself is ignored.
        18 -> (p1 as Int) + 1

        19 -> Unit

        20 -> Unit

        21 -> {
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            // Joins elements with a comma. For example, "" and A give "A", then "A" and B give "A,
            // B".
            if (acc.isEmpty()) {
                element.toString()
            } else {
                "${acc}, ${element}"
            }
        }

        22 -> {
            // Adds the element to the context, keeping the continuation interceptor outermost
            val left = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // Removing the element's key first means a new element replaces any old one with the
            // same key instead of being added twice.
            val removed =
                left.minusKey(element.key)
            val result: CoroutineContext =
                if (removed === EmptyCoroutineContext) element else {
                    // Only the interceptor is pulled out, so it can be placed before everything
                    // else.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) d_2(element, removed)
                    else {
                        val rest =
                            removed.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext) d_2(interceptor, element)
                        else d_2(
                            interceptor,
                            d_2(
                                element,
                                rest
                            )
                        )
                    }
                }
            result
        }

        23 -> Unit

        24 -> Unit

        25 -> Unit

        26 -> {
            // Kinds 26 to 28, and every kind that falls to the final branch, pair the view model
            // with a URL that may be null.
            val model = p1 as ConversationScreenViewModel
            val url = p2 as String?
            AudienceLambda(3, url, model)
        }

        27 -> {
            val model = p1 as ConversationScreenViewModel
            val url = p2 as String?
            w0_2(url, model, 2)
        }

        28 -> {
            val model = p1 as ConversationScreenViewModel
            val url = p2 as String?
            w0_2(url, model, 1)
        }

        else -> {
            val model = p1 as ConversationScreenViewModel
            val url = p2 as String?
            w0_2(url, model, 3)
        }
    }
}
