/*
 * Stateless holder whose serializer() method returns the shared DownloadFailedSerializer instance.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

public final class EmailFieldSerializerHolder {
    public EmailFieldSerializerHolder() {
    }

    @NotNull
    public final serial.Serializer serializer() {
        return DownloadFailedSerializer.INSTANCE;
    }
}
