package requests

/** The one response a handlers.RequestHandler gives whatever it was asked. */
class DefaultResponse private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DefaultResponse()
    }
}
