package zendesk.messaging.android.internal.validation

/** The messaging screen's conversation field service; MultiChannelHandler kind 14 holds one. Nothing in the tree makes or calls it yet. */
class ConversationFieldService
