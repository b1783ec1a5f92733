/*
 * Turns a failed discount update into an ErrorInfo for the form's dialog event, choosing between a
 * generic localized message and the error's own text.
 */
package app.discount;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.discount.DiscountFormViewModel;

import java.io.IOException;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DiscountUpdateErrorHandler extends Lambda implements Function1 {
    public final DiscountFormViewModel viewModel;

    public DiscountUpdateErrorHandler(DiscountFormViewModel discountFormViewModel) {
        super(1);
        this.viewModel = discountFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Throws if the error is null, before any message is chosen.
        Intrinsics.checkNotNullExpressionValue(th, "error");
        BaseViewModel discountFormViewModel = this.viewModel;
        String string = discountFormViewModel.getApp().getString(R.string.error_failed_to_update_discount);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…ailed_to_update_discount)");
        // Network failures keep the generic message; other errors show their own message
        if (!(th instanceof IOException)) {
            String message = th.getMessage();
            // A non-IOException error with no message keeps the generic text. For example, an
            // exception carrying "Name already used" shows that text, while one with a null
            // message shows the resource string.
            if (message != null) {
                string = message;
            }
        }
        discountFormViewModel.dialogEvent.postValue(new ErrorInfo(string, th));
        return Unit.INSTANCE;
    }
}
