/*
 * One Function2 class serves several callbacks. _id picks the body, and _f1 and _f2 hold captured
 * values that each branch casts back to the type it needs. Kind 0 opens the host about route with
 * the anchor id and then calls the captured provider. Kind 1 writes one coroutine context element
 * into a shared array. Every other id passes a value built from the list, form message and code to
 * the view model's e. A value of the wrong type fails at its cast with ClassCastException. Every
 * branch returns Unit.
 */
package com.selsaren.business.live

import androidx.lifecycle.viewModelScope
import com.selsaren.client.route.DecodeNavigator
import ak.FormMessage
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenViewModel

class AudienceLambda(
    val _id: Int,
    val _f1: Any?,
    val _f2: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (_id) {
            0 -> {
                val activity = _f1 as LiveAudienceActivity
                val onPrev = _f2 as LiveAudienceArgumentProvider
                // These casts only check the argument types; the two strings are not used.
                p1 as String
                p2 as String
                DecodeNavigator.navigate(
                    "/live/host_about",
                    4,
                    mapOf(Pair("anchorId", activity.getAnchorId()))
                )
                onPrev()
                return Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val contextIndex = _f1 as Array<CoroutineContext>
                val index = _f2 as Ref.IntRef
                p1 as Unit
                // The post-increment writes the current slot and then advances the shared counter.
                // Example: with element 0, slot 0 is written and the counter becomes 1. Writing
                // past the array's end throws ArrayIndexOutOfBoundsException.
                contextIndex[index.element++] = p2 as CoroutineContext.Element
                return Unit
            }
            // Kind 2 (a form's shown field, for a conversation) stands in zendesk.messaging.android.internal.conversationscreen.FormDisplayedFieldsCallback (un-merged).
            else -> {
                val code = _f1 as String?
                val bool = _f2 as ConversationScreenViewModel
                val list = p1 as List<Any?>
                val list2 = p2 as FormMessage
                // A null code skips the call.
                if (code != null) {
                    bool.e(zendesk.messaging.android.internal.conversationscreen.k0_2(list, list2, code))
                }
                return Unit
            }
        }
    }
}
