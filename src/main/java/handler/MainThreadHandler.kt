package handler

/** A listener of the SDK's events, told on the main thread. */
fun interface MainThreadHandler {
  fun onEvent(event: Any)
}
