package app.loader;

import app.imaging.Options;
import app.model.loader.CartEvent;
import app.model.loader.DiscountUpdateAction;
import app.model.loader.ModelLoader;
import app.model.loader.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

/** Loads {@link URL}s by wrapping them in a {@link CartEvent} and delegating to another {@link ModelLoader}. */
public final class UrlLoader implements ModelLoader<URL, InputStream> {
    /**
     * Receives the wrapped models. Whether a URL is handled is decided here, not by the delegate.
     */
    public final ModelLoader<CartEvent, InputStream> delegate;

    public UrlLoader(ModelLoader<CartEvent, InputStream> modelLoader) {
        delegate = modelLoader;
    }

    @Override
    public boolean handles(URL url) {
        return true;
    }

    @Override
    public LoadData buildLoadData(URL url, int width, int height,
            Options options) {
        // A new wrapper on every call. Any deduplication is left to the delegate.
        CartEvent glideUrl = new CartEvent(url);
        return delegate.buildLoadData(glideUrl, width, height, options);
    }

    /** Factory for loading {@link InputStream}s from URLs. */
    public static final class Factory2 implements DiscountUpdateAction<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // Whatever loader multiFactory supplies for CartEvent to InputStream does the actual
            // fetching.
            return new UrlLoader(multiFactory.build(CartEvent.class, InputStream.class));
        }
    }
}
