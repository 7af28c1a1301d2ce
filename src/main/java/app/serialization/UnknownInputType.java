/*
 * Enum serializer over every RoutingStatus entry, exposed as one shared instance, with
 * RoutingStatus.UNKNOWN passed as its unknown value.
 */
package app.serialization;

import app.serialization2.EnumSerializer;

public final class UnknownInputType extends EnumSerializer {
    public static final UnknownInputType UNKNOWN = new UnknownInputType(RoutingStatus.UNKNOWN, (Enum[]) RoutingStatus.getEntries().toArray(new RoutingStatus[0]));

    public UnknownInputType(Enum unknown, Enum[] values) {
        super(unknown, values);
    }
}
