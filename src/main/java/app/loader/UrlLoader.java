package app.loader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/** Loads {@link URL}s by wrapping them in a {@link GlideUrl} and delegating to another {@link ModelLoader}. */
public final class UrlLoader implements ModelLoader<URL, InputStream> {
    /**
     * Receives the wrapped models. Whether a URL is handled is decided here, not by the delegate.
     */
    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> modelLoader) {
        delegate = modelLoader;
    }

    @Override
    public boolean handles(URL url) {
        return true;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL url, int width, int height,
            Options options) {
        // A new wrapper on every call. Any deduplication is left to the delegate.
        GlideUrl glideUrl = new GlideUrl(url);
        return delegate.buildLoadData(glideUrl, width, height, options);
    }

    /** Factory for loading {@link InputStream}s from URLs. */
    public static final class Factory2 implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Whatever loader multiFactory supplies for GlideUrl to InputStream does the actual
            // fetching.
            return new UrlLoader(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
