/*
 * One no-argument callback class serves many call sites: the integer kind picks a branch, and
 * target holds whatever that branch needs. Each branch first casts target to its own expected
 * type, so a target of any other type throws ClassCastException. Some branches act on views,
 * dialogs, activities or view models and return Unit. Others build and return a value from target,
 * such as a RecyclerView, a system service or a new wrapper around fields of a result object.
 * Because the class itself implements () -> Any?, an instance can be passed wherever such a lambda
 * is expected.
 */
package pip.dialog

import android.app.Dialog
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.carousel.ArticleCarouselItem
import app.form.FormFocusAction
import app.logging.LogLevel
import app.logging.Logger
import app.serialization.Conversation
import app.serialization.User
import com.selsaren.client.base.paging.DeLoadStateAdapter
import com.selsaren.lib.compose.components.ComposeDialog
import zendesk.conversationkit.android.a0_2
import zendesk.conversationkit.android.b0_2
import zendesk.conversationkit.android.c0_2
import zendesk.conversationkit.android.d0_2
import zendesk.conversationkit.android.f0_2
import zendesk.conversationkit.android.internal.b2_2
import zendesk.conversationkit.android.internal.c4_2
import zendesk.conversationkit.android.internal.d3_2
import zendesk.conversationkit.android.internal.e3_2
import zendesk.conversationkit.android.internal.f2_2
import zendesk.conversationkit.android.internal.g3_2
import zendesk.conversationkit.android.internal.i2_2
import zendesk.conversationkit.android.internal.v2_2
import zendesk.conversationkit.android.internal.w2_2
import zendesk.conversationkit.android.internal.x1_2
import zendesk.conversationkit.android.internal.x2_2
import zendesk.conversationkit.android.internal.y2_2
import zendesk.conversationkit.android.internal.z2_2
import zendesk.conversationkit.android.j0_2
import zendesk.conversationkit.android.k0_2
import zendesk.conversationkit.android.l_2
import zendesk.conversationkit.android.u
import zendesk.conversationkit.android.w
import zendesk.messaging.R
import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.carousel.ArticleCarouselViewHolder
import zendesk.ui.android.conversation.file.FileView

/**
 * No-argument callback whose behaviour is selected by [kind]; [target] holds the value
 * captured for that case.
 */
