/*
 * Returns the ResultSerializer singleton, the same INSTANCE on every call.
 */
package serializers2;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

public final class ResultSerializerCompanion {
    @NotNull
    public final Serializer serializer() {
        return ResultSerializer.INSTANCE;
    }
}
