/*
 * Dispatches a single Runnable class to one of many unrelated actions, chosen by an integer type
 * code and applied to an untyped payload cast to the type that action expects. Most branches
 * forward to a static helper or make a single call. Type 2 drains a serial executor one task per
 * run and reschedules itself, and type 8 releases a reentry guard. Type 4 holds most of the logic:
 * it decides whether a message log should scroll to its newest entry, then schedules a delayed
 * callback or waits for layout. It then sets or announces an accessibility description of the
 * latest qualifying entry.
 */
package org.apache.tika.parser.external

import android.widget.Toast
import androidx.activity.f_2
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.tencent.cloud.tuikit.flutter.tuicallkit.utils.CallingVibrator
import conversation.MessageDirection
import ak.CarouselMessage
import ak.ChatActionState
import ak.FormMessage
import ak.ImageActionState
import ak.QuickRepliesMessage
import entries.TextMessage
import executor.SerialExecutor
import guard.ReentryGuard
import app.messagelog.LayoutChangeListener
import messagelog.MessageLogRunnable
import app.serialization.Carousel
import app.serialization.FileContent
import app.serialization.ImageContent
import model.TextContent
import startup.InitializationTask
import toast.ToastHolder
import java.io.InputStream
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView
import zendesk.messaging.android.internal.conversationslistscreen.list.ConversationsListView
import zendesk.ui.android.R
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import zendesk.ui.android.conversation.articleviewer.articlecontent.`ArticleContentView$setupWebViewClient$1`

// Runs one of several deferred tasks on [payload], selected by [type].
class a_2(val payload: Any?, val type: Int) : Runnable {
    override fun run() {
        // Nothing checks the payload against the type code at construction, so a mismatched
        // payload throws ClassCastException only when its branch runs.
        when (type) {
            0 -> ExternalParser.a(payload as InputStream)
            1 -> CallingVibrator.a(payload as CallingVibrator)
            2 -> {
                val dispatcher = payload as SerialExecutor
                val executor = dispatcher.executor
                val taskQueue = dispatcher.queue
                val isRunning = dispatcher.running
                // Only the caller that flips running from false to true polls a task. A concurrent
                // run that finds the flag already true returns without doing anything.
                if (isRunning.compareAndSet(false, true)) {
                    try {
                        (taskQueue.poll() as Runnable?)?.run()
                    } finally {
                        // The flag is cleared in finally so that a throwing task still releases
                        // it. If tasks remain, a fresh type-2 runnable goes to the executor, so
                        // each run executes at most one queued task.
                        isRunning.set(false)
                        if (!taskQueue.isEmpty()) executor.execute(a_2(dispatcher, 2))
                    }
                }
            }
            // The payload is used only to reach the loader whose font manager prefetch is
            // triggered.
            3 -> (payload as InitializationTask).loader.jni.prefetchDefaultFontManager()
            4 -> {
                val messageLogView = payload as MessageLogView
                // An empty entries list leaves lastMessage null, and lastIndex
                // would be -1.
                val size = messageLogView.r.state.entries.size
                // Example: five entries give lastIndex 4, and secondToLastMessage is the entry at
                // index 3.
                val lastIndex = size - 1
                val lastMessage = messageLogView.r.state.entries.lastOrNull()
                val secondToLastMessage = messageLogView.r.state.entries.getOrNull(size - 2)
                val recyclerView = messageLogView.n
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // This is null when the layout manager is not a LinearLayoutManager, which makes
                // shouldScrollToBottom false in both cases below.
                val lastVisibleItemPosition = layoutManager?.findLastVisibleItemPosition()

                // With quick replies after a text message, any of the last three positions counts as the bottom.
                val shouldScrollToBottom = when {
                    // Example with lastIndex 4: positions 4, 3 or 2 qualify here, while the else
                    // case accepts only position 3, the entry just above the newest.
                    lastMessage is QuickRepliesMessage && secondToLastMessage is TextMessage -> lastVisibleItemPosition != null && lastVisibleItemPosition in listOf(lastIndex, lastIndex - 1, lastIndex - 2)
                    else -> lastVisibleItemPosition != null && lastVisibleItemPosition == lastIndex - 1
                }

                // The state's scrollToBottom flag forces the scroll even when the visible position
                // does not qualify.
                if (shouldScrollToBottom || messageLogView.r.state.scrollToBottom) {
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(lastIndex)
                        // The view scrolls at once, then posts f_2 with the same manager and index
                        // to run later on the view's thread.
                        messageLogView.post(f_2(layoutManager, lastIndex, messageLogView, 8))
                    }

                    // When the list is laid out with no layout pending, callback variant 0 is
                    // posted after 1500 ms, but only for a non-empty list. Otherwise a
                    // layout-change listener with the same variant is attached instead.
                    if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                        if (messageLogView.r.state.entries.isNotEmpty()) {
                            recyclerView.postDelayed(MessageLogRunnable(0, messageLogView), 1500L)
                        }
                    } else {
                        recyclerView.addOnLayoutChangeListener(LayoutChangeListener(messageLogView, 0))
                    }
                } else if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                    val state = messageLogView.r.state
                    // Without a scroll, variant 1 is posted only when the state asks to be
                    // notified when settled and has entries.
                    if (state.notifyWhenSettled && state.entries.isNotEmpty()) {
                        recyclerView.postDelayed(MessageLogRunnable(1, messageLogView), 1500L)
                    }
                } else {
                    // Unlike the laid-out case, this listener is attached regardless of
                    // notifyWhenSettled or an empty list.
                    recyclerView.addOnLayoutChangeListener(LayoutChangeListener(messageLogView, 1))
                }

