package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;

/**
 * Creates pools of objects that are allocated by a {@link Factory2} and reset by a
 * {@link Resetter} before they return to the pool.
 */
public final class FactoryPools {
    /** An object that exposes the state it carries while it moves in and out of a pool. */
    public interface Poolable {
        /**
         * acquire() sets the tracker's released flag to false, and reset() sets it to true.
         */
        StateVerifier getPoolState();
    }

    /** Resets internal state within a resource, called prior to returning the resource to the pool. */
    public interface Resetter<T> {
        /**
         * Reset the resource to a "new" state suitable for reuse. The implementer can assume that the
         * given object was previously created by either a factory or a previous call to this method.
         * Generally this involves resetting internal fields to 0, clearing any internal references to
         * other resource
         *
         * @param t to be reset
         */
         void reset(T t);
    }

    /** Allocates new instances for a pool. */
    public interface Factory2<T> {
        /** Allocates new instances for use in the pool. */
        T create();
    }

    /**
     * Returns a new {@link Pool} with the given factory, poolSize, and with the semantics defined
     * by the {@link FactoryPools.FactoryPool}.
     *
     * @see FactoryPools.FactoryPool
     */
    public static FactoryPool createPool(int poolSize, Factory2 factory) {
        // Uses noOpResetter, so objects go back to the pool without being cleared.
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(poolSize);
        return new FactoryPool(pool, factory, noOpResetter);
    }

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory2<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pools.SynchronizedPool pool, Factory2 factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // A null result from the backing pool makes the factory allocate a new object.
            Object result = pool.acquire();
            if (result == null) {
                result = factory.create();
                // Checking the level first avoids building the message when verbose logging is
                // off.
                if (Log.isLoggable(FactoryPools.TAG, Log.VERBOSE)) {
                    Log.v(FactoryPools.TAG, "Created new " + result.getClass());
                }
            }
            if (result instanceof FactoryPools.Poolable) {
                Poolable poolable = (Poolable) result;
                StateVerifier state = poolable.getPoolState();
                // Cleared on every acquire, whether the object is new or reused.
                state.setRecycled(false);
            }

            return (T) result;
        }

        @Override
        public boolean release(T resource) {
            if (resource instanceof FactoryPools.Poolable) {
                Poolable poolable = (Poolable) resource;
                StateVerifier state = poolable.getPoolState();
                // Set before the resetter runs and before the pool accepts the object. It stays
                // true even when pool.reset returns false.
                state.setRecycled(true);
            }
            resetter.reset(resource);
            // The result of the backing pool is passed through unchanged.
            return pool.release(resource);
        }
    }

    private static final String TAG = "FactoryPools";

    public static final Resetter<Object> noOpResetter =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                }
            };
}
