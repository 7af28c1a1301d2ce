/*
 * Two conversation events, with their entry list built once from values() and reused by
 * getEntries.
 */
package conversation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


import org.jetbrains.annotations.NotNull;

public enum ConversationEvent {
    CONVERSATION_OPENED,
    REPLIED_TO;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
