/*
 * Keeps the state of the item form and the work behind it. The activity reads quantity,
 * selectedCategory and selectedItem when it builds or updates an item. It also observes the
 * LiveData fields to paint the image, the category label and the loading state, to open the picker
 * and to close the screen. setImage shrinks a picked bitmap and stores it in pendingImage.
 * uploadItemImage later turns that pending bitmap into an upload-then-refresh chain for a saved
 * item, and loadCategories fetches the category list.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.item;

import io.reactivex.Completable;
import io.reactivex.Single;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.category.remote.CategoryService;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;

import app.di4.DispatchLambda;

import app.item.FindItemById;
import app.item.ItemRepository;
import app.item.ItemUpdateHandler;
import app.item.ValidateSuccessfulResponseAlt;

import itemcatalog.ItemCatalogAction;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;

import io.reactivex.internal.operators.completable.CompletableFromSingle;



import io.reactivex.internal.operators.flowable.FlowableElementAtSingle;
import io.reactivex.internal.operators.flowable.FlowableMap;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.completable.CompletableEmpty;

import okhttp3.RequestBody;

import session.SessionRepository;

import app.viewmodel.BaseViewModel;
import app.viewmodel.CallbackFunction;
import app.viewmodel.FavoritesPageLoadStep;
import app.viewmodel.SingleEventLiveData;
import kotlin.io.CloseableKt;

public final class ItemFormViewModel extends BaseViewModel {

    public final CategoryService categoryService;
    public final ItemRepository itemService;
    public final SessionRepository sessionService;

    /**
     * Set by setImage and read by uploadItemImage; null means no new image is waiting, and the
     * upload then completes at once.
     */
    public Bitmap pendingImage;

    /**
     * Read by buildCreateFields as the item's stock value.
     */
    public int quantity;

    public final MutableLiveData<CategoryOption> selectedCategory;

    public final MutableLiveData<ItemCatalogAction> loadingState;

    /**
     * Read when the update menu action runs; while it is null, that action does nothing.
     */
    public Item selectedItem;

    public final SingleEventLiveData<Item> itemSaved;

    public final SingleEventLiveData<ImageUpdate> imageUpdates;

    public final SingleEventLiveData<List<CategoryOption>> categoryOptions;

    public final SingleEventLiveData<Unit> dismissEvent;

    /**
     * Takes only the first list the categories Flowable emits. With no default given, an empty
     * Flowable errors with NoSuchElementException, and that or any upstream error becomes an empty
     * list, so the Single never fails.
     */
    public static final Single loadCategories(ItemFormViewModel itemFormViewModel) {
        FlowableMap categories = itemFormViewModel.categoryService.getCategories();
        return new FlowableElementAtSingle<>(categories, 0L, null).onErrorReturnItem(EmptyList.INSTANCE);
    }

    public static final Completable uploadItemImage(ItemFormViewModel viewModel, Item item) {
        Completable completable;
        Bitmap bitmap = viewModel.pendingImage;
        if (bitmap != null) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Throwable throwable = null;

            RequestBody body;

            try {
                // PNG is lossless, so the quality argument 100 has no effect and the full bitmap
                // is encoded.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                RequestBody.Companion companion = RequestBody.Companion;

                byte[] bytes = stream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(bytes, "outputStream.toByteArray()");
                body = RequestBody.create(bytes, null);
            } catch (Throwable t) {
                throwable = t;
                throw t;
            } finally {
                // closeFinally closes the stream and, when an encode error is already in flight,
                // attaches any close failure to it as suppressed.
                CloseableKt.closeFinally(stream, throwable);
            }

            ItemRepository itemService = viewModel.itemService;
            itemService.getClass();

            Intrinsics.checkNotNullParameter(item, "item");

            Single imageUpload = itemService.itemApi.updateItemImage(
                item.getId(),
                body
            );

            ValidateSuccessfulResponseAlt validator = ValidateSuccessfulResponseAlt.INSTANCE;
            DispatchLambda validateResponse = new DispatchLambda(16, validator);

            imageUpload.getClass();
            // The upload response goes through the validator, giving a Completable that ends only
            // when that step does.
            SingleFlatMapCompletable validatedUpload = new SingleFlatMapCompletable<>(imageUpload, validateResponse);

            SingleDoOnSuccess items = itemService.getItems();

            // The upload runs first and getItems is subscribed only after it completes, so an
            // upload or validation error ends the chain before any fetch.
            SingleDelayWithCompletable chained = new SingleDelayWithCompletable<>(items, validatedUpload);

            FindItemById findItem = new FindItemById(item);

            CallbackFunction callbackFunction = new CallbackFunction(20, findItem);

            // The refreshed list is mapped through FindItemById for the saved item, and
            // ItemUpdateHandler then runs on the found item as a side effect;
            // CompletableFromSingle drops the value and keeps only success or error.
            SingleMap foundItem = new SingleMap<>(chained, callbackFunction);

            ItemUpdateHandler updateHandler = new ItemUpdateHandler(itemService);

            FavoritesPageLoadStep favoritesStep = new FavoritesPageLoadStep(20, updateHandler);

            SingleDoOnSuccess updated = new SingleDoOnSuccess<>(foundItem, favoritesStep);

            completable = new CompletableFromSingle<>(updated);
        } else {
            // With no pending image, this returns an already completed Completable, so it can be
            // chained whether or not an image was picked.
            completable = CompletableEmpty.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(completable, "complete()");
        }
        return completable;
    }

    /**
     * Stores a picked or captured image and announces it. A bitmap of 500000 bytes or more is
     * first scaled down and replaced by the new bitmap; a smaller one is kept as it is.
     */
    public void setImage(Bitmap bitmap) {

        Intrinsics.checkNotNullParameter(bitmap, "image");

        int bytes = bitmap.getByteCount();

        // Scale large images down to roughly 500000 bytes.
        if (bytes >= 500000) {

            int width = bitmap.getWidth();
            double widthDouble = (double)width;
            
            int height = bitmap.getHeight();
            double heightDouble = (double)height;
            
            int rowBytes = bitmap.getRowBytes();
            double rowBytesDouble = (double)rowBytes;
            
            // rowBytes / width gives bytes per pixel, so area is about the byte size; scaling each
            // side by the square root of target / area scales the byte size by target / area.
            // Example: 2000 x 1000 with 8000 row bytes gives 4 bytes per pixel, area 8000000,
            // ratio 0.0625 and root 0.25, so the result is 500 x 250, or 500000 bytes.
            double bytesPerPixel = rowBytesDouble / widthDouble;
            double area = widthDouble * bytesPerPixel * heightDouble;
            
            double target = 500000.0;
            double ratio = target / area;
            
            double sqrtRatio = Math.sqrt(ratio);

            // The casts to int truncate, so the result can fall slightly under 500000 bytes.
            int scaledWidth = (int)(widthDouble * sqrtRatio);
            int scaledHeight = (int)(heightDouble * sqrtRatio);

            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(bitma\u2026idth, scaledHeight, true)");
        }

        this.pendingImage = bitmap;

        ImageUpdate.ImageReady imageReady = new ImageUpdate.ImageReady(bitmap);

        // postValue lets setImage be called off the main thread; observers receive the ImageReady
        // on the main thread.
        this.imageUpdates.postValue(imageReady);
    }

    /**
     * Checks all four dependencies for null and gives each stream its start value: unassigned
     * category, Clear loading state and empty event streams.
     */
    public ItemFormViewModel(
        Application application,
        CategoryService categoryService,
        ItemRepository itemService,
        SessionRepository sessionService) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(categoryService, "categoryService");
        Intrinsics.checkNotNullParameter(itemService, "itemService");
        Intrinsics.checkNotNullParameter(sessionService, "sessionService");
        this.categoryService = categoryService;
        this.itemService = itemService;
        this.sessionService = sessionService;
        this.itemSaved = new SingleEventLiveData<Item>();
        this.imageUpdates = new SingleEventLiveData<ImageUpdate>();
        this.selectedCategory = new MutableLiveData<CategoryOption>(CategoryOption.CategoryUnassigned.INSTANCE);
        this.categoryOptions = new SingleEventLiveData<List<CategoryOption>>();
        this.loadingState = new MutableLiveData<ItemCatalogAction>(ItemCatalogAction.Clear.INSTANCE);
        this.dismissEvent = new SingleEventLiveData<Unit>();
    }

    /**
     * What the image view should show: ImageReady carries only a local bitmap, and ImageRemote
     * adds the URL, auth token and fetch time that ImageBinder passes to ImageLoader.
     */
    public static abstract class ImageUpdate {

        public final Bitmap bitmap;

        public ImageUpdate(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public static final class ImageReady extends ImageUpdate {
            public ImageReady(Bitmap bitmap) {
                super(bitmap);
            }
        }

        public static final class ImageRemote extends ImageUpdate {

            public final String imageUrl;

            public final String authToken;

            /**
             * Unlike the other fields it is not null-checked, so it may be null.
             */
            public final Date fetchedAt;

            public ImageRemote(
                Bitmap imageBitmap,
                String imageUrl,
                String authToken,
                Date fetchedAt
            ) {

                super(imageBitmap);

                Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
                Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
                Intrinsics.checkNotNullParameter(authToken, "authToken");

                this.imageUrl = imageUrl;
                this.authToken = authToken;
                this.fetchedAt = fetchedAt;
            }
        }
    }

    /**
     * Either the shared CategoryUnassigned singleton or a CategorySelected with a non-null id and
     * name; buildCreateFields sends a category id only for CategorySelected.
     */
    public static abstract class CategoryOption {

        public static final class CategoryUnassigned extends CategoryOption {
            public static final CategoryUnassigned INSTANCE = new CategoryUnassigned();
        }

        public static final class CategorySelected extends CategoryOption {

            public final String categoryId;
            public final String categoryName;

            public CategorySelected(
                String categoryId,
                String categoryName) {

                super();

                Intrinsics.checkNotNullParameter(categoryId, "categoryId");
                Intrinsics.checkNotNullParameter(categoryName, "categoryName");

                this.categoryId = categoryId;
                this.categoryName = categoryName;
            }
        }
    }
}
