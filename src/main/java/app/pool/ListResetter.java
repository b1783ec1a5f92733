/*
 * Empties a pooled list so the pool hands it back with no elements.
 */
package app.pool;

import java.util.List;

public final class ListResetter implements FactoryPools.Resetter {
    /** Resets the given list. */
    @Override
    public void reset(Object resource) {
        List<?> list = (List<?>) resource;
        list.clear();
    }
}
