package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import app.imaging.Option;
import app.imaging.Options;
import com.bumptech.glide.load.model.GlideUrl;
import app.model.loader.DiscountUpdateAction;
import app.model.loader.ModelCache;
import app.model.loader.ModelLoader;
import app.model.loader.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A {@link ModelLoader} for {@link GlideUrl}s that fetches them over HTTP with a configurable timeout.
 */
public final class HttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /** Timeout option, defaulting to 2500. */
    public static final Option<Integer> timeout = Option.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * Shared by every loader one factory builds, so equal models resolve to a single instance.
     * When null, models are used exactly as passed in.
     */
    public final ModelCache<GlideUrl, GlideUrl> cache;

    public HttpGlideUrlLoader(ModelCache<GlideUrl, GlideUrl> cache2) {
        cache = cache2;
    }

    @Override
    public LoadData buildLoadData(GlideUrl cartEvent, int i, int i2, Options options) {
        GlideUrl cartEvent2 = cartEvent;
        ModelCache<GlideUrl, GlideUrl> modelCache = cache;
        if (modelCache != null) {
            // Reuse an equal cached model if there is one, otherwise cache this one
            ModelCache.Key key = ModelCache.Key.of(cartEvent2);
            // The put below builds its own key rather than reusing this one, because this one has
            // already been handed back to the shared queue.
            GlideUrl cartEvent3 = modelCache.entries.get(key);
            // Hand the lookup key back to the shared queue
            ArrayDeque queue = ModelCache.Key.QUEUE;
            // The queue is shared across all loaders and threads, so offers are serialized on it.
            synchronized (queue) {
                queue.offer(key);
            }
            if (cartEvent3 == null) {
                modelCache.entries.put(ModelCache.Key.of(cartEvent2), cartEvent2);
            } else {
                cartEvent2 = cartEvent3;
            }
        }
        // The fetcher and LoadData get the cached instance when one exists, not the argument.
        return new LoadData<>(cartEvent2, new HttpUrlFetcher(cartEvent2, options.get(timeout).intValue()));
    }

    @Override
    public boolean handles(GlideUrl url) {
        // Accepts every model.
        return true;
    }

    /** Factory for {@link HttpGlideUrlLoader}s. */
    public static final class Factory2 implements DiscountUpdateAction<GlideUrl, InputStream> {
        /**
         * One cache per factory, shared by all loaders it builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> cache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpGlideUrlLoader(cache);
        }
    }
}
