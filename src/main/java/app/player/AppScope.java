package app.player;

import runtime.LazyHolder;
import runtime.Lazies;
import scope.Scope;
import unnamed.StartupSupplier;

public final class AppScope {
    public static final AppScope INSTANCE = new AppScope();
    /**
     * The Scope is only produced when getValue is first called through getScope.
     */
    public static final LazyHolder scope = Lazies.of(new StartupSupplier(9));

    public static Scope getScope() {
        // If the holder yields anything other than a Scope, this cast throws.
        return (Scope)scope.getValue();
    }
}
