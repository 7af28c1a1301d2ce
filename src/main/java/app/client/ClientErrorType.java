/*
 * Three kinds of client failure: transport, not connected and failed subscribe; getEntries returns
 * one list built once when the enum loads.
 */
package app.client;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ClientErrorType {
    CLIENT_TRANSPORT_ERROR,
    CLIENT_NOT_CONNECTED_ERROR,
    CLIENT_SUBSCRIBE_FAILED_ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
