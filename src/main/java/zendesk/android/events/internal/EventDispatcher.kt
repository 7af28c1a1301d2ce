package zendesk.android.events.internal

import handler.MainThreadHandler
import java.util.concurrent.CopyOnWriteArraySet

/** Holds the listeners of the SDK's events. */
internal class EventDispatcher {
  val listeners = CopyOnWriteArraySet<MainThreadHandler>()
}
