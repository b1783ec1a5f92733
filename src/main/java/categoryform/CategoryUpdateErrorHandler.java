/*
 * Turns a failed category update into an error dialog event on the category form view model. The
 * message defaults to the app's failed-to-update string and is posted together with the Throwable.
 */
package categoryform;

import kotlin.Unit;

import app.viewmodel.ErrorInfo;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.item_catalog.form.category.CategoryFormViewModel;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryUpdateErrorHandler extends Lambda implements Function1 {

    public final CategoryFormViewModel model;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Throwable error = (Throwable) p0;
        Intrinsics.checkNotNullExpressionValue(error, "error");
        // Example: an IOException keeps the generic text. An IllegalStateException with message
        // "Name taken" shows "Name taken". Any error whose message is null also falls back to the
        // generic text.
        String message = this.model.getApp().getString(R.string.error_failed_to_update_category);
        Intrinsics.checkNotNullExpressionValue(message, "getApp().getString(R.str\u2026ailed_to_update_category)");
        // Network failures keep the generic text; other errors show their own message when present
        if (!(error instanceof IOException)) {
            String errorMessage = error.getMessage();
            if (errorMessage != null) {
                message = errorMessage;
            }
        }
        // postValue, rather than setValue, lets this run from any thread; whoever observes
        // dialogEvent receives both the message and the original error.
        this.model.dialogEvent.postValue(new ErrorInfo(message, error));
        return Unit.INSTANCE;
    }

    public CategoryUpdateErrorHandler(CategoryFormViewModel categoryFormViewModel) {
        super(1);
        this.model = categoryFormViewModel;
    }
}
