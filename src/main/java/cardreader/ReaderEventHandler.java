/*
 * Receives the reader SDK's utilities callbacks and republishes each one on the matching stream of
 * a shared ValvoNixCardReaderService. Connection events update the selected reader, default
 * reader, name, battery and connection state. Firmware and provisioning callbacks feed their
 * progress and result streams, and reader lists go to listenerChannel. The handler holds no state
 * besides that service, and the session open flag it writes is static, so every instance shares
 * it.
 */
package cardreader;

import app.cardreader.ProvisioningState;
import app.cardreader.ValvoNixCardReaderService;
import app.request.OptionalValue;

import com.valvonix.sdk.common.GeneralError;
import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.BatteryStatus;
import com.valvonix.sdk.core.enums.CardReaderCompatibility;
import com.valvonix.sdk.core.enums.CardReaderEvent;
import com.valvonix.sdk.core.enums.ReaderUtilitiesState;
import com.valvonix.sdk.core.interfaces.ReaderUtilitiesHandler;

import java.util.Arrays;
import java.util.Map;

/**
 * Handler of the reader utilities session: turns the SDK's callbacks into the streams of the
 * shared reader state.
 */
public final class ReaderEventHandler implements ReaderUtilitiesHandler {
    public final ValvoNixCardReaderService readerState;

    public ReaderEventHandler(ValvoNixCardReaderService readerState) {
        this.readerState = readerState;
    }

    @Override
    public final void onReceiveCardReaderEvent(CardReaderInfo cardReaderInfo, CardReaderEvent cardReaderEvent) {
        ValvoNixCardReaderService state = this.readerState;
        // A null event makes this enum switch throw NullPointerException. Any event without a case
        // is ignored.
        switch (cardReaderEvent) {
            case CONNECTING:
                // Without reader info the selected reader keeps its last value, but the CONNECTING
                // state is still published.
                if (cardReaderInfo != null) {
                    state.selectedReader.onNext(new OptionalValue<>(cardReaderInfo));
                }
                state.connectionState.onNext(ValvoNixCardReaderService.ConnectionState.CONNECTING);
                break;
            case CONNECTED:
                // The connected reader becomes the default reader and names the reader.
                if (cardReaderInfo != null) {
                    state.selectedReader.onNext(new OptionalValue<>(cardReaderInfo));
                    state.defaultCardReader.onNext(new OptionalValue<>(cardReaderInfo));
                    String name = cardReaderInfo.getName();
                    state.readerName.onNext(name != null ? name : "Unknown");
                    updateBattery(cardReaderInfo);
                }
                state.connectionState.onNext(ValvoNixCardReaderService.ConnectionState.CONNECTED);
                break;
            case DISCONNECTED:
                // An empty optional clears the selected reader. The default reader, name and
                // battery values are left as they were.
                state.selectedReader.onNext(new OptionalValue<>());
                state.connectionState.onNext(ValvoNixCardReaderService.ConnectionState.DISCONNECTED);
                break;
            case CONNECTION_ERRORED:
                state.connectionState.onNext(ValvoNixCardReaderService.ConnectionState.CONNECTION_ERRORED);
                break;
            case BATTERY_STATUS_UPDATED:
                // A battery update without reader info changes nothing.
                if (cardReaderInfo != null) {
                    updateBattery(cardReaderInfo);
                }
                break;
            case PROVISIONING_STARTED:
                state.provisioningState.onNext(ProvisioningState.Started.INSTANCE);
                break;
            default:
                break;
        }
    }

    /**
     * The status comes with the reader info; the percentage, when the reader reports one, under
     * "batteryPercentage" in its metadata.
     */
    public final void updateBattery(CardReaderInfo cardReaderInfo) {
        BatteryStatus batteryStatus = cardReaderInfo.getBatteryStatus();
        // A missing status leaves the last published status in place rather than sending null.
        if (batteryStatus != null) {
            this.readerState.batteryStatus.onNext(batteryStatus);
        }
        Map<String, Object> metadata = cardReaderInfo.getMetadata();
        Object percentage = metadata != null ? metadata.get("batteryPercentage") : null;
        // Only an Integer is published. For example, 85 stored as an Integer goes out, while "85"
        // as text or 85L as a Long is dropped.
        if (percentage instanceof Integer) {
            this.readerState.batteryLevel.onNext((Integer) percentage);
        }
    }

    @Override
    public final void onReceiveFirmwareUpdateProgress(int progress) {
        this.readerState.updateProgress.onNext(progress);
    }

    @Override
    public final void onReceiveFirmwareUpdateResult(CardReaderInfo cardReaderInfo, boolean success, GeneralError generalError) {
        // The error text goes out before the result, so the dialog has it when it shows the
        // failure.
        if (!success && generalError != null && generalError.getMessage() != null) {
            this.readerState.errorMessage.onNext(generalError.getMessage());
        }
        // The result goes out as an optional holding the success flag, whether or not an error
        // came with it.
        this.readerState.updateFinished.onNext(new OptionalValue<>(success));
    }

    @Override
    public final void onReceiveProvisioningProgress(int progress) {
        this.readerState.provisioningState.onNext(new ProvisioningState.Progress(progress));
    }

    @Override
    public final void onReceiveProvisioningResult(CardReaderInfo cardReaderInfo, boolean success, GeneralError generalError) {
        // The error is not passed on here, and each failure publishes a new Failed value.
        this.readerState.provisioningState.onNext(success ? ProvisioningState.Complete.INSTANCE : new ProvisioningState.Failed());
    }

    @Override
    public final void onSessionStateUpdate(ReaderUtilitiesState readerUtilitiesState, GeneralError generalError) {
        // Every state other than OPEN, including null, records the session as closed.
        ValvoNixCardReaderService.isSessionOpen.set(readerUtilitiesState == ReaderUtilitiesState.OPEN);
    }

    @Override
    public final void onUpdateCardReaderCompatibility(CardReaderInfo cardReaderInfo, CardReaderCompatibility cardReaderCompatibility) {
    }

    @Override
    public final void onUpdateCardReaders(CardReaderInfo[] cardReaders) {
        // Arrays.asList wraps the array without copying it, and throws NullPointerException on a
        // null array.
        this.readerState.listenerChannel.onNext(Arrays.asList(cardReaders));
    }
}
