/*
 * Stateless holder whose serializer() method returns the shared ImageContentSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class NumberSerializerHolder {
    public NumberSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return ImageContentSerializer.INSTANCE;
    }
}
