package app.loader;

import android.content.Context;
import android.net.Uri;

import coroutines.threadcontext.CursorUtil;

import app.cache.key.ObjectKey;
import app.imageload.ThumbnailStreamOpener;
import app.imaging.Options;
import app.model.loader.DiscountUpdateAction;
import app.model.loader.ModelLoader;
import app.model.loader.MultiModelLoaderFactory;

import java.io.InputStream;

/** A loader for MediaStore image Uris that opens thumbnails through the content resolver. */
public final class MediaStoreImageLoader implements ModelLoader<Uri, InputStream> {
    /**
     * Holds the application context so the loader never keeps a shorter-lived context alive.
     */
    public final Context context;

    public MediaStoreImageLoader(Context context2) {
        context = context2.getApplicationContext();
    }

    @Override
    public LoadData buildLoadData(Uri uri, int i, int i2, Options options) {
        // Only known, thumbnail-sized dimensions are handled
        if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE) {
            // Integer.MIN_VALUE marks an unknown size. Returning null declines the request.
            return null;
        }
        // Either side over 512x384 declines. For example, 512x384 is accepted but 513x100 is not.
        if (i > 512 || i2 > 384) {
            return null;
        }
        return new LoadData<>(new ObjectKey(uri), ThumbnailStreamOpener.open(context, uri, new ThumbnailStreamOpener.ImageQuery(context.getContentResolver())));
    }

    @Override
    public boolean handles(Uri uri) {
        // Only non-video MediaStore Uris. The segment must equal "video" exactly.
        return CursorUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    /** Factory for loading {@link InputStream}s from Uris. */
    public static final class Factory2 implements DiscountUpdateAction<Uri, InputStream> {
        /**
         * Stored as given. The loader converts it to the application context.
         */
        public final Context context;

        public Factory2(Context context2) {
            context = context2;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new MediaStoreImageLoader(context);
        }
    }
}
