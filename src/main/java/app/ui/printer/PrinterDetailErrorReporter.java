/*
 * Reports an error to the printer detail screen. invoke receives a Throwable, wraps it in an
 * ErrorInfo with a display message and posts that to the view model's dialogEvent, then returns
 * Unit. Its steps match the handler function in the same package.
 */
package app.ui.printer;

import kotlin.Unit;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.BaseViewModel;
import app.viewmodel.ErrorInfo;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.printer_detail.PrinterDetailViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrinterDetailErrorReporter extends Lambda implements Function1 {
    public final PrinterDetailViewModel viewModel;

    public PrinterDetailErrorReporter(PrinterDetailViewModel printerDetailViewModel) {
        super(1);
        this.viewModel = printerDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "error");
        BaseViewModel baseViewModel = this.viewModel;
        MutableLiveData<ErrorInfo> dialogEvent = baseViewModel.dialogEvent;
        String message = th.getMessage();
        // A null message is replaced by the error_unknown string resource, and
        // checkNotNullExpressionValue throws if getString returns null.
        if (message == null) {
            message = baseViewModel.getApp().getString(R.string.error_unknown);
            Intrinsics.checkNotNullExpressionValue(message, "getApp().getString(R.string.error_unknown)");
        }
        // The throwable stays attached to the ErrorInfo next to its message, and postValue makes
        // this call usable off the main thread.
        dialogEvent.postValue(new ErrorInfo(message, th));
        return Unit.INSTANCE;
    }
}
