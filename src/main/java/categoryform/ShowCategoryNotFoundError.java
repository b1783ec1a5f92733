/*
 * Error callback for loading a category; it turns the failure into an ErrorInfo on dialogEvent,
 * keeping the original throwable alongside the text.
 */
package categoryform;

import app.viewmodel.ErrorInfo;

import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCategoryNotFoundError extends Lambda implements Function1 {
    public final CategoryFormViewModel viewModel;

    public ShowCategoryNotFoundError(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.viewModel = categoryFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String message;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullExpressionValue(th, "error");
        CategoryFormViewModel categoryFormViewModel = this.viewModel;
        String string = categoryFormViewModel.getApp().getString(com.valvonix.swipesimple.R.string.err_category_not_found);
        Intrinsics.checkNotNullExpressionValue(string, "getApp().getString(R.str…g.err_category_not_found)");
        // An IOException, or any error with a null message, shows the localized not-found text.
        // Any other error shows its own message. For example, a network IOException gives the
        // fixed text, while an IllegalStateException with message m shows m.
        if (!(th instanceof IOException) && (message = th.getMessage()) != null) {
            string = message;
        }
        categoryFormViewModel.dialogEvent.postValue(new ErrorInfo(string, th));
        return Unit.INSTANCE;
    }
}
