/*
 * Decides whether the reader counts as ready for a firmware update from a triple of the selected
 * reader, its battery level and its battery status. The reader model picks the rule: B200 and B250
 * readers need an acceptable status, while any other model, or an unknown one, passes with an
 * acceptable status or a level at or above the view model's threshold. The status set and the
 * threshold are read from the view model on each call.
 */
package firmwareupdate;

import kotlin.collections.CollectionsKt;
import app.request.OptionalValue;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChargingStatusPredicate extends Lambda<Boolean> implements Function1<Triple<? extends OptionalValue<? extends CardReaderInfo>, ? extends Integer, ? extends BatteryStatus>, Boolean> {
    public final FirmwareUpdateViewModel viewModel;

    public ChargingStatusPredicate(final FirmwareUpdateViewModel firmwareUpdateViewModel) {
        super(1);
        viewModel = firmwareUpdateViewModel;
    }

    @Override
    public final Boolean invoke(final Triple<? extends OptionalValue<? extends CardReaderInfo>, ? extends Integer, ? extends BatteryStatus> triple) {
        final int intValue = ((Number) triple.getSecond()).intValue();
        final CardReaderInfo cardReaderInfo = (CardReaderInfo) triple.getFirst().value;
        final FirmwareUpdateViewModel viewModel = this.viewModel;
        boolean ready = false;
        CardReaderModel cardReaderModel;
        // Fall back to the last known reader when the current one has no model
        if (cardReaderInfo == null || (cardReaderModel = cardReaderInfo.getCardReaderModel()) == null) {
            final CardReaderInfo readerInfo = viewModel.firmwareUpdateCoordinator.readerInfo;
            if (readerInfo != null) {
                cardReaderModel = readerInfo.getCardReaderModel();
            }
            else {
                // With no model from either source, the B200/B250 check below fails and the level
                // rule applies.
                cardReaderModel = null;
            }
        }
        final BatteryStatus batteryStatus = (BatteryStatus) triple.getThird();
        // B200 and B250 readers only count as ready by battery status; others also by battery level
        if (CollectionsKt.contains(CollectionsKt.listOf(new CardReaderModel[] { CardReaderModel.B200, CardReaderModel.B250 }), cardReaderModel)) {
            ready = viewModel.acceptableBatteryStatuses.contains(batteryStatus);
        }
        else {
            // Example with a threshold of 50: a reader of another model at level 60 with an
            // unlisted status is ready, but at level 40 with the same status it is not.
            ready = (viewModel.acceptableBatteryStatuses.contains(batteryStatus) || intValue >= viewModel.batteryThreshold);
        }
        return ready;
    }
}
