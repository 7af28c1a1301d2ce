/*
 * Stateless holder whose serializer() returns the shared StoreRegistry instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class ImageSerializerHolder {
    public ImageSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return StoreRegistry.INSTANCE;
    }
}
