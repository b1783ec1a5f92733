package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

/**
 * Load paths are stored per data, resource and transcode class triple. A null path is never
 * stored, so the shared empty path records a missing result.
 */
public final class LoadPathCache {
    // Shared path stored in place of a missing one.
    public static final LoadPath<?, ?, ?> emptyPath;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> paths = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> key = new AtomicReference<>();

    static {
        // The empty path uses Object for all three classes and wraps one DecodePath with no entries. It
        // is built once when the class loads.
        Class dataClass1 = Object.class;
        Class resourceClass1 = Object.class;
        Class transcodeClass1 = Object.class;
        List list = Collections.emptyList();
        UnitTranscoder pool = new UnitTranscoder();
        DecodePath loadPath = new DecodePath<>(dataClass1, resourceClass1, transcodeClass1, list, pool, null);
        Class dataClass2 = Object.class;
        Class resourceClass2 = Object.class;
        Class transcodeClass2 = Object.class;
        List decodePaths = Collections.singletonList(loadPath);
        emptyPath = new LoadPath<>(dataClass2, resourceClass2, transcodeClass2, decodePaths, null);
    }

    public final void putPath(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        // Writes lock on paths itself, so any other access to paths should lock the same object.
        synchronized (paths) {
            // A null path is stored as the shared empty path.
            paths.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), path == null ? LoadPathCache.emptyPath : path);
        }
    }
}
