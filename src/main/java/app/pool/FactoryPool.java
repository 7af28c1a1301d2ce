package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * A pool that creates instances through {@link Factory} when empty. A
 * {@link Poolable} is marked not released on acquisition and released on
 * release, where the supplied resetter also clears the instance.
 */
public final class FactoryPool implements Pools.Pool {

    public final Pools.SynchronizedPool pool;
    public final Factory factory;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public Object acquire() {
        // The factory runs only when the pool has nothing to return.
        Object result = pool.acquire();
        if (result == null) {
            result = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                result.getClass().toString();
            }
        }
        // Clears the released mark so a reacquired instance does not look released.
        if (result instanceof Poolable) {
            ((Poolable) result).state().released = false;
        }
        return result;
    }

    @Override
    public boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ((Poolable) instance).state().released = true;
        }
        // Reset runs before the pool stores the instance, so acquire never returns stale contents.
        // It runs even when the pool is full and release returns false.
        resetter.reset(instance);
        return pool.release(instance);
    }
}
