/*
 * Exposes one shared instance, INSTANCE, created when the class loads; the class holds no state.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension;

public final class ExtensionDefaults {
    public static final ExtensionDefaults INSTANCE = new ExtensionDefaults();
}
