package messagingsettings

/** What the channel's settings tell the messaging screens and their analytics. */
internal data class MessagingSettings(
    val integrationId: String,
    val multiConvoEnabled: Boolean,
    val analyticsEnabled: Boolean,
)
