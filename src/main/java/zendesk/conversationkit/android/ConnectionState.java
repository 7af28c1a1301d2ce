/*
 * Lists four connection states in declaration order. getEntries returns an EnumEntries list that
 * is built once from values() when the class loads.
 */
package zendesk.conversationkit.android;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTED,
    CONNECTING_REALTIME,
    CONNECTED_REALTIME;

    private static final EnumEntries entries;

    static {
        ConnectionState[] valuesArray = values();
        entries = EnumEntriesKt.enumEntries(valuesArray);
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