                // Only these six entry kinds can be announced. The latest of them is chosen even
                // if later entries of other kinds follow it.
                val filteredMessages = messageLogView.r.state.entries.filter {
                    it is TextMessage || it is ImageActionState || it is ChatActionState || it is FormMessage || it is QuickRepliesMessage || it is CarouselMessage
                }
                val lastFilteredMessage = filteredMessages.lastOrNull()

                // Nothing is announced when announceChanges is off or no entry qualifies.
                if (lastFilteredMessage != null && messageLogView.r.state.announceChanges) {
                    when (lastFilteredMessage) {
                        is TextMessage -> {
                            // Only inbound text is announced, with the author name and the text,
                            // or an empty string when the content is not TextContent.
                            if (lastFilteredMessage.direction == MessageDirection.INBOUND) {
                                messageLogView.e(
                                    R.string.zuia_new_content_change_accessibility_label,
                                    lastFilteredMessage.message.author.displayName,
                                    (lastFilteredMessage.message.content as? TextContent)?.text.orEmpty()
                                )
                            }
                        }

                        is ImageActionState -> {
                            if (lastFilteredMessage.direction == MessageDirection.INBOUND) {
                                val imageContent = lastFilteredMessage.message.content as? ImageContent
                                // An image with no caption uses the plain received announcement
                                // through e. A captioned one is formatted here and set directly as
                                // the pane title instead.
                                if (imageContent?.text.isNullOrEmpty()) {
                                    messageLogView.e(
                                        R.string.zuia_accessibility_image_message_received_announcement,
                                        lastFilteredMessage.message.author.displayName,
                                        ""
                                    )
                                } else {
                                    val imageDescription = recyclerView.context
                                        .getString(
                                            R.string.zuia_accessibility_image_and_text_message_received_announcement,
                                            lastFilteredMessage.message.author.displayName,
                                            (lastFilteredMessage.message.content as? ImageContent)?.text
                                        )
                                    ViewCompat.setAccessibilityPaneTitle(recyclerView, imageDescription)
                                }
                            }
                        }

                        is ChatActionState -> {
                            // File entries pass the file name, or an empty string when the content
                            // is not FileContent.
                            if (lastFilteredMessage.direction == MessageDirection.INBOUND) {
                                messageLogView.e(
                                    R.string.zuia_accessibility_file_message_received_announcement,
                                    lastFilteredMessage.message.author.displayName,
                                    (lastFilteredMessage.message.content as? FileContent)?.name.orEmpty()
                                )
                            }
                        }

                        is FormMessage -> {
                            if (lastFilteredMessage.direction == MessageDirection.INBOUND) {
                                // Forms have no text to read, so the third argument is empty.
                                messageLogView.e(
                                    R.string.zuia_accessibility_form_message_received_announcement,
                                    lastFilteredMessage.message.author.displayName,
                                    ""
                                )
                            }
                        }

                        is QuickRepliesMessage -> {
                            // Unlike the other kinds, quick replies are announced whatever their
                            // direction.
                            var replyMessageWithActions = recyclerView.context.getString(R.string.zuia_accessibility_quick_replies_available_actions_announcement)
                            val quickReplyButtonLabel = recyclerView.context.getString(R.string.zuia_quick_reply_button_accessibility_label)
                            // This lastMessage shadows the earlier one: it is the second-to-last
                            // filtered entry, not the second-to-last entry overall.
                            val lastMessage = filteredMessages.getOrNull(filteredMessages.size - 2)

                            if (lastMessage is TextMessage) {
                                val lastMessageText = (lastMessage.message.content as? TextContent)?.text
                                // The preceding text message's text is put before the actions
                                // announcement, separated by one space.
                                replyMessageWithActions = "$lastMessageText $replyMessageWithActions"
                            }

                            // Example: replies Yes and No with button label L give "Yes L,No L",
                            // which is appended to the preamble with no separator.
                            val replies = lastFilteredMessage.replies.map { "${it.text} $quickReplyButtonLabel" }.joinToString(",")
                            ViewCompat.setAccessibilityPaneTitle(recyclerView, replyMessageWithActions + replies)
                        }

                        is CarouselMessage -> {
                            val direction = lastFilteredMessage.direction
                            val message = lastFilteredMessage.message
                            if (direction == MessageDirection.INBOUND) {
                                // Content that is not a Carousel is skipped without any
                                // announcement.
                                val carousel = message.content as? Carousel
                                if (carousel != null) {
                                    // The item count both selects the plural form and fills the
                                    // count argument after the author name. For example, three
                                    // items pick the form for 3 and format with the author, then
                                    // 3.
                                    ViewCompat.setAccessibilityPaneTitle(
                                        recyclerView,
                                        messageLogView.context.resources.getQuantityString(
                                            R.plurals.carouselArticles,
                                            carousel.items.size,
                                            message.author.displayName,
                                            carousel.items.size
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The toast is shown only when the holder has one set.
            5 -> ((payload as ToastHolder).toast as Toast?)?.show()
            6 -> ConversationsListView.b(payload as ConversationsListView)
            7 -> ConstraintTrackingWorker.a(payload as ConstraintTrackingWorker)
            // Releases the guard by clearing its lock flag.
            8 -> (payload as ReentryGuard).locked = false
            else -> `ArticleContentView$setupWebViewClient$1`.a(payload as ArticleContentView)
        }
    }
}
