/*
 * Reports a failed item lookup as a dialog event that carries a message and the original
 * Throwable. LoadItemAction wires it to any error from the store lookup or from the mapping step.
 */
package app.itemform;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import java.io.IOException;

import app.viewmodel.ErrorInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNotFoundHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ItemFormViewModel viewModel;

    public ItemNotFoundHandler(ItemFormViewModel itemFormViewModel) {
        super(1);
        this.viewModel = itemFormViewModel;
    }

    @Override
    public final Unit invoke(Throwable th2) {
        Throwable error = th2;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        ItemFormViewModel itemFormViewModel = this.viewModel;
        String string = itemFormViewModel.getApp().getString(R.string.err_item_not_found);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.string.err_item_not_found)");
        // An IOException keeps the not-found text; any other error with a non-null message
        // replaces it, so a mapping failure shows its own message instead.
        if (!(error instanceof IOException)) {
            String message = error.getMessage();
            if (message != null) {
                string = message;
            }
        }
        itemFormViewModel.dialogEvent.postValue(new ErrorInfo(string, error));
        return Unit.INSTANCE;
    }
}
