/*
 * Returns the ConfigSerializer singleton, the same INSTANCE on every call.
 */
package serializers2;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
