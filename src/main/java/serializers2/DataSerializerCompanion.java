/*
 * Returns the DataSerializer singleton, the same INSTANCE on every call.
 */
package serializers2;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class DataSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
