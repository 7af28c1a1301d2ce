/*
 * Lists four availability states for the conversations list. getEntries returns an EnumEntries
 * list built once from values() in declaration order, so SUCCESS has index 0 and IDLE has index 3.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ConversationsListAvailability {
    SUCCESS,
    FAILED,
    LOADING,
    IDLE;

    private static final /* synthetic */ EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
