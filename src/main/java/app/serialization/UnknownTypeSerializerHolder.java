/*
 * Stateless holder whose serializer() method returns the shared UnknownInputType.UNKNOWN instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class UnknownTypeSerializerHolder {
    public UnknownTypeSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return UnknownInputType.UNKNOWN;
    }
}
