/*
 * Callback that receives the reader's version string, saves it on the card-reader detail view
 * model and then has the model rebuild its state.
 */
package app.settings.readerdetail;

import com.valvonix.swipesimple.ui.settings.device_management.reader_detail.CardReaderDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReaderVersionObserver extends Lambda implements Function1 {
    public final CardReaderDetailViewModel viewModel;

    public ReaderVersionObserver(CardReaderDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        CardReaderDetailViewModel viewModel = this.viewModel;
        // Stored before the refresh, so the new state already shows this version.
        viewModel.version = str;
        viewModel.refreshState();
        return Unit.INSTANCE;
    }
}
