package renderer

/**
 * Options whose properties ObservableProperty (mode 1) guards: once readOnly, a change throws.
 */
interface RendererOptions {
    val readOnly: Boolean
}
