/*
 * Wraps a reader connection as a no-argument Kotlin function for the reader detail screen.
 * Invoking it asks the view model's card reader service to connect to the captured reader, then
 * records that reader's name in the service's preferences.
 */
package app.settings.readerdetail;

import android.app.Application;

import app.reader.CardReaderService;

import io.reactivex.Completable;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ConnectReaderFunction extends Lambda implements Function0 {
    public final CardReaderDetailViewModel viewModel;
    public final CardReaderInfo readerInfo;

    @Override
    public final Object invoke() {
        CardReaderDetailViewModel model = viewModel;
        CardReaderService cardReaderService = model.cardReaderService;
        Application app = model.getApp();
        CardReaderInfo info = readerInfo;
        Completable connection = cardReaderService.connectReader(app, info);
        // The lambda below captures this local and the reader info, so a later change to the view
        // model's field does not alter which service receives the pending write.
        CardReaderService defaultReaderService = model.cardReaderService;
        // The default reader name is written only after the connection completes, under the key
        // the device list reads. The subscription is returned as the invoke result.
        return connection.andThen(Completable.fromAction(() -> defaultReaderService.prefs.edit().putString("default_reader_name", info.getName()).apply())).subscribe();
    }

    public ConnectReaderFunction(CardReaderDetailViewModel viewModel, CardReaderInfo readerInfo) {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
        this.viewModel = viewModel;
        this.readerInfo = readerInfo;
    }
}
