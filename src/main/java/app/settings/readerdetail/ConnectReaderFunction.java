package app.settings.readerdetail;

import android.app.Application;

import app.reader.CardReaderService;

import async.Single;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import observers.Observer;

public final class ConnectReaderFunction extends Lambda implements Function0 {
    public final CardReaderDetailViewModel viewModel;
    public final CardReaderInfo readerInfo;

    @Override
    public final Object invoke() {
        CardReaderDetailViewModel model = viewModel;
        CardReaderService cardReaderService = model.cardReaderService;
        Application app = model.getApp();
        CardReaderInfo info = readerInfo;
        // Connects using the application context and the reader info captured at construction.
        Single connection = cardReaderService.connectReader(app, info);
        CardReaderService defaultReaderService = model.cardReaderService;
        // The default reader name is written only inside the result callback, so it is saved only
        // after the connection emits a result. The subscription is returned as the invoke result.
        return connection.then(new Observer(result -> defaultReaderService.setDefaultReaderName(info.getCardReaderName()))).subscribe();
    }

    public ConnectReaderFunction(CardReaderDetailViewModel viewModel, CardReaderInfo readerInfo) {
        super(0);
        this.viewModel = viewModel;
        this.readerInfo = readerInfo;
    }
}
