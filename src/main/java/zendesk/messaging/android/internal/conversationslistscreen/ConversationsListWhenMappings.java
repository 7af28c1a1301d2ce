/*
 * Builds two lookup tables once, when the class initializes. $EnumSwitchMapping$0 gives three
 * ConnectionStatus values the branch numbers 1 to 3, and $EnumSwitchMapping$1 gives all five
 * ConversationsListUiState values the numbers 1 to 5. Each entry is set inside its own try, so a
 * constant missing at run time is skipped and its slot stays 0.
 */
package zendesk.messaging.android.internal.conversationslistscreen;

import zendesk.conversationkit.android.ConnectionStatus;

// Maps ConnectionStatus and ConversationsListUiState ordinals to switch branch numbers.
public abstract class ConversationsListWhenMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Any ConnectionStatus constant other than these three keeps 0 in this table.
        int[] statusMapping = new int[ConnectionStatus.values().length];
        try {
            statusMapping[ConnectionStatus.DISCONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[ConnectionStatus.CONNECTING_REALTIME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMapping[ConnectionStatus.CONNECTED_REALTIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = statusMapping;
        // Numbers follow this list, not enum order: SUCCESS 1, LOADING 2, FAILED_ENTRY_POINT 3,
        // FAILED_CONVERSATIONS 4, IDLE 5. With ordinals 0, 3, 1, 2 and 4, the array reads {1, 3,
        // 4, 2, 5}.
        int[] stateMapping = new int[ConversationsListUiState.values().length];
        try {
            stateMapping[ConversationsListUiState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ConversationsListUiState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ConversationsListUiState.FAILED_ENTRY_POINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ConversationsListUiState.FAILED_CONVERSATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateMapping[ConversationsListUiState.IDLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$1 = stateMapping;
    }
}
