package app.player;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AppScope {
    public static final AppScope INSTANCE = new AppScope();
    /**
     * The codec is only produced when getValue is first called through getScope. It is what
     * StartupSupplier's selector 9 supplies, the confirm codec (StartupSupplier stays out of the build).
     */
    public static final Lazy scope = LazyKt.lazy(() -> MessageCodec.confirmCodec);

    public static MessageCodec getScope() {
        // If the holder yields anything other than a MessageCodec, this cast throws.
        return (MessageCodec)scope.getValue();
    }
}
