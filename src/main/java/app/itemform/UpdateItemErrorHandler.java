/*
 * Turns a failed item update into an error dialog event on the item form view model. It starts
 * from the localized "failed to update item" text and, for errors that are not IOException, uses
 * the exception's own message when it has one. The result goes out as an ErrorInfo on dialogEvent
 * together with the throwable.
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

public final class UpdateItemErrorHandler extends Lambda implements Function1 {
    public final ItemFormViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        Throwable error = (Throwable) o;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        BaseViewModel parent = this.viewModel;
        String errorMessage = parent.getApp().getString(R.string.error_failed_to_update_item);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getApp().getString(R.str\u2026or_failed_to_update_item)");
        // Non-network errors show their own message when they carry one
        if (!(error instanceof IOException)) {
            // For example, an UnknownHostException is an IOException and keeps the generic text,
            // while IllegalArgumentException("Price required") shows "Price required".
            String message = error.getMessage();
            if (message != null) {
                errorMessage = message;
            }
        }

        ErrorInfo errorInfo = new ErrorInfo(errorMessage, error);
        // UpdateItemAction wires this handler to the chain's error path, so it runs on the main
        // thread.
        parent.dialogEvent.setValue(errorInfo);
        return Unit.INSTANCE;
    }

    public UpdateItemErrorHandler(ItemFormViewModel model) {
        super(1);
        viewModel = model;
    }
}
