/*
 * Stateless holder whose serializer() method returns the shared FailedStatusSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class RangeSerializerHolder {
    public RangeSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return FailedStatusSerializer.INSTANCE;
    }
}
