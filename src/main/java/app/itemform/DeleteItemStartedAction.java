/*
 * DeleteItemAction passes this hook to doOnSubscribe, so it runs once per subscription on the
 * subscribing thread.
 */
package app.itemform;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import itemcatalog.ItemCatalogAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

/**
 * Shows the deleting label on the form. The Disposable argument is never read.
 */
public final class DeleteItemStartedAction extends Lambda<Unit> implements Function1<Disposable, Unit> {
    public final ItemFormViewModel viewModel;

    public DeleteItemStartedAction(ItemFormViewModel itemFormViewModel) {
        super(1);
        this.viewModel = itemFormViewModel;
    }

    @Override
    public final Unit invoke(Disposable subscription) {
        ItemFormViewModel itemFormViewModel = this.viewModel;
        String string = itemFormViewModel.getApp().getString(R.string.lbl_deleting_item);
        // Fails, naming the quoted expression, if the string lookup returns null.
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.lbl_deleting_item)");
        // The label reaches loadingState wrapped in an ItemCatalogAction.Search value.
        itemFormViewModel.loadingState.postValue(new ItemCatalogAction.Search(string));
        return Unit.INSTANCE;
    }
}
