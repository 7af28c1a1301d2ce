/*
 * Builds a table indexed by ConversationsListUiState ordinal that gives FAILED_ENTRY_POINT branch
 * 1 and FAILED_CONVERSATIONS branch 2. SUCCESS, LOADING and IDLE keep 0, so with ordinals 0 to 4
 * the array reads {0, 1, 2, 0, 0}.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

// Maps the failure states of ConversationsListUiState to switch branch numbers.
public abstract class ConversationsListErrorWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ConversationsListUiState.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is caught so the other
            // entry is still set.
            mapping[ConversationsListUiState.FAILED_ENTRY_POINT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ConversationsListUiState.FAILED_CONVERSATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
