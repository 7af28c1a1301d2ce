package zendesk.messaging.android.internal.conversationscreen.conversationextension;

// Tag interface.
public interface ExtensionOption {
}
