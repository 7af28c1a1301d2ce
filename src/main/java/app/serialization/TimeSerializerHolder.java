/*
 * Stateless holder whose serializer() returns the shared TimeSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class TimeSerializerHolder {
    public TimeSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return TimeSerializer.INSTANCE;
    }
}
