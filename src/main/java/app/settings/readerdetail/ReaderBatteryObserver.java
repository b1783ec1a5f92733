/*
 * Callback that receives a battery status reading, stores it on the card-reader detail view model
 * and then has that model rebuild its state.
 */
package app.settings.readerdetail;

import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReaderBatteryObserver extends Lambda implements Function1 {
    public final CardReaderDetailViewModel viewModel;

    public ReaderBatteryObserver(CardReaderDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BatteryStatus batteryStatus = (BatteryStatus) obj;
        CardReaderDetailViewModel viewModel = this.viewModel;
        // The field is written before refreshState runs, so the rebuilt state already includes
        // this reading.
        viewModel.batteryStatus = batteryStatus;
        viewModel.refreshState();
        return Unit.INSTANCE;
    }
}
