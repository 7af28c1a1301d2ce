package callbacks

/**
 * A form field's focus, handed on to the form's [onFormFocusChanged]; [kind] tells the field's kind
 * (5 text, 6 email, 7 select).
 */
internal class FocusCallback(private val onFormFocusChanged: (Boolean) -> Unit, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(hasFocus: Boolean) = onFormFocusChanged(hasFocus)
}
