package app.registry;

import b7.m_2;
import b7.v_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import u7.k_2;

import yg.b_2;

/**
 * Load paths are stored per data, resource and transcode class triple. A null path is never
 * stored, so the shared empty path records a missing result.
 */
public final class LoadPathCache {
    // Shared path stored in place of a missing one.
    public static final v_2<?, ?, ?> emptyPath;
    public final ArrayMap<k_2, v_2<?, ?, ?>> paths = new ArrayMap<>();
    public final AtomicReference<k_2> key = new AtomicReference<>();

    static {
        // The empty path uses Object for all three classes and wraps one m_2 with no entries. It
        // is built once when the class loads.
        Class dataClass1 = Object.class;
        Class resourceClass1 = Object.class;
        Class transcodeClass1 = Object.class;
        List list = Collections.emptyList();
        b_2 pool = new b_2();
        m_2 loadPath = new m_2<>(dataClass1, resourceClass1, transcodeClass1, list, pool, null);
        Class dataClass2 = Object.class;
        Class resourceClass2 = Object.class;
        Class transcodeClass2 = Object.class;
        List list1 = Collections.singletonList(loadPath);
        emptyPath = new v_2<>(dataClass2, resourceClass2, transcodeClass2, list1, null);
    }

    public final void putPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, v_2<?, ?, ?> path) {
        // Writes lock on paths itself, so any other access to paths should lock the same object.
        synchronized (paths) {
            // A null path is stored as the shared empty path.
            paths.put(new k_2(dataClass, resourceClass, transcodeClass), path == null ? LoadPathCache.emptyPath : path);
        }
    }
}
