package app.pool;

/**
 * Creates new instances for a {@link FactoryPool} when its pool is empty.
 */
public interface Factory {
    /**
     * Called only when the pool has no instance to hand back.
     */
    Object create();
}
