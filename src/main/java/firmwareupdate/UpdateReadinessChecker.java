/*
 * Turns a readiness flag into exactly one outcome: an error message posted to errorEvent, or a
 * null posted to showDialogEvent, which opens the processing screen. The checks run in a fixed
 * order: network first, then readiness, then, for B250 and B200 readers only, battery level
 * against the view model's threshold.
 */
package firmwareupdate;

import kotlin.collections.CollectionsKt;
import app.inject.ConnectionState;
import app.reader.CardReaderService;
import app.request.OptionalValue;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardReaderModel;
import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.ui.settings.device_management.firmware_update.FirmwareUpdateViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateReadinessChecker extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FirmwareUpdateViewModel viewModel;

    public UpdateReadinessChecker(final FirmwareUpdateViewModel firmwareUpdateViewModel) {
        super(1);
        viewModel = firmwareUpdateViewModel;
    }

    @Override
    public final Unit invoke(final Boolean ready) {
        final boolean booleanValue = ready;
        String message;
        // The network check comes first, so without a connection the offline message wins even
        // when the reader is ready.
        if (viewModel.networkConnectionService.getConnectionState() != ConnectionState.CONNECTED) {
            message = viewModel.getApplication().getString(R.string.lbl_firmware_update_cannot_update_reader_network_not_connected_message);
            viewModel.errorEvent.postValue(message);
        }
        else if (booleanValue) {
            final CardReaderService cardReaderService = viewModel.cardReaderService;
            final OptionalValue optionalValue = cardReaderService.readerState.selectedReader.getValue();
            CardReaderInfo cardReaderInfo = null;
            if (optionalValue != null) {
                cardReaderInfo = (CardReaderInfo) optionalValue.value;
            }
            // B250 and B200 readers also need enough battery charge
            if (CollectionsKt.contains(CollectionsKt.listOf(new CardReaderModel[] { CardReaderModel.B250, CardReaderModel.B200 }), (cardReaderInfo == null) ? null : cardReaderInfo.getCardReaderModel())) {
                final Integer batteryLevel = cardReaderService.readerState.batteryLevel.getValue();
                // A missing battery level counts as 0, so it fails any positive threshold; with a
                // threshold of 50, level 50 passes and level 49 posts the low-battery message.
                if (((batteryLevel == null) ? 0 : batteryLevel) >= viewModel.batteryThreshold) {
                    viewModel.showDialogEvent.postValue(null);
                }
                else {
                    message = viewModel.getApplication().getString(R.string.lbl_firmware_update_cannot_update_reader_battery_percentage_below_50_message);
                    viewModel.errorEvent.postValue(message);
                }
            }
            else {
                // Other models, or no selected reader at all, go straight to the processing screen
                // with no battery check here.
                viewModel.showDialogEvent.postValue(null);
            }
        }
        else {
            // A false flag with the network up posts the invalid battery status message.
            message = viewModel.getApplication().getString(R.string.lbl_firmware_update_cannot_update_reader_reader_battery_status_invalid_message);
            viewModel.errorEvent.postValue(message);
        }
        return Unit.INSTANCE;
    }
}
