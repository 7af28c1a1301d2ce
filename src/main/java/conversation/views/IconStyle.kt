package conversation.views

/**
 * Merged function objects (R8); [kind] picks the role. 23: the top snackbar's default action
 * listener (app/snackbar SmartSnackbar's `defaults`): the action's click already dismisses the
 * snackbar, so it adds nothing.
 */
class IconStyle(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
