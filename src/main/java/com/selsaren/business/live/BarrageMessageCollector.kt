/*
 * Routes each value emitted by a flow to a screen-specific handler, chosen by `kind`, which casts
 * `target` and `value` to the types that branch expects; a mismatched pairing throws
 * ClassCastException. Kind 0 pushes a live list into a list activity and its adapter. Kind 1 diffs
 * a barrage message list against `BarrageSession.lastIndex` and sends only newly appended messages
 * through the session channel, while keeping a capped copy in `listState`. Kind 3 hands guide
 * article viewer states to the bottom sheet fragment. Kinds other than 0 to 3 drive the messaging
 * activity's progress indicator, retry view and fragment navigation.
 */
package com.selsaren.business.live

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selsaren.business.live.barrage.BarrageSession
import io.trtc.tuikit.atomicxcore.api.live.LiveInfo
import kotlinx.coroutines.flow.FlowCollector
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * One collector type serves several flows; `kind` fixes which branch of `emit` runs, so it must
 * match what `target` is and what the flow emits.
 */
class BarrageMessageCollector(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val items = value as List<LiveInfo>
                (target as LiveListActivity).apply {
                    // Both the activity field and the adapter list are replaced before the full
                    // redraw, so they always hold the same list instance.
                    liveList = items
                    adapter.liveList = items
                    adapter.notifyDataSetChanged()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val newList = value as List<LiveMessageInfo>
                val session = target as BarrageSession
                val newSize = newList.size
                // `lastIndex` holds how many messages have already been seen; a negative value
                // means nothing has been collected yet.
                val lastSize = session.lastIndex
                val currentList = session.listState.value

                // When an empty list arrives after a non-empty one, only the counter resets to 0;
                // `listState` keeps the old messages and nothing is sent.
                if (newList.isEmpty() && currentList.isNotEmpty()) {
                    val previousSize = currentList.size
                    session.lastIndex = 0
                } else {
                    when {
                        // On the first emission the existing messages are only counted, not sent,
                        // so earlier history is not forwarded as new barrage.
                        lastSize < 0 -> session.lastIndex = newSize
                        newSize > lastSize -> {
                            // Forward only the messages added since the last emission
                            session.channel.trySend(newList.subList(lastSize, newSize).toMutableList<LiveMessageInfo>())
                            session.lastIndex = newSize
                        }
                        // A shorter list moves the counter back without sending, so the next
                        // growth is measured from the new size.
                        newSize < lastSize -> session.lastIndex = newSize
                    }
                    // Only the first 500 messages are kept in state, but `lastIndex` follows the
                    // full size, so a 600-item list leaves 500 in state and `lastIndex` at 600.
                    session.listState.value = newList.take(500)
                }
            }
            2 -> {
                val enabled = value as Boolean
                val provider = target as zendesk.android.internal.proactivemessaging.b_2
                val entries = provider.d
                if (enabled) {
                    for (key in entries.keys) {
                        if (key != null) throw ClassCastException()
                        val list = entries[null] as List<*>?
                        if (list != null) {
                            val iterator = list.iterator()
                            if (iterator.hasNext()) throw androidx.fragment.app.j_2.g(iterator)
                        }
                    }
                } else {
                    for (key in entries.keys) {
                        if (key != null) throw ClassCastException()
                        val list = entries[null] as List<*>?
                        if (list != null) {
                            val iterator = list.iterator()
                            if (!iterator.hasNext()) continue
                            if (iterator.next() == null) {
                                (provider.c.invoke() as Number).toLong()
                                throw NullPointerException()
                            }
                            throw ClassCastException()
                        }
                    }
                }
            }
            3 -> {
                val state = value as zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.x
                val fragment = target as GuideBraleZaBottomSheetFragment
                // Three state subtypes post work through `braleZa.a`, `u` is ignored, and any
                // other subtype throws NoWhenBranchMatchedException.
                when (state) {
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.t ->
                        fragment.braleZa.a(androidx.navigation.c_2(20, fragment, state))
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.v ->
                        fragment.braleZa.a(androidx.navigation.c_2(19, fragment, state))
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.w ->
                        fragment.braleZa.a(zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.f_2(fragment, state))
                    is zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.u -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val state = value as zendesk.messaging.android.internal.messagingscreen.c0_2
                val activity = target as MessagingActivity
                when (state) {
                    is zendesk.messaging.android.internal.messagingscreen.a0_2 -> {
                        // 0 and 8 are `View.VISIBLE` and `View.GONE`. The loading state hides the
                        // retry view and shows the spinner only when `P()` is true.
                        if (activity.retryErrorView.visibility == 0) activity.retryErrorView.visibility = 8
                        if (activity.P()) activity.circularProgressIndicator.show()
                    }
                    is zendesk.messaging.android.internal.messagingscreen.y_2 -> {
                        // The spinner is hidden in every case; the retry view is shown and bound
                        // to `activity.n` only when `P()` is true.
                        activity.circularProgressIndicator.hide()
                        if (activity.P()) {
                            activity.retryErrorView.visibility = 0
                            activity.retryErrorView.a(activity.n)
                        }
                    }
                    is zendesk.messaging.android.internal.messagingscreen.b0_2 -> {
                        // The fragment is replaced only when `P()` is true or `state.a` is set;
                        // the spinner hide and view-model call below run either way.
                        if (activity.P() || state.a) {
                            val navigator = activity.messagingNavigator
                            val isConversation = state.b is zendesk.messaging.android.internal.messagingscreen.n
                            // The fragment tag follows the same `n` check that picks the fragment,
                            // so the tag and the fragment type always agree.
                            val tag = if (isConversation) "ConversationFragment" else "ConversationListFragment"
                            val credentials = zendesk.messaging.android.internal.messagingscreen.m.b.a(
                                activity.intent,
                                zendesk.messaging.android.internal.messagingscreen.m.a[0]
                            )
                            val fragment: Fragment = run {
                                val convState = state.b
                                if (convState is zendesk.messaging.android.internal.messagingscreen.n) {
                                    com.bumptech.glide.c_2.C(credentials, convState.a, convState.b, convState.c, convState.d)
                                } else {
                                    val f = ConversationListFragment()
                                    val b = Bundle()
                                    // The list fragment gets the credentials read from the
                                    // launching intent through its arguments bundle under this
                                    // key.
                                    b.putString("ConversationListFragment.ARG_CREDENTIALS", credentials)
                                    f.arguments = b
                                    f
                                }
                            }
                            d0.g_2.h(navigator, fragment, tag)
                        }
                        activity.circularProgressIndicator.hide()
                        val vm = activity.messagingScreenViewModel
                        // Runs after every `b0_2` state, whether or not navigation happened.
                        vm.d(zendesk.messaging.android.internal.messagingscreen.v.a)
                    }
                }
            }
        }
    }
}
