package zendesk.conversationkit.android.internal.user.data

/** The user action processor's in-memory data source (R8 name); MultiChannelHandler kind 12 holds one. Nothing in the tree makes or calls it yet. */
class s
