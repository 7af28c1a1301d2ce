package app.form

/**
 * The options picked in a select field (was androidx.navigation.c_2's last kind): [callback] hears
 * them first, then the field's earlier listener, [holder]'s onTextChanged.
 */
internal class SelectOptionsChangedCallback(
    private val callback: FieldIndexCallback,
    private val holder: FieldCallbacks,
) : (List<SelectOption>) -> Unit {

    override fun invoke(selectOptions: List<SelectOption>) {
        // The select callback runs before the field holder is told.
        callback.invoke(selectOptions)
        holder.onTextChanged.invoke(selectOptions)
    }
}
