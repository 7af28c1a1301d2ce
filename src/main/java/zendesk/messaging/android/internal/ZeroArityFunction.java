package zendesk.messaging.android.internal;

public final class ZeroArityFunction extends kotlin.jvm.internal.Lambda {
    /**
     * FIRST_INSTANCE and INSTANCE are two distinct objects, not one shared reference.
     */
    public static final ZeroArityFunction FIRST_INSTANCE = new ZeroArityFunction();
    public static final ZeroArityFunction INSTANCE = new ZeroArityFunction();

    public ZeroArityFunction() {
        super(0);
    }
}
