/*
 * Composes one row of the reader lazy list. For a given index it takes that reader from the
 * captured list and calls CardReaderSheets.CardReaderItem with the view model and dismiss
 * callback. ReaderListContent builds it and passes in the sheet's change flags as changedBits.
 */
package cardreader.ui;

import kotlin.Unit;

import com.valvonix.sdk.core.CardReaderInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

public final class ReaderItemContent extends Lambda implements Function4 {
    public final List readers;
    public final CardReaderViewModel viewModel;
    public final Function0 onDismissed;
    public final int changedBits;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        LazyItemScope itemScope = (LazyItemScope) o;
        int index = ((Number) o1).intValue();
        Composer composer = (Composer) o2;
        int changed = ((Number) o3).intValue();
        int i;
        // When the caller left a slot's bits unset, they are filled from the composer: 4 if the
        // scope changed, else 2, and likewise 32 or 16 for the index.
        if ((changed & 0xe) == 0) {
            i = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // Skipping needs the masked flags to equal 146. For example, changed 0x80 with scope and
        // index unchanged gives 0x80|2|16 = 146 and skips, while changed 0 gives 18 and
        // recomposes.
        if ((((changed & 0x70) == 0 ? i | (composer.changed(index) ? 32 : 16) : i) & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CardReaderInfo cardReader = (CardReaderInfo) this.readers.get(index);
            // Moves the onDismissed slot from bits 0x70 to 0x380, its slot in CardReaderItem, and
            // sets 0x48 for the first two slots. For example, changedBits 0x30 gives 0x180 | 0x48
            // = 0x1C8.
            int flags = this.changedBits << 3 & 0x380 | 0x48;
            CardReaderSheets.CardReaderItem(this.viewModel, cardReader, this.onDismissed, composer, flags);
        }
        return Unit.INSTANCE;
    }

    public ReaderItemContent(List list, CardReaderViewModel cardReaderViewModel, Function0 function0, int i) {
        super(4);
        this.readers = list;
        this.viewModel = cardReaderViewModel;
        this.onDismissed = function0;
        this.changedBits = i;
    }
}
