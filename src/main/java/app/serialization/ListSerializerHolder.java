/*
 * Stateless holder whose serializer() returns the shared ListSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class ListSerializerHolder {
    public ListSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return ListSerializer.INSTANCE;
    }
}
