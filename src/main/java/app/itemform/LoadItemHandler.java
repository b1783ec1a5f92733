/*
 * Fills the form from a loaded Item. It records the item as selected, publishes it, and at once
 * shows an initials bitmap as a placeholder image. If the item has an image URL,
 * LoadItemImageAction is registered with that placeholder to fetch the real image. If the item has
 * a first category, categories are loaded and that category is selected once they arrive.
 */
package app.itemform;

import android.graphics.Bitmap;
import android.util.TypedValue;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.CategorySelectionHandler;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import java.util.List;

import app.favorites.HttpUtils;
import app.taxrate2.ApiSideEffectDispatcher;
import app.util2.TextIconFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public final class LoadItemHandler extends Lambda<Unit> implements Function1<Item, Unit> {
    public final ItemFormViewModel viewModel;

    public LoadItemHandler(ItemFormViewModel itemFormViewModel) {
        super(1);
        this.viewModel = itemFormViewModel;
    }

    @Override
    public final Unit invoke(Item item) {
        Item.Category category;
        Item item2 = item;
        ItemFormViewModel itemFormViewModel = this.viewModel;
        itemFormViewModel.selectedItem = item2;
        itemFormViewModel.itemSaved.postValue(item2);
        Intrinsics.checkNotNullExpressionValue(item2, "item");
        String name = item2.getName();
        String initials = item2.getInitials();
        // Converts 90 dp to pixels, using unit 1 for dip. At density 2.0 this gives 180, and the
        // cast truncates any fraction.
        int applyDimension = (int) TypedValue.applyDimension(1, 90.0f, itemFormViewModel.getApp().getResources().getDisplayMetrics());
        // Stored initials take priority; only a null value falls back to initials derived from the
        // name.
        if (initials == null) {
            initials = HttpUtils.initialsOf(name);
        }
        Bitmap createTextBitmap = TextIconFactory.createTextBitmap(itemFormViewModel.getApp(), applyDimension, initials);
        ItemFormViewModel.ImageUpdate.ImageReady imageReady = new ItemFormViewModel.ImageUpdate.ImageReady(createTextBitmap);
        // The placeholder is posted before any remote image is requested, so the form shows an
        // image without waiting on the network.
        itemFormViewModel.imageUpdates.postValue(imageReady);
        String imageUrl = item2.getImageUrl();
        if (imageUrl != null) {
            itemFormViewModel.addDisposable(new LoadItemImageAction(createTextBitmap, item2, itemFormViewModel, imageUrl));
        }
        List<Item.Category> categories = item2.getCategories();
        // Only the first category counts; a null or empty list yields a null id and skips the
        // category load.
        String id = (categories == null || (category = CollectionsKt.firstOrNull(categories)) == null) ? null : category.getId();
        if (id != null) {
            Single observeOn = ItemFormViewModel.loadCategories(itemFormViewModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Disposable subscribe = observeOn.subscribe(new ApiSideEffectDispatcher(21, new CategorySelectionHandler(itemFormViewModel, id)), Functions.ON_ERROR_MISSING);
            itemFormViewModel.disposables.add(subscribe);
        }
        return Unit.INSTANCE;
    }
}
