/*
 * Packs many unrelated one-argument callbacks into one class: c_2 stores an integer kind plus two
 * captured values, and invoke switches on kind to cast those captures and the argument to the
 * types that branch expects. Some branches run a side effect and return Unit, such as removing a
 * posted runnable, writing a preference, opening an item or dismissing a sheet. Others take a
 * rendering or state object and return a rebuilt copy wired to captured views, fragments or
 * holders. A caller must pair each kind with captures of the matching types, because a mismatch
 * only appears as a cast failure when invoke runs.
 */
package androidx.navigation

import app.account.UserAccountStore
import actions.ViewAction
import android.content.SharedPreferences
import android.os.Build
import android.text.Spanned
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.r
import androidx.navigation.compose.x
import app.braleza.BraleZaRendering
import ak.ChatActionState
import chat.LoadMoreEntry
import ak.QuickRepliesMessage
import chat.TextMessage
import checks.ContentChecks
import com.selsaren.lib.util.SingleLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.cloud.tuikit.engine.extension.internal.p
import app.compat.ApiCompat
import conversation.ConversationRole
import conversation.LoadMoreItem
import events.ClickCallback
import app.form.FieldHolder
import app.form.FormSubmitAction
import formbutton.FormButtonRendering
import listing.ConversationsListBuilder
import loading.LoadingIndicatorState
import app.loadmore.LoadMoreAction
import app.loadmore.LoadMoreState
import logging.LogConfig
import logging.LogLevel
import messaging.screen.ContentType
import app.serialization.ImageContent
import model.TextContent
import app.quickreply.QuickReplyOption
import app.quickreply.QuickReplyState
import rendering.RenderingBuilder
import retry.RetryBannerState
import scheduling.HandlerScheduler
import zendesk.conversationkit.android.internal.n1_2
import zendesk.messaging.android.internal.b0_2
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationscreen.delegates.MessageLoadMoreAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.delegates.QuickReplyAdapterDelegate
import zendesk.messaging.android.internal.conversationscreen.f2_2
import zendesk.messaging.android.internal.conversationscreen.g2_2
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.GuideBraleZaBottomSheetFragment
import zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.t
import zendesk.messaging.android.internal.conversationscreen.h1_2
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationListFragment
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListLoadMoreViewHolder
import zendesk.messaging.android.internal.conversationslistscreen.n0_2
import zendesk.messaging.android.internal.conversationslistscreen.w
import zendesk.ui.android.R
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.composer.MessageComposerView
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView
import zendesk.ui.android.conversation.form.FormView

/**
 * kind picks the branch in invoke, and captured1 and captured2 carry that branch's inputs; both
 * are nullable Any so one class can serve every kind.
 */
