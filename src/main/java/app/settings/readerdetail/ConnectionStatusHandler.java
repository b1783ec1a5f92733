/*
 * Handles each connection state emitted for the reader detail screen. It stores the state on the
 * view model, works out whether the shown reader is the default one, and then tells the bound
 * views to refresh.
 */
package app.settings.readerdetail;

import app.cardreader.ValvoNixCardReaderService;

import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConnectionStatusHandler extends Lambda implements Function1 {
    public final CardReaderDetailViewModel viewModel;

    @Override
    public final Object invoke(Object o) {
        ValvoNixCardReaderService.ConnectionState connectionStatus = (ValvoNixCardReaderService.ConnectionState) o;

        Intrinsics.checkNotNullExpressionValue(connectionStatus, "connectionStatus");
        CardReaderDetailViewModel model = viewModel;
        model.connectionState = connectionStatus;
        // Without a saved default name, being connected is enough to mark the reader as default.
        model.isDefaultReader = connectionStatus == ValvoNixCardReaderService.ConnectionState.CONNECTED;
        String defaultReaderName = model.cardReaderService.prefs.getString("default_reader_name", null);
        if (defaultReaderName != null) {
            String cardReaderName = model.cardReaderName;
            // cardReaderName must be set before any state arrives once a default name is saved; a
            // null value throws here.
            if (cardReaderName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cardReaderName");
                throw null;
            }

            // A saved name overrides the connected check, whatever the state: only an exact name
            // match counts. Example: saved "R1" and a connecting reader named "R1" gives true.
            model.isDefaultReader = Intrinsics.areEqual(cardReaderName, defaultReaderName);
        }

        // Runs after both fields are set, so the rebind sees the new state and default flag
        // together.
        model.notifyFieldsChanged();
        return Unit.INSTANCE;
    }

    public ConnectionStatusHandler(CardReaderDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