class LambdaInvoker(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Kinds 0–7 and 9–27 have their own branches. Every other value falls through to the final
     * branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val dialog = target as Dialog
                // The tracked dialog is cleared only while it is still this one. If
                // setCurrentDialog has already stored a newer dialog, that newer one stays
                // tracked, which matches the identity check in setCurrentDialog's own dismiss
                // action.
                if (PipDialogs.currentDialog === dialog) {
                    PipDialogs.currentDialog = null
                }
                return Unit
            }

            1 -> {
                val viewHolder = target as MessageLoadMoreAdapterDelegate.ViewHolder
                // Because of the safe call, nothing runs and Unit is still returned when the
                // holder's a is null.
                viewHolder.a?.invoke()
                return Unit
            }

            2 -> {
                (target as DeLoadStateAdapter).retry()
                return Unit
            }

            3 -> {
                val messageLogView = target as MessageLogView
                messageLogView.v = true
                return Unit
            }

            4 -> {
                val composeDialog = target as ComposeDialog
                composeDialog.dismissAllowingStateLoss()
                return Unit
            }

            5 -> {
                val item = target as ArticleCarouselItem
                val j = ArticleCarouselViewHolder.j
                // The item's onClick receives the item itself as its argument.
                item.onClick.invoke(item)
                return Unit
            }

            6 -> {
                val listView = target as ConversationsListView
                val f = ConversationsListView.f
                // Returns the RecyclerView with that id, or null when the list view has no such
                // descendant.
                return listView.findViewById<RecyclerView>(R.id.zma_conversations_list_screen_recycler_view)
            }

            7 -> {
                // Returns target unchanged, so the instance behaves as a constant supplier.
                return target
            }

            9 -> {
                val fileView = target as FileView
                fileView.d.a.invoke()
                return Unit
            }

            // Kinds 10 to 22 each take a result object and return a new value built from its
            // fields. Each nested cast, such as result.a to k0_2 and then its a to Conversation or
            // User, throws ClassCastException when the held value has a different type.
            10 -> {
                val result = target as f2_2
                return zendesk.conversationkit.android.o((result.a as k0_2).a as Conversation)
            }

            11 -> {
                val result = target as w2_2
                return w(result.a)
            }

            12 -> {
                val result = target as b2_2
                return zendesk.conversationkit.android.j_2(result.connectionStatus)
            }

            13 -> {
                val result = target as z2_2
                return b0_2(result.a, result.b)
            }

            14 -> {
                val result = target as v2_2
                return u(result.a, result.b)
            }

            15 -> {
                val result = target as x1_2
                return zendesk.conversationkit.android.i_2(result.a)
            }

            16 -> {
                val result = target as x2_2
                // Kinds 10, 16 and 21 all return the same kind of o value, each built from a
                // Conversation held inside a k0_2.
                return zendesk.conversationkit.android.o((result.a as k0_2).a as Conversation)
            }

            17 -> {
                val result = target as e3_2
                return c0_2((result.a as j0_2).a)
            }

            18 -> {
                val result = target as d3_2
                return f0_2((result.a as k0_2).a as User)
            }

            19 -> {
                val result = target as y2_2
                return a0_2(result.a)
            }

            20 -> {
                val user = target as User
                // first() throws NoSuchElementException when the user has no conversations.
                // Otherwise only the first entry is used.
                return l_2(user.conversations.first() as Conversation)
            }

            21 -> {
                val result = target as i2_2
                return zendesk.conversationkit.android.o((result.a as k0_2).a as Conversation)
            }

            22 -> {
                val result = target as g3_2
                return d0_2((result.a as j0_2).a)
            }

            23 -> {
                val holder = target as c4_2
                // Returns the ConnectivityManager found through ContextCompat, which is null when
                // that service cannot be obtained.
                return ContextCompat.getSystemService(holder.a, ConnectivityManager::class.java)
            }

            24 -> {
                val activity = target as ImageViewerActivity
                activity.onBackPressed()
                return Unit
            }

            25 -> {
                val fragment = target as GuideBraleZaBottomSheetFragment
                // A null b is turned into the same UninitializedPropertyAccessException that
                // reading an unset lateinit property would raise, so the view model call never
                // runs on null.
                val viewModel = fragment.b
                    ?: throw UninitializedPropertyAccessException("lateinit property guideBraleZaViewModel has not been initialized")
                viewModel.b(zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.a_2.c)
                return Unit
            }

            26 -> {
                val activity = target as MessagingActivity
                // Same guard as kind 25: a null f throws before the view model receives its event.
                val viewModel = activity.f
                    ?: throw UninitializedPropertyAccessException("lateinit property messagingScreenViewModel has not been initialized")
                viewModel.d(zendesk.messaging.android.internal.messagingscreen.w.a)
                return Unit
            }

            27 -> {
                val articleView = target as ArticleContentView
                // With q set, n.c is invoked and then g() runs. With q null, f() runs and FAILED
                // is passed to n.b.
                if (articleView.q != null) {
                    articleView.n.c.invoke()
                    articleView.g()
                } else {
                    val level = Logger.level
                    val verbose = LogLevel.VERBOSE
                    articleView.f()
                    articleView.n.b.invoke(zendesk.ui.android.conversation.articleviewer.articlecontent.c_2.FAILED)
                }
                return Unit
            }

            else -> {
                // Kind 8, kinds of 28 and above and negative kinds all land here, so they all need
                // a FormFocusAction as target.
                val action = target as FormFocusAction
                action.invoke()
                return Unit
            }
        }
    }
}
