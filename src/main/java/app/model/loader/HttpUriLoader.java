package app.model.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ModelLoader} for translating Uris with http and https schemes into
 * generic urls wrapped as {@link GlideUrl}s.
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Only http and https; any other scheme makes handles return false.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("http",
                    "https")));

    public final ModelLoader<GlideUrl, Data> urlLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.urlLoader = urlLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // The Uri string is wrapped with Headers.DEFAULT, and width, height and options are
        // forwarded unchanged, so keying and fetching are entirely the delegate's.
        GlideUrl url = new GlideUrl(uri.toString(),
                Headers.DEFAULT);
        return urlLoader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static final class HttpUriLoaderFactory
            implements ModelLoaderFactory<Uri, InputStream> {
        public HttpUriLoaderFactory() {
        }

        @NonNull
        @Override
        public ModelLoader<Uri, InputStream> build(
                @NonNull MultiModelLoaderFactory loaderFactory) {
            // The delegate is whatever loader the multi-factory resolves for GlideUrl to
            // InputStream.
            return new HttpUriLoader<>(
                    loaderFactory.build(GlideUrl.class,
                            InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