class c_2(
    @JvmField val kind: Int,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
) : (Any?) -> Any? {

    /**
     * Each call reads kind again, so one instance always behaves as the same callback; casts on
     * arg and the captures throw if the caller passes another type, and generic casts such as List
     * or State are not checked for their element types.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 only forward the captures and the argument, in this order, to the shown
            // functions and return whatever those return.
            0 -> NavController.c(
                captured1 as NavDestination,
                captured2 as NavController,
                arg as NavOptionsBuilder,
            )

            1 -> r(
                captured1 as State<List<NavBackStackEntry>>,
                captured2 as ComposeNavigator,
                arg as DisposableEffectScope,
            )

            2 -> x(
                captured1 as NavHostController,
                captured2 as LifecycleOwner,
                arg as DisposableEffectScope,
            )

            3 -> {
                // Kind 3 runs on a Throwable and cancels the captured runnable on the scheduler's
                // handler; the argument is only cast, never read.
                val host = captured1 as HandlerScheduler
                val callback = captured2 as p
                (arg as Throwable)
                // removeCallbacks with a runnable that was never posted, or has already run,
                // changes nothing, so repeat calls are harmless.
                host.handler.removeCallbacks(callback)
                Unit
            }

            4 -> {
                val self = captured1 as UserAccountStore
                val fallback = captured2 as String
                val key = arg as String
                // A missing key falls back to the captured string, so lookup("x") returning null
                // with fallback "Hello" yields "Hello"; the result is never null.
                self.dictionary().lookup(key) ?: fallback
            }

            5 -> {
                val data = captured1 as SingleLiveData<*>
                val observer = captured2 as Observer<Any?>
                // compareAndSet lets exactly one caller flip dirty from true to false, so a value
                // set once reaches the observer once even if several calls race; later calls see
                // false and skip delivery until dirty is set again.
                if (data.dirty.compareAndSet(true, false)) {
                    observer.onChanged(arg)
                }
                Unit
            }

            6 -> {
                val value = captured1
                val key = captured2 as String
                val editor = arg as SharedPreferences.Editor
                // A null value removes the key instead of storing it, so a later read of that key
                // gets the reader's default.
                if (value == null) {
                    editor.remove(key)
                } else {
                    // Only String, Int, Boolean, Float and Long map to editor methods; the editor
                    // is changed but not committed here, so the caller must apply or commit
                    // afterwards.
                    when (value) {
                        is String -> editor.putString(key, value)
                        is Int -> editor.putInt(key, value)
                        is Boolean -> editor.putBoolean(key, value)
                        is Float -> editor.putFloat(key, value)
                        is Long -> editor.putLong(key, value)
                        else -> {
                            // Unsupported value types are not written.
                            LogConfig.level
                            LogLevel.VERBOSE
                        }
                    }
                }
                Unit
            }

            7 -> {
                val openArticle = captured1 as (Any?) -> Unit
                val state = captured2 as ChatActionState
                (arg as String)
                // The tapped link text in arg is ignored; the callback always receives the action
                // state's message.
                openArticle.invoke(state.message)
                Unit
            }

            8 -> {
                val listener = captured1 as b0_2
                val content = captured2 as ImageContent
                val uri = arg as String
                // The argument order is the uri, the FILE content type, whether the content has
                // non-empty media, then the role parsed from the content's source type value.
                listener.b(
                    uri,
                    ContentType.FILE,
                    ContentChecks.hasNonEmptyMedia(content),
                    ConversationRole.fromValue(content.sourceType.value),
                )
                Unit
            }

            9 -> {
                val holder = captured1 as MessageLoadMoreAdapterDelegate.ViewHolder
                val entry = captured2 as LoadMoreEntry
                val rendering = arg as LoadMoreAction
                // Kind 9 seeds a fresh builder from the incoming rendering, then replaces the
                // callback with one bound to the holder and maps the state through h_2 with the
                // entry; the seeding step keeps any field this branch does not override.
                val builder = RenderingBuilder(3)
                builder.callback = rendering.onRetryClicked
                builder.state = rendering.state
                builder.callback = ClickCallback(holder, 1)
                // The cast assumes the builder's state is a LoadMoreState, which holds because it
                // was just copied from the incoming rendering.
                builder.state = h_2(entry, 21).invoke(builder.state as LoadMoreState) as LoadMoreState
                LoadMoreAction(builder)
            }

            10 -> {
                val message = captured1 as QuickRepliesMessage
                val callbacks = captured2 as QuickReplyAdapterDelegate.ViewHolder
                (arg as QuickReplyState)
                // The incoming QuickReplyState is discarded; options are rebuilt from the
                // message's replies in their order, keeping only id and text.
                val options = message.replies.map { option ->
                    QuickReplyOption(
                        option.id,
                        option.text,
                    )
                }
                // The holder's a and b are passed straight through as the last two constructor
                // arguments.
                QuickReplyState(options, callbacks.a, callbacks.b)
            }

            11 -> {
                val openArticle = captured1 as (Any?) -> Unit
                val message = captured2 as QuickRepliesMessage
                val selectedOption = arg as QuickReplyOption
                // first throws NoSuchElementException if no reply carries the selected id; with
                // duplicate ids the earliest reply wins. The callback gets the message's own reply
                // object, not the QuickReplyOption built for display.
                openArticle(
                    message.replies.first { it.id == selectedOption.id },
                )
                Unit
            }

            // Kind 12 (a link tapped in a text cell) stands in messaging.rendering.TextLinkClickCallback (un-merged).

            13 -> {
                val view = captured1 as MessageLogView
                val messages = captured2 as List<*>
                val rendering = arg as zendesk.ui.android.common.buttonbanner.a_2
                // Kind 13 copies the incoming banner rendering to a builder, binds the click to
                // the view and message list through d_2, and sets dismissal through a ViewAction
                // on the view.
                val builder = rendering.a()
                builder.onViewClicked = d_2(13, view, messages)
                builder.setOnDismiss(ViewAction(3, view))
                zendesk.ui.android.common.buttonbanner.a_2(builder)
            }

            14 -> {
                val holder = captured1 as ConversationsListLoadMoreViewHolder
                val loadMoreItem = captured2 as LoadMoreItem
                val rendering = arg as LoadMoreAction
                // Kind 14 follows the same steps as kind 9 but for the conversations list, with a
                // d_2 click callback and h_2 kind 25.
                val builder = RenderingBuilder(3)
                builder.callback = rendering.onRetryClicked
                builder.state = rendering.state
                builder.callback = d_2(16, holder, loadMoreItem)
                builder.state = h_2(loadMoreItem, 25).invoke(builder.state as LoadMoreState) as LoadMoreState
                LoadMoreAction(builder)
            }

            15 -> {
                val view = captured1 as MessageComposerView
                val dialog = captured2 as BottomSheetDialog
                val mediaType = arg as Int
                // The chosen media type is handed to the composer's callback before the sheet is
                // dismissed, so the callback runs while the dialog is still showing.
                view.e.b.invoke(mediaType)
                dialog.dismiss()
                Unit
            }

            16 -> {
                val coordinator = captured1 as h1_2
                val location = captured2 as f2_2
                (arg as f2_2)
                val screenDependencies = coordinator.g
                // True when the device reports any camera, front or back.
                val hasSystemFeature1 =
                    screenDependencies.a.packageManager.hasSystemFeature("android.hardware.camera.any")
                val context = screenDependencies.a
                // From API 33 the ResolveInfoFlags overload is used; older versions use the int
                // overload with flags 0. empty is true when no activity can handle the intent.
                val empty =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.packageManager.queryIntentActivities(
                            screenDependencies.a(),
                            ApiCompat.systemResolveInfoFlags(),
                        ).isEmpty()
                    } else {
                        context.packageManager.queryIntentActivities(
                            screenDependencies.a(),
                            0,
                        ).isEmpty()
                    }
                // The copy's field for whether a handler exists gets !empty and the camera field
                // gets the feature check, and one field is taken from coordinator.j.k; the
                // trailing mask constant is passed as is.
                f2_2.a(
                    location, null, null, null, null, null, false, null, !empty, hasSystemFeature1, null, null,
                    null, false, null, false, false, coordinator.j.k, null, false, null, false, null, null, null, false,
                    null, 134085887,
                )
            }

            17 -> {
                val view = captured1 as ConversationScreenView
                val connectivityBannerText = captured2 as Spanned
                val state = arg as zendesk.ui.android.common.buttonbanner.b_2
                // The banner's visibility is the screen state's v flag, used for both visible
                // slots, and its colors come from the screen theme's error pair.
                val screenState = view.a.y
                val visible = screenState.v
                val theme = screenState.a
                val errorColor = theme.errorColor
                val onErrorColor = theme.onErrorColor
                zendesk.ui.android.common.buttonbanner.b_2.a(
                    state,
                    zendesk.ui.android.common.buttonbanner.g_2.FAILED_BANNER,
                    null,
                    visible,
                    onErrorColor,
                    null,
                    errorColor,
                    onErrorColor,
                    connectivityBannerText,
                    visible,
                    18,
                )
            }

            // The loading indicator shows only while the fetch state equals LOADING; any other
            // state hides it, and its color follows the theme's onBackgroundColor.
            18 -> (captured1 as g2_2).let { fetchState ->
                val view = captured2 as ConversationScreenView
                (arg as LoadingIndicatorState).copy(
                    shouldShow = fetchState == g2_2.LOADING,
                    color = view.a.y.a.onBackgroundColor,
                )
            }

            19 -> {
                val fragment = captured1 as GuideBraleZaBottomSheetFragment
                val loadingState =
                    captured2 as zendesk.messaging.android.internal.conversationscreen.guidearticleviewer.v
                // Kind 19 keeps the incoming rendering's other fields, applies the loading state
                // through n1_2, and rebinds the menu and URL handlers to the fragment.
                val builder = (arg as BraleZaRendering).toBuilder()
                builder.updateState(n1_2(loadingState, 25))
                builder.onMenuItemClicked = fragment.l
                builder.shouldOverrideUrl = fragment.m
                BraleZaRendering(builder)
            }

            20 -> {
                val fragment = captured1 as GuideBraleZaBottomSheetFragment
                val errorState = captured2 as t
                val builder = (arg as BraleZaRendering).toBuilder()
                // Kind 20 matches kind 19 but applies the error state and also wires retry, so a
                // retry tap reaches the fragment.
                builder.updateState(n1_2(errorState, 24))
                builder.onMenuItemClicked = fragment.l
                builder.shouldOverrideUrl = fragment.m
                builder.onRetryButtonClicked = fragment.j
                BraleZaRendering(builder)
            }

            21 -> {
                val state = captured1 as w
                val fragment = captured2 as ConversationListFragment
                val rendering = arg as zendesk.messaging.android.internal.conversationslistscreen.v
                // Every callback and the state are first copied from the incoming rendering, so
                // any field left unset below keeps its old value; the state is then passed through
                // n1_2 with the captured list state.
                val builder = ConversationsListBuilder(1)
                builder.onBackButtonClicked = rendering.a
                builder.onActionButtonClicked = rendering.b
                builder.onListItemClicked = rendering.c
                builder.onRetryClicked = rendering.d
                builder.onItemActionClicked = rendering.e
                builder.onStartPaging = rendering.g
                builder.onDismissCreateConversationError = rendering.h
                builder.state = rendering.i
                builder.state = n1_2(state, 26).invoke(builder.state as w) as w
                // Each callback is then replaced with one bound to the fragment, with its own
                // index, so all list events reach the fragment whatever the incoming rendering
                // held.
                builder.onBackButtonClicked =
                    zendesk.messaging.android.internal.conversationslistscreen.b_2(fragment, 0)
                builder.onActionButtonClicked =
                    zendesk.messaging.android.internal.conversationslistscreen.b_2(fragment, 1)
                builder.onListItemClicked =
                    zendesk.messaging.android.internal.conversationslistscreen.c_2(fragment, 0)
                builder.onRetryClicked =
                    zendesk.messaging.android.internal.conversationslistscreen.b_2(fragment, 2)
                builder.onItemActionClicked =
                    zendesk.messaging.android.internal.conversationslistscreen.c_2(fragment, 1)
                builder.onStartPaging =
                    zendesk.messaging.android.internal.conversationslistscreen.b_2(fragment, 3)
                builder.onDismissCreateConversationError =
                    zendesk.messaging.android.internal.conversationslistscreen.b_2(fragment, 4)
                // onEvent is not copied from the incoming rendering; the fragment-bound handler is
                // its only source.
                builder.onEvent =
                    zendesk.messaging.android.internal.conversationslistscreen.b_2(fragment, 5)
                zendesk.messaging.android.internal.conversationslistscreen.v(builder)
            }

            22 -> {
                val state = captured1 as n0_2
                val view = captured2 as ConversationsListScreenView
                (arg as LoadingIndicatorState).copy(
                    shouldShow = state == n0_2.LOADING,
                    color = view.n_2.i.a.onBackgroundColor,
                )
            }

            23 -> {
                val view = captured1 as ArticleContentView
                val activeConversationId = captured2 as String
                (arg as RetryBannerState)
                // The incoming banner state is discarded; a new one is built from the view's
                // colors, the captured id and the localized tap-to-retry label.
                val backgroundColor = view.n.e.b
                val retryMessage = view.context.getString(R.string.zuia_guide_article_view_tap_to_retry_label)
                val textColor = view.n.e.b
                RetryBannerState.create(textColor, backgroundColor, activeConversationId, retryMessage)
            }

            24 -> {
                val view = captured1 as ConversationExtensionView
                val conversationId = captured2 as String
                (arg as RetryBannerState)
                // Same construction as kind 23, but the colors come from the extension view's own
                // rendering fields.
                val backgroundColor = view.n.i.e
                val retryMessage = view.context.getString(R.string.zuia_guide_article_view_tap_to_retry_label)
                val textColor = view.n.i.e
                RetryBannerState.create(textColor, backgroundColor, conversationId, retryMessage)
            }

            25 -> {
                val view = captured1 as FormView
                val formScreenState = captured2 as FormSubmitAction
                // Only the form button's b field is replaced, with a d_2 callback bound to the
                // form view and the submit action; every other field keeps the incoming
                // rendering's value.
                val builder = (arg as FormButtonRendering).toBuilder()
                builder.b = d_2(22, view, formScreenState)
                FormButtonRendering(builder)
            }

            // Any other kind (a select field's options picked) stands in app.form.SelectOptionsChangedCallback (un-merged).
            else -> Unit
        }
    }
}
