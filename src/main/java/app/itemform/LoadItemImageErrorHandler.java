/*
 * Reports a failed image load as a dialog event that carries a message and the original Throwable.
 * LoadItemImageAction wires it to failures such as a missing session or a null token.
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

public final class LoadItemImageErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ItemFormViewModel viewModel;

    public LoadItemImageErrorHandler(ItemFormViewModel itemFormViewModel) {
        super(1);
        this.viewModel = itemFormViewModel;
    }

    @Override
    public final Unit invoke(Throwable th2) {
        Throwable error = th2;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        ItemFormViewModel itemFormViewModel = this.viewModel;
        String string = itemFormViewModel.getApp().getString(R.string.err_failed_to_load_item_image);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…ailed_to_load_item_image)");
        // IOExceptions keep the localized image-load text, and other errors use their own message
        // when it is non-null. A missing session therefore shows the NoSuchElementException's
        // message.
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
