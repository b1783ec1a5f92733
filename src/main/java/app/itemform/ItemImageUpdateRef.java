/*
 * Adapts the view model's image update step into a Kotlin function from Item to the Completable it
 * returns. The view model is stored as the bound receiver; each invoke casts it back and calls the
 * static uploadItemImage helper with the item.
 */
package app.itemform;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.item.Item;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemImageUpdateRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Item p0 = (Item) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver must be an ItemFormViewModel; the constructor guarantees this.
        return ItemFormViewModel.uploadItemImage((ItemFormViewModel) this.receiver, p0);
    }

    public ItemImageUpdateRef(ItemFormViewModel model) {
        // The name and signature string describe the reference for reflection and equality; invoke
        // makes its own call and does not use them.
        super(1, model, ItemFormViewModel.class, "updateItemImage", "updateItemImage(Lcom/valvonix/swipesimple/core/net/api/swipesimple/v4/item/Item;)Lio/reactivex/Completable;", 0);
    }
}
