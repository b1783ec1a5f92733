/*
 * Passes a model through Glide unchanged, for a model that already is the wanted data.
 * buildLoadData keys the load on the model itself through ObjectKey and pairs it with a fetcher
 * that hands that same object straight back. handles accepts every model. The factory never builds
 * a new loader: each build call returns the one shared instance, cast to the requested type.
 */
package app.model.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

public final class IdentityModelLoader<Model>
        implements ModelLoader<Model, Model> {
    /**
     * Singleton instance of this class that can be cast to any desired type.
     */
    public static final IdentityModelLoader<?> INSTANCE =
            new IdentityModelLoader<>();

    @Deprecated
    public IdentityModelLoader() {
    }

    @Override
    public LoadData<Model> buildLoadData(@NonNull Model model, int width,
                                         int height, @NonNull Options options) {
        // Equal models give equal ObjectKeys, so width, height and options play no part in the
        // key.
        return new LoadData<>(new ObjectKey(model),
                new IdentityDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // No model is rejected, whatever its content.
        return true;
    }

    public static final class IdentityDataFetcher<Model>
            implements DataFetcher<Model> {
        public final Model model;

        public IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority,
                             @NonNull DataCallback<? super Model> callback) {
            // Delivers on the calling thread before loadData returns and never reports a failure.
            callback.onDataReady(model);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @NonNull
        @Override
        public Class<Model> getDataClass() {
            // Reports the runtime class, so a String model held as an Object still gives
            // String.class; the cast is unchecked.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    /**
     * Factory that provides the shared {@link IdentityModelLoader}.
     */
    public static final class IdentityModelLoaderFactory<Model>
            implements ModelLoaderFactory<Model, Model> {
        /**
         * Singleton instance of this class that can be cast to any desired
         * type.
         */
        public static final IdentityModelLoaderFactory<?> INSTANCE =
                new IdentityModelLoaderFactory<>();

        @Deprecated
        public IdentityModelLoaderFactory() {
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ModelLoader<Model, Model> build(
                @NonNull MultiModelLoaderFactory multiFactory) {
            // The cast holds because the shared loader keeps no type-specific state and returns
            // whatever model it is given.
            return (ModelLoader<Model, Model>) IdentityModelLoader.INSTANCE;
        }

        @Override
        public void teardown() {
        }
    }
}
