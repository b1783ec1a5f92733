/*
 * Shows the item form's error dialog for an ErrorInfo event. It takes the throwable and display
 * text from the event and hands them to the shared error-dialog helper, with the form binding and
 * the activity's fragment manager. NoOpAction is passed as the follow-up callback, so closing the
 * dialog triggers nothing more.
 */
package app.itemform;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.valvonix.swipesimple.ui.item_catalog.form.item.ItemFormActivity;

import app.binding.ItemFormBinding;
import app.ui.common.ErrorDialogs;
import app.viewmodel.ErrorInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogHandler extends Lambda implements Function1 {
    public final ItemFormActivity activity;

    @Override
    public final Object invoke(Object o) {
        ErrorInfo errorInfo = (ErrorInfo) o;
        ItemFormActivity activity = this.activity;
        Context context = activity.getApplicationContext();
        Throwable error = errorInfo.error;
        String errorMessage = errorInfo.errorDisplayMessage;
        ItemFormBinding binding = activity.binding;
        // The binding is set when the activity builds its view; an event delivered before then
        // throws UninitializedPropertyAccessException.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Uses the support fragment manager, so the dialog is tied to this activity's lifecycle.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        ErrorDialogs.showError(context, binding, true, error, errorMessage, fragmentManager, NoOpAction.INSTANCE, 66);
        return Unit.INSTANCE;
    }

    public ErrorDialogHandler(ItemFormActivity activity) {
        super(1);
        this.activity = activity;
    }

}
