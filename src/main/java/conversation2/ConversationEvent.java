package conversation2;

import com.bumptech.glide.c_2;

import enums.EnumEntryList;

import org.jetbrains.annotations.NotNull;

public enum ConversationEvent {
    CONVERSATION_OPENED,
    REPLIED_TO;
    
    /**
     * Built once from values(), in declaration order.
     */
    private static final EnumEntryList $ENTRIES = c_2.n(values());
    
    @NotNull
    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
