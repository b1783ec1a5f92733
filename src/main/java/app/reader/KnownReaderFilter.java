/*
 * Narrows each reader list that observeCardReaders receives to readers whose model is not UNKNOWN.
 */
package app.reader;

import com.valvonix.sdk.core.CardReaderInfo;
import com.valvonix.sdk.core.enums.CardReaderModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KnownReaderFilter extends Lambda implements Function1 {
    /**
     * The filter holds no state, so one shared instance serves every subscription.
     */
    public static final KnownReaderFilter INSTANCE = new KnownReaderFilter();

    public KnownReaderFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        List<CardReaderInfo> cardReadersList = (List) o;
        Intrinsics.checkNotNullParameter(cardReadersList, "cardReadersList");
        // A new list is built, which leaves the input untouched and keeps the input order; an
        // empty input yields an empty list.
        ArrayList arrayList = new ArrayList();
        for (Object obj : cardReadersList) {
            if (((CardReaderInfo) obj).getCardReaderModel() != CardReaderModel.UNKNOWN) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
