/*
 * Lists two regions, each carrying a suffix string that its getter returns unchanged. The suffix
 * is empty for US and ".eu-1" for EU. The entries are cached once at class load as an EnumEntries
 * list.
 */
package zendesk.conversationkit.android;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum Region {
    US(""),
    EU(".eu-1");

    private static final EnumEntries entries;

    @NotNull
    private final String value;

    static {
        Region[] valuesArray = values();
        entries = EnumEntriesKt.enumEntries(valuesArray);
    }

    private Region(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    public final String getValue$zendesk_conversationkit_conversationkit_android() {
        return this.value;
    }
}
