/*
 * Stateless holder whose serializer() returns the shared DateSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class DateSerializerHolder {
    public DateSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return DateSerializer.INSTANCE;
    }
}
