package pip.dialog

/** Title, body and button labels for [PipDialogs.showPipConfirm]; when null the layout's own texts stay. */
data class ConfirmCopy(
    val title: String,
    val body: String,
    val dismiss: String,
    val enable: String,
)
