/*
 * Defines five distinct, stateless ExtensionOption values, each created once in the static block.
 * The class has no fields and no equals override, so code can tell the values apart only by
 * reference.
 */
package zendesk.messaging.android.internal.conversationscreen.conversationextension;

public final class ExtensionOptionImpl implements ExtensionOption {
    public static final ExtensionOptionImpl FIFTH;
    public static final ExtensionOptionImpl FOURTH;
    public static final ExtensionOptionImpl THIRD;
    public static final ExtensionOptionImpl SECOND;
    public static final ExtensionOptionImpl FIRST;

    static {
        // Created in order, FIRST through FIFTH; each is a separate object, so FIRST == SECOND is
        // false.
        FIRST = new ExtensionOptionImpl();
        SECOND = new ExtensionOptionImpl();
        THIRD = new ExtensionOptionImpl();
        FOURTH = new ExtensionOptionImpl();
        FIFTH = new ExtensionOptionImpl();
    }
}
