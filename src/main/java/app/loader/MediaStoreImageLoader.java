/*
 * Glide model loader for small thumbnails of MediaStore images. handles accepts MediaStore Uris
 * whose path has no "video" segment. buildLoadData then returns load data keyed by the Uri with a
 * thumbnail fetcher, or null when the requested size is unknown or too large. The factory keeps
 * the Context it is given and creates a new loader on each build call.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/** A loader for MediaStore image Uris that opens thumbnails through the content resolver. */
public final class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreImageLoader(Context context2) {
        // Keeps the application context instead of the one passed in, so the loader holds no
        // shorter-lived context.
        context = context2.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Only known, thumbnail-sized dimensions are handled
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
            // Integer.MIN_VALUE is Glide's marker for original size, which is not a known
            // thumbnail size.
            return null;
        }
        // For example, 512x384 passes, while 513x384 or 512x385 returns null.
        if (width > 512 || height > 384) {
            return null;
        }
        return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // The "video" segment splits MediaStore Uris between this loader and
        // MediaStoreVideoLoader, which tests the opposite.
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    /** Factory for loading {@link InputStream}s from Uris. */
    public static final class Factory2 implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory2(Context context2) {
            // The raw context is stored here; the loader's constructor reduces it to the
            // application context.
            context = context2;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
