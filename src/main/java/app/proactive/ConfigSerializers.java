/*
 * Supplies a Serializer by reading ProactiveCampaignAction's cached serializer delegate and
 * casting its value.
 */
package app.proactive;

import org.jetbrains.annotations.NotNull;

import serial.Serializer;

public final class ConfigSerializers {
    
    @NotNull
    public final Serializer serializer() {
        // The cast to Serializer assumes the delegate's value is a Serializer.
        return (Serializer) ProactiveCampaignAction.$cachedSerializer$delegate.getValue();
    }
}
