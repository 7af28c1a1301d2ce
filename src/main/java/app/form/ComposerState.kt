package app.form

/**
 * The messaging composer's state that its text watcher (TextWatcherHandler's default kind) reads:
 * emptying the text clears the attachment button's state.
 */
class ComposerState {
    @JvmField
    var attachmentButtonState: Any? = null
}
