/*
 * Glide model loader for small thumbnails of MediaStore videos. handles accepts MediaStore Uris
 * whose path contains a "video" segment. buildLoadData returns load data keyed by the Uri with a
 * video thumbnail fetcher. It returns null when the size is unknown, larger than 512x384, or when
 * the target-frame option is anything but -1. The factory keeps its Context and creates a new
 * loader on each build call.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/** A loader for MediaStore video Uris that opens thumbnails through the content resolver. */
public final class MediaStoreVideoLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreVideoLoader(Context context2) {
        // Keeps the application context, so the loader holds no shorter-lived context.
        context = context2.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri uri, int width, int height, Options options) {
        // Only known, thumbnail-sized dimensions are handled
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE) {
            // Integer.MIN_VALUE is Glide's original-size marker, which is not a thumbnail size.
            return null;
        }
        // For example, 512x384 passes, while 640x480 returns null.
        if (width > 512 || height > 384) {
            return null;
        }
        // Only handled when the option is explicitly set to -1
        Long l = options.get(VideoDecoder.TARGET_FRAME);
        // An unset option is null, so that check must come first, before the Long is unboxed for
        // the comparison. A frame of 0 or any other value returns null.
        if (l == null || l != -1) {
            return null;
        }
        return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(context, uri));
    }

    @Override
    public boolean handles(Uri uri) {
        // The opposite of MediaStoreImageLoader's test, so each MediaStore Uri is accepted by
        // exactly one of the two.
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    /** Factory for loading {@link InputStream}s from Uris. */
    public static final class Factory2 implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory2(Context context2) {
            // The raw context is stored; the loader's constructor reduces it to the application
            // context.
            this.context = context2;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreVideoLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
