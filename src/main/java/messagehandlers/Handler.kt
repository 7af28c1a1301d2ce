package messagehandlers

/**
 * A handler that HandlerRegistry keys by type.
 */
interface Handler {
    val type: Int
}
