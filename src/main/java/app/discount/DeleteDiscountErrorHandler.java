/*
 * Error callback for discount deletion: it picks a message for the Throwable and posts an
 * ErrorInfo holding that message and the error to the view model's dialogEvent.
 */
package app.discount;

import app.viewmodel.ErrorInfo;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDiscountErrorHandler extends Lambda implements Function1 {
    public final DiscountFormViewModel $viewModel;

    public DeleteDiscountErrorHandler(DiscountFormViewModel discountFormViewModel) {
        super(1);
        this.$viewModel = discountFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        DiscountFormViewModel discountFormViewModel = this.$viewModel;
        String string = discountFormViewModel.getApp().getString(R.string.error_failed_to_delete_discount);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…ailed_to_delete_discount)");
        // An IOException always yields the localized delete-failure text. Other errors show
        // getMessage(), or that text when the message is null. For example, a RuntimeException
        // with no message shows the delete-failure text.
        if (!(error instanceof IOException)) {
            String message = error.getMessage();
            if (message == null) {
                message = string;
            }
            string = message;
        }
        discountFormViewModel.dialogEvent.postValue(new ErrorInfo(string, error));
        return Unit.INSTANCE;
    }
}
