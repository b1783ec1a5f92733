/*
 * Turns a failed item creation into an error dialog event on the item form view model. A generic
 * "failed to create item" text is the default; for non-IOException errors, a non-null exception
 * message takes its place. The text and the throwable are posted together as an ErrorInfo on
 * dialogEvent.
 */
package app.itemform;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormViewModel;

import java.io.IOException;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateItemErrorHandler extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        BaseViewModel frm = this.viewModel;
        // Loaded from resources on each call, so it follows the current locale.
        String errorMessage = frm.getApp().getString(R.string.error_failed_to_create_item);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getApp().getString(R.str\u2026or_failed_to_create_item)");
        // Non-network errors show their own message when they carry one
        if (!(error instanceof IOException)) {
            // For example, IllegalStateException("Name taken") shows "Name taken", while a
            // SocketTimeoutException, being an IOException, keeps the generic text.
            String defaultMessage = error.getMessage();
            if (defaultMessage != null) {
                errorMessage = defaultMessage;
            }
        }

        ErrorInfo errorInfo = new ErrorInfo(errorMessage, error);
        // Observers of dialogEvent receive both the display text and the original throwable.
        frm.dialogEvent.setValue(errorInfo);
        return Unit.INSTANCE;
    }

    public CreateItemErrorHandler(ItemFormViewModel model) {
        super(1);
        viewModel = model;
    }

    public final ItemFormViewModel viewModel;

}
