/*
 * Reports whether a given reader appears in a list of readers; the match uses List.contains, so it
 * depends on CardReaderInfo.equals, and an empty list always gives false.
 */
package firmwareupdate;

import com.valvonix.sdk.core.CardReaderInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReaderInfoMatcher extends Lambda<Boolean> implements Function1<List<? extends CardReaderInfo>, Boolean> {
    public final CardReaderInfo readerInfo;

    @Override
    public final Boolean invoke(final List<? extends CardReaderInfo> list) {
        return list.contains(readerInfo);
    }

    public ReaderInfoMatcher(final CardReaderInfo cardReaderInfo) {
        super(1);
        readerInfo = cardReaderInfo;
    }
}
