/*
 * Error callback for category creation; it posts an ErrorInfo carrying a message and the original
 * throwable to dialogEvent.
 */
package categoryform;

import app.viewmodel.ErrorInfo;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCreateError extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public ShowCreateError(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(th, "error");
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        String string = categoryFormViewModel.getApp().getString(com.valvonix.swipesimple.R.string.error_failed_to_create_category);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…ailed_to_create_category)");
        // IOExceptions and errors without a message fall back to the localized failed-to-create
        // text, so connection failures show a fixed wording. Other errors show their own message:
        // a RuntimeException with message m shows m.
        if (!(th instanceof IOException) && (message = th.getMessage()) != null) {
            string = message;
        }
        categoryFormViewModel.dialogEvent.postValue(new ErrorInfo(string, th));
        return Unit.INSTANCE;
    }
}
