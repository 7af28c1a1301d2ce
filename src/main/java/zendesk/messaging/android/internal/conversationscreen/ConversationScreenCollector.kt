/*
 * Routes values from several view-model flows through one FlowCollector, with mode choosing the
 * handling: 0 records proactive referral data once, 1 rebuilds the message entry list from screen
 * state, 2 reports that list as a MessageListEvent, 3 turns typing updates into SendActivity
 * actions, and any other mode writes a ScreenStatus into the screen state. Each mode casts value
 * to its own expected type, so a collector must only be attached to a flow of that type.
 */
package zendesk.messaging.android.internal.conversationscreen

import conversation.ActivityData
import conversation.AuthorType
import events.MessageEntry
import events.MessageListEvent
import events.SenderRole
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import time.toEpochMillis
import ui.ScreenStatus

/**
 * Collector shared by several flows of [ConversationScreenViewModel]; [mode] selects
 * which kind of value is expected and how it is handled.
 */
class ConversationScreenCollector(
    val viewModel: ConversationScreenViewModel,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val defaults = value as ConversationScreenDefaults?
                if (defaults !is ConversationScreenDefaults) {
                    // A null value ends collection with NoWhenBranchMatchedException; beyond this
                    // check the value is unused.
                    throw NoWhenBranchMatchedException()
                }
                // Runs at most once per view model, because the flag is set to true below and
                // later emissions then skip this block.
                if (viewModel.proactiveReferralId != null && !viewModel.hasSentProactiveReferralData) {
                    val repository = viewModel.repository
                    val referralId = viewModel.proactiveReferralId
                    val pendingReferralId = if (viewModel.hasSentProactiveReferralData) null else referralId
                    viewModel.hasSentProactiveReferralData = true
                    viewModel.savedStateHandle.set("HAS_SENT_PROACTIVE_REFERRAL_DATA", true)
                    val referralData = repository.referralData
                    referralData.referralId = referralId
                    referralData.pendingReferralId = pendingReferralId
                }
            }
            1 -> {
                val conversationScreenState = value as ConversationScreenState
                val messageEntries = viewModel.messageEntries
                // Compare-and-set loop: if another writer replaces messageEntries between the read
                // and the set, the list is rebuilt and the set retried.
                do {
                    val previous = messageEntries.value
                    val messages = conversationScreenState.conversation?.messages
                    val entries = if (messages != null) {
                        // Only BUSINESS authors map to SenderRole.BUSINESS; every other author
                        // type becomes USER, and createdAt is kept as epoch millis.
                        messages.map { message ->
                            MessageEntry(
                                message.id,
                                if (message.author.type == AuthorType.BUSINESS) SenderRole.BUSINESS else SenderRole.USER,
                                toEpochMillis(message.createdAt)
                            )
                        }
                    } else {
                        // A screen state with no conversation clears the entries.
                        emptyList()
                    }
                } while (!messageEntries.compareAndSet(previous, entries))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val messages = value as List<MessageEntry>
                val conversationId = viewModel.screenState.value.conversation?.id
                // Without a loaded conversation the list is dropped, not reported.
                if (conversationId != null) {
                    val eventDispatcher = viewModel.eventDispatcher
                    // Each event gets a fresh random id and the current time.
                    val id = UUID.randomUUID().toString()
                    val timestamp = toEpochMillis(Date())
                    eventDispatcher.onEvent(MessageListEvent(id, conversationId, timestamp, messages))
                }
            }
            3 -> {
                val screenUpdateBase = value as ScreenUpdateBase
                // Any other ScreenUpdateBase subtype throws, so only the two typing updates may
                // reach this mode.
                when (screenUpdateBase) {
                    is TypingStarted -> viewModel.dispatchAction(
                        SendActivity(ActivityData.TYPING_START, screenUpdateBase.conversationId)
                    )
                    is TypingStopped -> viewModel.dispatchAction(
                        SendActivity(ActivityData.TYPING_STOP, screenUpdateBase.conversationId)
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val screenStatus = value as ScreenStatus
                val mutableScreenState = viewModel.mutableScreenState
                // Retries until the swap succeeds, keeping every other field of the latest state
                // and replacing only screenStatus.
                do {
                    val previous = mutableScreenState.value
                } while (!mutableScreenState.compareAndSet(previous, previous.copy(screenStatus = screenStatus)))
            }
        }
    }
}
