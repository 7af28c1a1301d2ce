/*
 * Builds FactoryPools of a given capacity on a SynchronizedPool; every pool shares the one
 * IndexedCallback(15) instance as its resetter.
 */
package app.pool;

import androidx.core.util.Pools;

import callbacks.IndexedCallback;

public abstract class PoolFactory {

    public static final IndexedCallback sharedResetter = new IndexedCallback(15);

    public static FactoryPool createPool(int size, Factory factory) {
        return new FactoryPool(new Pools.SynchronizedPool<>(size), factory, sharedResetter);
    }
}
