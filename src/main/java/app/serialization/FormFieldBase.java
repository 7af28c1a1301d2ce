/*
 * Abstract serializable base for form fields that carries one ActionType payload, while subclasses
 * supply a label. The static block builds two lazy holders: one in an array that serves as the
 * child serializer for the payload, and one for a cached serializer. writeSelf encodes the payload
 * as element 0 through that child serializer.
 */
package app.serialization;

import org.jetbrains.annotations.NotNull;

@serial.Serializable
public abstract class FormFieldBase {
    @NotNull
    public static final ZoomState Companion = new ZoomState();
    /**
     * Slot 0 holds the serializer that writeSelf uses for the data element.
     */
    public static final lazy.LazyHolder[] lazySerializers;
    /**
     * A lazy holder whose value is read and cast elsewhere to obtain this type's serializer.
     */
    public static final Object cachedSerializerDelegate;

    public final ActionType data;

    // Deserialization constructor; the mask of seen fields is not used
    public FormFieldBase(ActionType actionType, int seenMask) {
        this.data = actionType;
    }

    public abstract String getLabel();

    // Child serializers and the cached serializer are created lazily, publication-safe
    static {
        lazy.LazyMode mode = lazy.LazyMode.PUBLICATION;
        lazySerializers = new lazy.LazyHolder[]{lazy.Lazies.create(mode, new AppListRules(24))};
        cachedSerializerDelegate = lazy.Lazies.create(mode, new AppListRules(25));
    }

    public FormFieldBase(ActionType actionType) {
        this.data = actionType;
    }

    /**
     * Writes only the data field, at element index 0 of serialDesc; this index has to match the
     * descriptor's slot for data.
     */
    public static final void writeSelf(FormFieldBase self, encoding.ElementEncoder output, descriptors.Descriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, (serial.SerialStrategy) lazySerializers[0].getValue(), self.data);
    }
}
