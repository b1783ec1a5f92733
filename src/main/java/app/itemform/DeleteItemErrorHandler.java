/*
 * Turns a failed delete into a dialog event that holds a message and the original Throwable.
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

public final class DeleteItemErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ItemFormViewModel viewModel;

    public DeleteItemErrorHandler(ItemFormViewModel itemFormViewModel) {
        super(1);
        this.viewModel = itemFormViewModel;
    }

    @Override
    public final Unit invoke(Throwable th2) {
        Throwable error = th2;
        // Throws if the error passed in is null.
        Intrinsics.checkNotNullExpressionValue(error, "error");
        ItemFormViewModel itemFormViewModel = this.viewModel;
        String string = itemFormViewModel.getApp().getString(R.string.error_failed_to_delete_item);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…or_failed_to_delete_item)");
        // Any IOException keeps the localized text, and other errors show their own message unless
        // it is null. For example, a SocketTimeoutException shows the delete-failure string, while
        // an IllegalStateException with the message "Conflict" shows "Conflict".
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
