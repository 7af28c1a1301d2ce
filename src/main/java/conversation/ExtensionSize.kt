package conversation

/** The height a web view action's extension sheet opens at, as the action's size names it; [analyticsValue] for the analytics. */
enum class ExtensionSize {
    FULL,
    TALL,
    COMPACT;

    val analyticsValue: String get() = name.lowercase()
}
