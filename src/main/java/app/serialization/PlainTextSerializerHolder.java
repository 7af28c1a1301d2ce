/*
 * Stateless holder whose serializer() method returns the shared PlainTextSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class PlainTextSerializerHolder {
    public PlainTextSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return PlainTextSerializer.INSTANCE;
    }
}
