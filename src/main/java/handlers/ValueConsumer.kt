package handlers

/** Takes one value; PluginCallbackAdapter's takes a failure and rethrows it. */
interface ValueConsumer {
    fun accept(value: Any?)
}
