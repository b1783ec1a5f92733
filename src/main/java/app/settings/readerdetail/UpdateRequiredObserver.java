/*
 * Callback for the reader's update-required flag: it records the flag on the card-reader detail
 * view model and rebuilds the model's state. It fires the model's reload trigger only when an
 * update is required.
 */
package app.settings.readerdetail;

import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateRequiredObserver extends Lambda implements Function1 {
    public final CardReaderDetailViewModel viewModel;

    public UpdateRequiredObserver(CardReaderDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean isUpdateRequired = (Boolean) obj;
        CardReaderDetailViewModel viewModel = this.viewModel;
        // Unboxing means a null flag throws NullPointerException here, before any state changes.
        viewModel.updateRequired = isUpdateRequired.booleanValue();
        viewModel.refreshState();
        if (Intrinsics.areEqual(isUpdateRequired, Boolean.TRUE)) {
            viewModel.reloadTrigger.postValue(null);
        }
        return Unit.INSTANCE;
    }
}
