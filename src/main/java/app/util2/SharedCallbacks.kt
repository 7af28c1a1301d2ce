package app.util2

/**
 * The shared callback that logout runs (moved here from the AppHelper grab-bag); it is a
 * StartupSupplier, seen here as the function it is.
 */
object SharedCallbacks {
    @Volatile @JvmField var sharedCache: (() -> Any?)? = null
}
