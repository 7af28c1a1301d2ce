/*
 * Removes the given listener from the event dispatcher's listener list at once, without
 * suspending.
 */
package zendesk.android

import handler.MainThreadHandler

internal class RemoveListenerCoroutine(
  private val conversationSdkCore: ConversationSdkCore,
  private val listener: MainThreadHandler
) {

  operator fun invoke() {
    conversationSdkCore.eventDispatcher.listeners.remove(listener)
  }

}
