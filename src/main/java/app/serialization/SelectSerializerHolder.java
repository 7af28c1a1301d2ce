/*
 * Stateless holder whose serializer() method returns the shared WaitTimeDataSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class SelectSerializerHolder {
    public SelectSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return WaitTimeDataSerializer.INSTANCE;
    }
}
