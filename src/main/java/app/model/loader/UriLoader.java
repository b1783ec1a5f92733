/*
 * Turns local Uris into Glide load data by handing each Uri to a pluggable fetcher factory. A
 * UriLoader accepts only Uris whose scheme is in SCHEMES, keys each load on the Uri itself, and
 * asks its UriFetcherFactory for the fetcher. Each of the three nested factories plays both roles:
 * as a ModelLoaderFactory it builds a UriLoader around itself, and as a UriFetcherFactory it
 * creates a fetcher of its own data type from its stored ContentResolver. The multi-factory passed
 * to build is not used, so these loaders never delegate to other loaders.
 */
package app.model.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A generic {@link ModelLoader} for translating Uris into specific data types.
 *
 * @param <Data> The type of data that can be provided for an image (an
 *               {@link InputStream}, a {@link ParcelFileDescriptor} or an
 *               {@link AssetFileDescriptor}).
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Lookup is exact and case-sensitive, so a Uri whose scheme is written as FILE is not handled.
     */
    public static final Set<String> SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file",
                    "content", ContentResolver.SCHEME_ANDROID_RESOURCE)));

    public final UriLoader.UriFetcherFactory<Data> factory;

    public UriLoader(UriLoader.UriFetcherFactory<Data> factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(@NonNull Uri uri) {
        // A relative Uri has a null scheme, and the HashSet lookup then returns false rather than
        // throwing.
        return SCHEMES.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
                                        @NonNull Options options) {
        // Width, height and options are ignored: the cache key is the Uri alone, and each shown
        // factory creates a new fetcher on every call.
        return new LoadData<>(new ObjectKey(uri), factory.buildFetcher(uri));
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static final class StreamUriLoaderFactory
            implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public StreamUriLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // Passing this makes the factory's ContentResolver the one used by every fetcher this
            // loader asks for.
            return new UriLoader<>(this);
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Factory for loading {@link ParcelFileDescriptor}s from Uris.
     */
    public static final class FileDescriptorUriLoaderFactory
            implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriLoader.UriFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public FileDescriptorUriLoaderFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Factory for loading {@link AssetFileDescriptor}s from Uris.
     */
    public static final class AssetFileDescriptorUriLoaderFactory
            implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriLoader.UriFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorUriLoaderFactory(
                ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            // Same shape as the other two factories; only the fetcher class, and so the data type,
            // differs.
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @NonNull
        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }

        @Override
        public void teardown() {
        }
    }

    /**
     * Builds the data fetcher for a given Uri.
     */
    public interface UriFetcherFactory<Data> {
        /**
         * Called once per buildLoadData, so the returned fetcher serves that single load.
         */
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
